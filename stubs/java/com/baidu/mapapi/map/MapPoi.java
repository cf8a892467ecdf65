// Stand-in for the Baidu map SDK, used under Robolectric: a base-map POI (the stand-in draws none, so none is ever clicked).
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
