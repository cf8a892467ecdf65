/*
 * Draws the highlighted span between two thumbs as one horizontal line at a fixed y, from the left
 * thumb's position to the right thumb's.
 */
package com.dalmevio.chow.widget.RangeBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

class ConnectingLine {

    // 线条的宽度
    private final float strokeWidth;
    // 线条的画笔
    private final Paint paint;

    private final float y;

    ConnectingLine(Context context, float y, float strokeWidth, int color) {
        // The stroke width arrives in dp and is converted to pixels here, while Bar uses its
        // barWeight as raw pixels.
        this.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, context.getResources().getDisplayMetrics());
        this.paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setAntiAlias(true);
        this.y = y;
    }

    /**
     * 画线
     */
    void draw(Canvas canvas, Thumb leftThumb, Thumb rightThumb) {
        canvas.drawLine(leftThumb.getPosition(), y, rightThumb.getPosition(), y, paint);
    }
}
