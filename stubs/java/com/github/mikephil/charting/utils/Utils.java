// Stand-in for MPAndroidChart 1.x Utils (library not served): keeps the Resources and formats numbers.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class Utils {

    private static Resources resources;

    /** Stores the resources (the charts read the display density from them). */
    public static void init(Resources res) {
        resources = res;
    }

    /**
     * Formats {@code number} with {@code digitCount} digits after the point (rounded half up),
     * with ',' between thousands if {@code separateThousands}; '.' is the decimal point.
     */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        StringBuilder pattern = new StringBuilder(separateThousands ? "#,##0" : "0");
        if (digitCount > 0) {
            pattern.append('.');
            for (int i = 0; i < digitCount; i++) {
                pattern.append('0');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString(),
                DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        // Via the float's decimal string, so 1.05f rounds as 1.05 and not as 1.0499999523.
        return format.format(new java.math.BigDecimal(Float.toString(number)));
    }
}
