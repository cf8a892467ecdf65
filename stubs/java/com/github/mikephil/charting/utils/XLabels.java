// Stand-in for MPAndroidChart 1.x XLabels (library not served): settings of the x axis labels.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class XLabels {

    public enum XLabelPosition {
        TOP, BOTTOM
    }

    private XLabelPosition position = XLabelPosition.TOP;
    private boolean centerXLabelText = false;
    private boolean adjustXLabels = true;
    private int textColor = Color.BLACK;

    public void setPosition(XLabelPosition position) {
        this.position = position;
    }

    public XLabelPosition getPosition() {
        return position;
    }

    /** Centre each label between its grid line and the next one instead of on the line. */
    public void setCenterXLabelText(boolean enabled) {
        this.centerXLabelText = enabled;
    }

    public boolean isCenterXLabelTextEnabled() {
        return centerXLabelText;
    }

    /** Skip labels that would overlap their neighbours. */
    public void setAdjustXLabels(boolean enabled) {
        this.adjustXLabels = enabled;
    }

    public boolean isAdjustXLabelsEnabled() {
        return adjustXLabels;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }
}
