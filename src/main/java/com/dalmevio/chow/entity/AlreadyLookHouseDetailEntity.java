/*
 * Groups a page of viewed-house records (data, a list of AlreadyLookHouseEntity) with a statistic
 * that holds a count.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <p/>
 * 已经看房列表详情
 */
public class AlreadyLookHouseDetailEntity implements ParserEntity, Serializable {
    private AlreadyLookHouseCountEntity statistic;
    /**
     * The setter stores the caller's list itself, so later changes to that list show through
     * getData.
     */
    private ArrayList<AlreadyLookHouseEntity> data;

    public ArrayList<AlreadyLookHouseEntity> getData() {
        return data;
    }

    public AlreadyLookHouseCountEntity getStatistic() {
        return statistic;
    }

    public void setData(ArrayList<AlreadyLookHouseEntity> data) {
        this.data = data;
    }

    public void setStatistic(AlreadyLookHouseCountEntity statistic) {
        this.statistic = statistic;
    }


}
