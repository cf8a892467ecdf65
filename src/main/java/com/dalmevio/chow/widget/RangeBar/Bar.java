/*
 * Models a range bar's track: it draws a line at height y from left to right plus evenly spaced
 * ticks, and snaps a Thumb's position to the nearest tick, either as an index or as an x
 * coordinate. All of the geometry is fixed in the constructor.
 */
package com.dalmevio.chow.widget.RangeBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

class Bar {

    private final float left;

    private final float right;

    private final float y;

    private final float tickTop;

    private final float tickBottom;

    private final Paint paint;

    // 刻度线的长度
    private final float tickLength;

    private int segmentCount;

    private float segmentWidth;

    Bar(Context context, float left, float y, float barLength, int segmentCount, float tickHeightDP, float barWeight, int barColor) {
        this.left = left;
        this.right = left + barLength;
        this.y = y;
        // The argument counts ticks, but the field keeps segments, which is one fewer. With
        // barLength 300 and 4 ticks there are 3 segments of width 100.
        this.segmentCount = segmentCount - 1;
        this.segmentWidth = barLength / this.segmentCount;
        tickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tickHeightDP, context.getResources().getDisplayMetrics());
        tickTop = 0.0F;
        tickBottom = 0.0F;
        paint = new Paint();
        paint.setColor(barColor);
        paint.setStrokeWidth(barWeight);
        paint.setAntiAlias(true);
    }

    /**
     * 画刻度线
     */
    private void drawTicks(Canvas canvas) {
        for (int i = 0; i < segmentCount; i++) {
            float x = left + (i * segmentWidth);
            canvas.drawLine(x, tickTop, x, tickBottom, paint);
        }
        // The last tick is drawn at right directly rather than at left plus a multiple of
        // segmentWidth.
        canvas.drawLine(right, tickTop, right, tickBottom, paint);
    }

    /**
     * 获取最左边点距离
     */
    float getLeft() {
        return left;
    }

    /**
     * 获取滑块最近刻度的横坐标
     */
    float getThumbX(Thumb thumb) {
        int nearestTickIndex = getNearestIndex(thumb);
        return left + (nearestTickIndex * segmentWidth);
    }

    /**
     * 画线
     */
    void draw(Canvas canvas) {
        canvas.drawLine(left, y, right, y, paint);
        drawTicks(canvas);
    }

    /**
     * 获取最右边点距离
     */
    float getRight() {
        return right;
    }

    /**
     * 获取离滑块最近的刻度序号
     */
    int getNearestIndex(Thumb thumb) {
        // Adding half a segment before the int cast rounds to the nearest tick: position 160 with
        // left 0 and width 100 gives (160 + 50) / 100 = 2.
        return (int) (((thumb.getPosition() - left) + segmentWidth / 2) / segmentWidth);
    }
}
