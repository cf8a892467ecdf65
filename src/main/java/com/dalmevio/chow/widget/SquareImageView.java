/*
 * An ImageView that measures itself square. It passes the width measure spec in place of the
 * height spec, so its height follows whatever width the parent allows.
 */
package com.dalmevio.chow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);// 让宽度和高度一样
        // super.onMeasure gets the width spec for both dimensions and computes the final size from
        // it.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
