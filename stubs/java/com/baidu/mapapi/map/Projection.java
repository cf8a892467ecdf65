// Stand-in for the Baidu map SDK, used under Robolectric: equirectangular projection around the map centre, scale doubling per zoom level.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    /** Metres per degree of latitude (same earth radius as DistanceUtil). */
    private static final double METRES_PER_DEGREE = Math.PI * 6371000.0 / 180.0;

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    /** Metres per pixel: 1 at zoom 18, doubling for each level below. */
    private double metresPerPixel() {
        return Math.pow(2, 18 - map.zoom);
    }

    private double lngScale() {
        return Math.max(1e-6, Math.cos(Math.toRadians(map.target.latitude)));
    }

    public Point toScreenLocation(LatLng latLng) {
        double mpp = metresPerPixel();
        double dx = (latLng.longitude - map.target.longitude) * METRES_PER_DEGREE * lngScale() / mpp;
        double dy = -(latLng.latitude - map.target.latitude) * METRES_PER_DEGREE / mpp;
        return new Point((int) Math.round(map.view.mapWidth() / 2.0 + dx),
                (int) Math.round(map.view.mapHeight() / 2.0 + dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double mpp = metresPerPixel();
        double dx = point.x - map.view.mapWidth() / 2.0;
        double dy = point.y - map.view.mapHeight() / 2.0;
        double lat = map.target.latitude - dy * mpp / METRES_PER_DEGREE;
        double lng = map.target.longitude + dx * mpp / (METRES_PER_DEGREE * lngScale());
        return new LatLng(lat, lng);
    }
}
