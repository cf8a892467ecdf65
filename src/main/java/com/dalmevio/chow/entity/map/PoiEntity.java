/*
 * One point of interest with a title, a detail text and an int distance, made sortable by
 * distance.
 */
package com.dalmevio.chow.entity.map;

import java.io.Serializable;

/**
 * <p/>
 * 类描述: 热点信息实体类
 * <p/>
 */
public class PoiEntity implements Serializable, Comparable {

    private String title;
    private String detail;
    private int distance;

    /**
     * Orders by distance ascending: this at 300 and another at 500 gives -1, so a sort puts nearer
     * points first, and equal distances give 0. Passing any object that is not a PoiEntity throws
     * ClassCastException at the cast.
     */
    @Override
    public int compareTo(Object another) {
        PoiEntity poiEntity = (PoiEntity) another;
        return poiEntity.getDistance() > this.distance ? -1 : (poiEntity.getDistance() < this.distance ? 1 : 0);
    }

    public String getDetail() {
        return detail;
    }

    public int getDistance() {
        return distance;
    }

    public String getTitle() {
        return title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}
