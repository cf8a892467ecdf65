/*
 * Holds one record of price and deal figures as stored values. Figures such as unitPrice, dealNum
 * and visitNum are Strings. Three lists of HangqingPriceEntity hold the refer, rise and fall
 * entries, and market nests a MarketEntity. Nothing here parses numbers or fills one list from
 * another, and the accessors use underscore names, such as getUnit_price, over camelCase fields.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

public class HangqingEntity implements ParserEntity, Serializable {
    /**
     * Stored as given; no set of allowed values is defined here.
     */
    private String priceDirection;
    private String unitPriceDesc;
    private String dealNum;
    /**
     * Package-private like market, risePrice and fallPrice, so classes in this package can assign
     * them without the setters; each list stays null until set.
     */
    List<HangqingPriceEntity> refer;
    private String clientHouseAddRate;
    private String month;
    private String unitPrice;
    private String zoneName;
    private String visitNum;
    private String ninetyDayDealNum;
    MarketEntity market;

    /**
     * risePrice and fallPrice are separate lists. Nothing here sorts them or checks that an
     * entry's priceDirection matches the list it sits in.
     */
    List<HangqingPriceEntity> risePrice;
    List<HangqingPriceEntity> fallPrice;


    public String getClient_house_add_rate() {
        return clientHouseAddRate;
    }

    public String getDeal_num() {
        return dealNum;
    }

    public List<HangqingPriceEntity> getFall_price() {
        return fallPrice;
    }

    public MarketEntity getMarket() {
        return market;
    }

    public String getMonth() {
        return month;
    }

    public String getNinety_day_deal_num() {
        return ninetyDayDealNum;
    }

    public String getPrice_direction() {
        return priceDirection;
    }

    public List<HangqingPriceEntity> getRefer() {
        return refer;
    }

    public List<HangqingPriceEntity> getRise_price() {
        return risePrice;
    }

    public String getUnit_price() {
        return unitPrice;
    }

    public String getUnit_price_desc() {
        return unitPriceDesc;
    }

    public String getVisit_num() {
        return visitNum;
    }

    public String getZone_name() {
        return zoneName;
    }

    public void setClient_house_add_rate(String client_house_add_rate) {
        this.clientHouseAddRate = client_house_add_rate;
    }

    public void setDeal_num(String deal_num) {
        this.dealNum = deal_num;
    }

    public void setFall_price(List<HangqingPriceEntity> fall_price) {
        this.fallPrice = fall_price;
    }

    public void setMarket(MarketEntity market) {
        this.market = market;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setNinety_day_deal_num(String ninety_day_deal_num) {
        this.ninetyDayDealNum = ninety_day_deal_num;
    }

    public void setPrice_direction(String price_direction) {
        this.priceDirection = price_direction;
    }

    public void setRefer(List<HangqingPriceEntity> refer) {
        this.refer = refer;
    }

    public void setRise_price(List<HangqingPriceEntity> rise_price) {
        this.risePrice = rise_price;
    }

    public void setUnit_price(String unit_price) {
        this.unitPrice = unit_price;
    }

    public void setUnit_price_desc(String unit_price_desc) {
        this.unitPriceDesc = unit_price_desc;
    }

    public void setVisit_num(String visit_num) {
        this.visitNum = visit_num;
    }

    public void setZone_name(String zone_name) {
        this.zoneName = zone_name;
    }

}
