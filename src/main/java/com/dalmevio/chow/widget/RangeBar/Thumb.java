/*
 * Holds the position and pressed state of one range bar thumb, and draws it centered on that
 * position at a fixed vertical center. The constructor picks one of two looks: if radius, color or
 * circle color differs from the -1 sentinel, it draws filled circles with two paints; otherwise it
 * draws the normal or pressed bitmap. The owner moves the thumb with setPosition, switches it with
 * press and release, and uses hitTest to check whether a touch lands on it.
 */
package com.dalmevio.chow.widget.RangeBar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;

/** Draws a thumb of the range bar, as a bitmap or as a circle. */
class Thumb {

    private boolean pressed = false;

    private final float centerY;
    private final float touchSlop;

    private final Bitmap normalBitmap;
    private final Bitmap pressedBitmap;
    private final float normalHalfWidth;
    private final float normalHalfHeight;
    private final float pressedHalfWidth;
    private final float pressedHalfHeight;

    private Paint normalPaint;
    private Paint pressedPaint;
    private float radius;
    private int normalColor;
    private int pressedColor;
    private float position;
    private boolean drawsBitmap;

    Thumb(final Context context, float sy, final int color, final int circleColor, float radius,
          final int normalId, final int pressedId) {
        final Resources res = context.getResources();
        // Both bitmaps are decoded even in circle mode, because the half sizes, the starting
        // position and getHalfWidth always come from them.
        normalBitmap = BitmapFactory.decodeResource(res, normalId);
        pressedBitmap = BitmapFactory.decodeResource(res, pressedId);
        // 当有非空自定义内容时解析
        if (radius != -1.0f || color != -1 || circleColor != -1) {
            //有自定义内容时画圆形Thumb
            drawsBitmap = false;
            // Unset values get defaults: a 14dp radius and the fixed color -13388315 for either
            // paint. A given radius is read as dp, so 10 becomes 20 pixels at density 2.
            if (radius == -1.0f) {
                this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                        res.getDisplayMetrics());
            } else {
                this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius,
                        res.getDisplayMetrics());
            }
            if (color == -1) {
                this.normalColor = -13388315;
            } else {
                this.normalColor = color;
            }
            if (circleColor == -1) {
                this.pressedColor = -13388315;
            } else {
                this.pressedColor = circleColor;
            }
            // 正常状态：普通画笔
            normalPaint = new Paint();
            normalPaint.setColor(normalColor);
            normalPaint.setAntiAlias(true);
            // 按下状态：前景画笔
            pressedPaint = new Paint();
            pressedPaint.setColor(pressedColor);
            pressedPaint.setAntiAlias(true);
        } else {
            //自定义内容为空时画图片Thumb
            drawsBitmap = true;
        }
        normalHalfWidth = 0.5f * normalBitmap.getWidth();
        normalHalfHeight = 0.5f * normalBitmap.getHeight();
        pressedHalfWidth = 0.5f * pressedBitmap.getWidth();
        pressedHalfHeight = 0.5f * pressedBitmap.getHeight();
        // The slop uses the raw radius parameter, not the converted field. A radius of -1 or 10
        // gives 24dp, and a radius of 30.7 is truncated to 30dp.
        touchSlop = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, (int) Math.max(24.0f, radius),
                        res.getDisplayMetrics());
        // The thumb starts half a bitmap width in, so a normal bitmap drawn there has its left
        // edge at x 0.
        position = normalHalfWidth;
        centerY = sy;
    }

    float getHalfWidth() {

        return normalHalfWidth;
    }

    void setPosition(float position) {
        this.position = position;
    }

    void draw(final Canvas canvas) {
        final Bitmap bitmap;
        //常态和按下状态的bitmap不一样
        if (this.drawsBitmap) {
            if (pressed) {
                bitmap = pressedBitmap;
            } else {
                bitmap = normalBitmap;
            }
            // The pressed bitmap may differ in size, so its own half sizes are used to center it;
            // a 40 pixel wide bitmap at position 100 is drawn from x 80.
            if (pressed) {
                canvas.drawBitmap(bitmap, position - pressedHalfWidth, centerY - pressedHalfHeight,
                        (Paint) null);
            } else {
                canvas.drawBitmap(bitmap, position - normalHalfWidth, centerY - normalHalfHeight,
                        (Paint) null);
            }
        } else {
            if (pressed) {
                canvas.drawCircle(position, centerY, radius, pressedPaint);
            } else {
                canvas.drawCircle(position, centerY, radius, normalPaint);
            }
        }
    }

    boolean hitTest(float x, float y) {

        // The hit area is a square centered on the thumb, reaching the slop distance in each
        // direction, not a circle.
        return Math.abs(x - position) <= touchSlop && Math.abs(y - centerY) <= touchSlop;
    }

    float getPosition() {

        return position;
    }

    boolean isPressed() {

        return pressed;
    }

    void press() {
        pressed = true;
    }

    void release() {
        pressed = false;
    }

}
