// Stand-in for the Baidu map SDK, used under Robolectric: one place in a search result.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
    public String postCode;
    public boolean hasCaterDetails;
}
