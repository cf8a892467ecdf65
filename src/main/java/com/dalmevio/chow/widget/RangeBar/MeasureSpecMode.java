/*
 * Wraps the three View.MeasureSpec modes as enum constants.
 */
package com.dalmevio.chow.widget.RangeBar;

import android.view.View;

/**
 * View.MeasureSpec 的测量模式
 */
public enum MeasureSpecMode {

    AT_MOST(View.MeasureSpec.AT_MOST),
    EXACTLY(View.MeasureSpec.EXACTLY),
    UNSPECIFIED(View.MeasureSpec.UNSPECIFIED);

    private final int value;

    MeasureSpecMode(int value) {
        this.value = value;
    }

    public static MeasureSpecMode getMode(int mode) {
        // Expects a full measure spec and keeps only its mode bits, returning null if they match
        // none of the three constants.
        int value = View.MeasureSpec.getMode(mode);
        for (MeasureSpecMode measureSpecMode : values()) {
            if (measureSpecMode.getModeValue() == value) {
                return measureSpecMode;
            }
        }
        return null;
    }

    public int getModeValue() {
        return value;
    }
}
