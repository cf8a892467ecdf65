/*
 * Holds headline market statistics for a report: listing, deal, price-cut, rise, viewing and
 * purchase-demand counts, plus changes for viewings and demand. Every value is kept as a String
 * exactly as set, with no parsing or formatting here. Reading a value that was never set returns
 * null.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * Only buy_count and see_count have matching change fields. The other counts have no change value
 * in this class.
 */
public class RptCountDataEntity implements ParserEntity, Serializable {

    /** 购房需求量 */
    private String buy_count;

    /** 购房需求量变化 */
    private String buy_count_diff;

    /** 成交量 */
    private String deal_count;

    /** 房源量 */
    private String house_count;

    /** 降价量 */
    private String reduce_count;

    /** 涨幅量 */
    private String rise_count;

    /** 带看量 */
    private String see_count;

    /** 带看量变化 */
    private String see_count_diff;

    public String getBuy_count() {
        return this.buy_count;
    }

    /**
     * Returned as stored, so callers that need a number must parse it themselves and decide how to
     * treat null or non-numeric text.
     */
    public String getBuy_count_diff() {
        return this.buy_count_diff;
    }

    public String getDeal_count() {
        return this.deal_count;
    }

    public String getHouse_count() {
        return this.house_count;
    }

    public String getReduce_count() {
        return this.reduce_count;
    }

    public String getRise_count() {
        return this.rise_count;
    }

    public String getSee_count() {
        return this.see_count;
    }

    public String getSee_count_diff() {
        return this.see_count_diff;
    }

    public void setBuy_count(final String buy_count) {
        this.buy_count = buy_count;
    }

    public void setBuy_count_diff(final String buy_count_diff) {
        this.buy_count_diff = buy_count_diff;
    }

    public void setDeal_count(final String deal_count) {
        this.deal_count = deal_count;
    }

    public void setHouse_count(final String house_count) {
        this.house_count = house_count;
    }

    public void setReduce_count(final String reduce_count) {
        this.reduce_count = reduce_count;
    }

    public void setRise_count(final String rise_count) {
        this.rise_count = rise_count;
    }

    public void setSee_count(final String see_count) {
        this.see_count = see_count;
    }

    public void setSee_count_diff(final String see_count_diff) {
        this.see_count_diff = see_count_diff;
    }

}
