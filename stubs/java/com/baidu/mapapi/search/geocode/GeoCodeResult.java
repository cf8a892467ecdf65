// Stand-in for the Baidu map SDK, used under Robolectric: the answer to a geocoding request.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    private final LatLng location;

    GeoCodeResult(LatLng location) {
        this.location = location;
        this.error = location == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    /** The found position; null when error is RESULT_NOT_FOUND. */
    public LatLng getLocation() {
        return location;
    }
}
