package com.baidu.mapapi.map;

import android.view.View;

import com.dalmevio.chow.entity.NewMapOverlay;

/** Test helper: reads the markers the map stand-in shows (package-private state of BaiduMap). */
public final class MapProbe {
    private MapProbe() {
    }

    /** The view showing the marker with this title, or null. */
    public static View marker(MapView mapView, String title) {
        for (Marker m : mapView.getMap().markers) {
            if (title.equals(m.title)) {
                return m.view;
            }
        }
        return null;
    }

    /** The house count of the bubble with this title, or null. */
    public static String houses(MapView mapView, String title) {
        for (Marker m : mapView.getMap().markers) {
            if (title.equals(m.title) && m.extraInfo != null) {
                return ((NewMapOverlay) m.extraInfo.getSerializable("extra")).getHouse_count();
            }
        }
        return null;
    }

    public static int count(MapView mapView) {
        return mapView.getMap().markers.size();
    }

    public static float zoom(MapView mapView) {
        return mapView.getMap().zoom;
    }
}
