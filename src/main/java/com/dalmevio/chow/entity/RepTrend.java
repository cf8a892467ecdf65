/*
 * Holds trend data for a chart: the x-axis labels and a list of TitleData series. It implements
 * Serializable but not ParserEntity, unlike its neighbours here.
 */
package com.dalmevio.chow.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.ArrayList;

public class RepTrend implements Serializable {

    /**
     * The fastjson annotation binds the JSON key "title-x" to this field, since a hyphen cannot
     * appear in a Java name.
     */
    @JSONField(name = "title-x")
    private ArrayList<String> title;

    private ArrayList<TitleData> trend;

    public ArrayList<String> getTitle() {
        return this.title;
    }

    public ArrayList<TitleData> getTrend() {
        return this.trend;
    }

    public void setTitle(final ArrayList<String> title) {
        this.title = title;
    }

    public void setTrend(final ArrayList<TitleData> trend) {
        this.trend = trend;
    }

}
