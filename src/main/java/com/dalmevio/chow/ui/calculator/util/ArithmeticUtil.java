package com.dalmevio.chow.ui.calculator.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 精确的加减乘除（经 BigDecimal 计算，避免 double 的误差），供税费计算器使用。
 */
public class ArithmeticUtil {

    /** Decimal places kept by div. */
    private static final int DIV_SCALE = 10;

    private ArithmeticUtil() {
    }

    public static double add(double v1, double v2) {
        return BigDecimal.valueOf(v1).add(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return BigDecimal.valueOf(v1).subtract(BigDecimal.valueOf(v2)).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).doubleValue();
    }

    /**
     * Rounded half up to 10 places. A zero divisor (e.g. a building area of 0) gives 0 instead of
     * an ArithmeticException.
     */
    public static double div(double v1, double v2) {
        if (v2 == 0) {
            return 0;
        }
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), DIV_SCALE, RoundingMode.HALF_UP).doubleValue();
    }
}
