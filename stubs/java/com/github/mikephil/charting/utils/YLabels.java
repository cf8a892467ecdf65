// Stand-in for MPAndroidChart 1.x YLabels (library not served): settings of the y axis labels.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class YLabels {

    public enum YLabelPosition {
        LEFT, RIGHT
    }

    private YLabelPosition position = YLabelPosition.LEFT;
    private int labelCount = 6;
    private int textColor = Color.BLACK;

    public void setPosition(YLabelPosition position) {
        this.position = position;
    }

    public YLabelPosition getPosition() {
        return position;
    }

    /** How many y labels (and horizontal grid lines) to aim for; at least 2. */
    public void setLabelCount(int count) {
        this.labelCount = Math.max(2, count);
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
