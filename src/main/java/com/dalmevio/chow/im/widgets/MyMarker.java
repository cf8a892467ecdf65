package com.dalmevio.chow.im.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalmevio.chow.R;

/**
 * 地图中心点标记：a pin whose tip marks the centre of the map (the view with id bmapView in the
 * same window, or this view's own centre when there is none). It is laid over the map and takes
 * no touches, so the map under it still pans.
 */
public class MyMarker extends View {

    private static final int PIN_COLOR = 0xFFE53935;

    private final float density;
    private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path pinPath = new Path();
    private final RectF shadowRect = new RectF();
    private final int[] mapLocation = new int[2];
    private final int[] ownLocation = new int[2];

    public MyMarker(Context context) {
        this(context, context.getResources().getDisplayMetrics().density);
    }

    public MyMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.density = context.getResources().getDisplayMetrics().density;
        init();
    }

    /**
     * density is the screen density (1.0 at 160dpi); the pin's size is given in dp and scaled
     * by it.
     */
    public MyMarker(Context context, double density) {
        super(context);
        this.density = (float) density;
        init();
    }

    private void init() {
        pinPaint.setColor(PIN_COLOR);
        pinPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(0xFFFFFFFF);
        dotPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(0x55000000);
        shadowPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The tip's position in this view: the map's centre, when the map is in this window and laid
     * out.
     */
    private boolean findMapCenter(float[] out) {
        View map = getRootView().findViewById(R.id.bmapView);
        if (map == null || map.getWidth() == 0 || map.getVisibility() != View.VISIBLE) {
            return false;
        }
        map.getLocationInWindow(mapLocation);
        getLocationInWindow(ownLocation);
        out[0] = mapLocation[0] - ownLocation[0] + map.getWidth() / 2f;
        out[1] = mapLocation[1] - ownLocation[1] + map.getHeight() / 2f;
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float[] tip = new float[2];
        if (!findMapCenter(tip)) {
            tip[0] = getWidth() / 2f;
            tip[1] = getHeight() / 2f;
        }
        float x = tip[0];
        float y = tip[1];
        float radius = 12 * density;
        float height = 36 * density;
        float headY = y - height + radius;

        // 针尖下的阴影
        shadowRect.set(x - 6 * density, y - 2 * density, x + 6 * density, y + 2 * density);
        canvas.drawOval(shadowRect, shadowPaint);

        // 针头（圆）与针身（收到针尖的三角）
        pinPath.reset();
        pinPath.moveTo(x, y);
        pinPath.lineTo(x - radius * 0.8f, headY + radius * 0.6f);
        pinPath.lineTo(x + radius * 0.8f, headY + radius * 0.6f);
        pinPath.close();
        canvas.drawPath(pinPath, pinPaint);
        canvas.drawCircle(x, headY, radius, pinPaint);
        canvas.drawCircle(x, headY, radius * 0.4f, dotPaint);
    }
}
