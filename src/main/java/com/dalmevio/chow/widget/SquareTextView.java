/*
 * A TextView that measures itself square. The width measure spec stands in for the height spec, so
 * the height always follows the width the parent grants.
 */
package com.dalmevio.chow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SquareTextView extends TextView {
    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);// 让宽度和高度一样
        // super.onMeasure receives the width spec twice and so settles on equal dimensions.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
