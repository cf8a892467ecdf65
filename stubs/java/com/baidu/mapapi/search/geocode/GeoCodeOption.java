// Stand-in for the Baidu map SDK, used under Robolectric: a geocoding request (city and address).
package com.baidu.mapapi.search.geocode;

public final class GeoCodeOption {

    String city;
    String address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
