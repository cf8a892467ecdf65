// Stand-in for the Baidu map SDK, used under Robolectric: a FrameLayout holding a ZoomControls child, markers (ImageViews) and the info window view.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ZoomControls;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    private final BaiduMap map;
    private final ZoomControls zoomControls;
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean clickCandidate;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new BaiduMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        zoomControls = new ZoomControls(context);
        zoomControls.setOnZoomInClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.apply(new MapStatusUpdate(null, map.zoom + 1));
            }
        });
        zoomControls.setOnZoomOutClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.apply(new MapStatusUpdate(null, map.zoom - 1));
            }
        });
        addView(zoomControls, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        zoomControls.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    /** Width used by the projection: the view's, or the display's before the first layout. */
    int mapWidth() {
        if (getWidth() > 0) {
            return getWidth();
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    int mapHeight() {
        if (getHeight() > 0) {
            return getHeight();
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    void addMarkerView(final Marker marker) {
        ImageView image = new ImageView(getContext());
        image.setImageBitmap(marker.icon.bitmap);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                map.onMarkerClicked(marker);
            }
        });
        marker.view = image;
        addView(image, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    void addInfoWindowView(InfoWindow window) {
        if (window.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) window.view.getParent()).removeView(window.view);
        }
        addView(window.view, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Lays markers out with their bottom centre on their position, the info window yOffset pixels from its position. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (Marker marker : map.markers) {
            place(marker.view, marker.position, 0);
        }
        InfoWindow window = map.infoWindow;
        if (window != null) {
            place(window.view, window.position, window.yOffset);
        }
    }

    private void place(View child, LatLng position, int yOffset) {
        Point point = map.getProjection().toScreenLocation(position);
        int width = child.getMeasuredWidth();
        int height = child.getMeasuredHeight();
        int childLeft = point.x - width / 2;
        int childTop = point.y + yOffset - height;
        child.layout(childLeft, childTop, childLeft + width, childTop + height);
    }

    /** Every touch on the map goes to the map's touch listener first. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        map.onMapTouched(event);
        return super.dispatchTouchEvent(event);
    }

    /** A tap on the map itself (not on a marker or the zoom controls) goes to the map-click listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                clickCandidate = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    clickCandidate = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (clickCandidate) {
                    clickCandidate = false;
                    map.onMapClicked(new Point((int) event.getX(), (int) event.getY()));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                clickCandidate = false;
                break;
            default:
                break;
        }
        return true;
    }
}
