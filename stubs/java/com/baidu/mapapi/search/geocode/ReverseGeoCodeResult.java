// Stand-in for the Baidu map SDK, used under Robolectric: the answer to a reverse-geocoding request.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {

    private final AddressComponent addressDetail;
    private final List<PoiInfo> poiList;

    ReverseGeoCodeResult(AddressComponent addressDetail, List<PoiInfo> poiList) {
        this.addressDetail = addressDetail;
        this.poiList = poiList;
        this.error = addressDetail == null ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    /** City and district of the position; null when error is RESULT_NOT_FOUND. */
    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    /** Places near the position, nearest first; null when error is RESULT_NOT_FOUND. */
    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public static class AddressComponent {
        public String city;
        public String district;
    }
}
