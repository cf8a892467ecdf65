// Stand-in for the Baidu map SDK, used under Robolectric: the state of one MapView (centre, zoom, markers, info window, listeners).
package com.baidu.mapapi.map;

import android.graphics.Point;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 21f;

    final MapView view;
    /** Starts where the real map starts: Beijing, zoom 12. */
    LatLng target = new LatLng(39.914935, 116.403119);
    float zoom = 12f;
    final List<Marker> markers = new ArrayList<Marker>();
    InfoWindow infoWindow;
    boolean myLocationEnabled;
    MyLocationData myLocationData;

    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private OnMapTouchListener touchListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** Adds a marker (position and icon are required) and shows it as a child view of the MapView. */
    public Marker addOverlay(OverlayOptions options) {
        MarkerOptions markerOptions = (MarkerOptions) options;
        if (markerOptions.position == null) {
            throw new IllegalStateException("when you add a marker, you must set its position");
        }
        if (markerOptions.icon == null) {
            throw new IllegalStateException("when you add a marker, you must set its icon");
        }
        Marker marker = new Marker(markerOptions);
        markers.add(marker);
        view.addMarkerView(marker);
        return marker;
    }

    /** Removes every marker and the info window. */
    public void clear() {
        for (Marker marker : markers) {
            view.removeView(marker.view);
        }
        markers.clear();
        if (infoWindow != null) {
            view.removeView(infoWindow.view);
            infoWindow = null;
        }
    }

    public void showInfoWindow(InfoWindow window) {
        if (infoWindow != null) {
            view.removeView(infoWindow.view);
        }
        infoWindow = window;
        view.addInfoWindowView(window);
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /** No animation: the status changes at once, as setMapStatus. */
    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    /** Calls the status-change listener's start (old status), change and finish (new status) synchronously. */
    void apply(MapStatusUpdate update) {
        OnMapStatusChangeListener listener = statusChangeListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(new MapStatus(target, zoom));
        }
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, update.zoom));
        }
        view.requestLayout();
        MapStatus status = new MapStatus(target, zoom);
        listener = statusChangeListener;
        if (listener != null) {
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        touchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    void onMarkerClicked(Marker marker) {
        OnMarkerClickListener listener = markerClickListener;
        if (listener != null) {
            listener.onMarkerClick(marker);
        }
    }

    void onMapTouched(MotionEvent event) {
        OnMapTouchListener listener = touchListener;
        if (listener != null) {
            listener.onTouch(event);
        }
    }

    void onMapClicked(Point point) {
        OnMapClickListener listener = mapClickListener;
        if (listener != null) {
            listener.onMapClick(projection.fromScreenLocation(point));
        }
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }
}
