// Stand-in for MPAndroidChart 1.x BarLineChartBase (library not served): the base of LineChart, holding BorderPosition.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BarLineChartBase extends View {

    /** The sides of the chart's content area that get a border line. */
    public enum BorderPosition {
        LEFT, RIGHT, TOP, BOTTOM
    }

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
