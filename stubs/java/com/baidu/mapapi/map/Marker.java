// Stand-in for the Baidu map SDK, used under Robolectric: a marker on the map, shown by MapView as an ImageView child.
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public final class Marker {

    final LatLng position;
    final BitmapDescriptor icon;
    final String title;
    final Bundle extraInfo;
    /** The child view of MapView that shows this marker. */
    View view;

    Marker(MarkerOptions options) {
        this.position = options.position;
        this.icon = options.icon;
        this.title = options.title;
        this.extraInfo = options.extraInfo;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public Bundle getExtraInfo() {
        return extraInfo;
    }
}
