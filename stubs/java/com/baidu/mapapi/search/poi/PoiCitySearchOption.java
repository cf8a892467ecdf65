// Stand-in for the Baidu map SDK, used under Robolectric: a place search within a city (pages of 10).
package com.baidu.mapapi.search.poi;

public final class PoiCitySearchOption {

    String city;
    String keyword;
    int pageNum;
    int pageCapacity = 10;

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    /** Page index, from 0. */
    public PoiCitySearchOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
}
