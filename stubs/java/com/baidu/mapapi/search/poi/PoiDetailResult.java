// Stand-in for the Baidu map SDK, used under Robolectric: a place-detail answer (no detail search is made, so none is delivered).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {

    private PoiDetailResult() {
    }
}
