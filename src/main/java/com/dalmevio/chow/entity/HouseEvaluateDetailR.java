/*
 * Extends the house detail with valuation data: the manual valuations, the automatic one, photos,
 * the expected price, a valuation count and the linked sale listing. getFormReplenishEntity copies
 * an editable subset into a FormReplenishEntity, and setAutoPrice writes the automatic price onto
 * each manual valuation. Sale status depends only on whether sale_house is present.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class HouseEvaluateDetailR extends HouseDetailEntity implements Serializable{

    private String sale_house_uid;
    private String sale_house_id;
    private ArrayList<HouseEvaluateMan> valuations;

    private ArrayList<String> photos;
    private HouseEvaluateAuto valuation_auto;
    private HouseSaleEntity sale_house;

    private String expect_price;
    private int valuation_count;


    public HouseEvaluateAuto getValuation_auto() {
        return valuation_auto;
    }

    public void setValuation_auto(HouseEvaluateAuto valuation_auto) {
        this.valuation_auto = valuation_auto;
    }

    public String getExpect_price() {
        return expect_price;
    }

    /**
     * 返回 FormReplenishEntity
     */
    public FormReplenishEntity getFormReplenishEntity() {
        // The inherited int flags become strings by concatenation, so 1 becomes "1" and 0 becomes
        // "0"; the other values are passed to the new entity as they are.
        FormReplenishEntity en = new FormReplenishEntity();
        en.setUid(getUid());
        en.setBuilding_no(getBuilding_no());
        en.setRoom_no(getRoom_no());
        en.setUnit_no(getUnit_no());
        en.setExpect_price(getExpect_price());
        en.setPhotos(getPhotos());
        en.setFull_paid(""+getFull_paid());
        en.setUrgent("" + getUrgent());
        en.setUnder_loan("" + getUnder_loan());
        en.setWaiting_license("" + getWaiting_license());
        en.setNote(getNote());
        return en;
    }

    public void setExpect_price(String expect_price) {
        this.expect_price = expect_price;
    }



    public ArrayList<HouseEvaluateMan> getValuations() {
        return valuations;
    }

    public void setValuations(ArrayList<HouseEvaluateMan> valuations) {
        this.valuations = valuations;
    }
    public int getValuation_count() {
        return valuation_count;
    }


    public void setValuation_count(int valuation_count) {
        this.valuation_count = valuation_count;
    }

    /**
     * valuations and valuation_auto must both be set first, or the loop throws
     * NullPointerException; an empty list changes nothing. Each valuation receives the raw price
     * string from the automatic valuation.
     */
    public void setAutoPrice(){
        for(HouseEvaluateMan me : valuations){
            me.setAuto_price(valuation_auto.getPrice());
        }

    }

    public ArrayList<String> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<String> photos) {
        this.photos = photos;
    }

    public String getSale_house_id() {
        return sale_house_id;
    }

    public void setSale_house_id(String sale_house_id) {
        this.sale_house_id = sale_house_id;
    }

    public String getSale_house_uid() {
        return sale_house_uid;
    }

    public void setSale_house_uid(String sale_house_uid) {
        this.sale_house_uid = sale_house_uid;
    }

    public HouseSaleEntity getSale_house() {
        return sale_house;
    }

    public void setSale_house(HouseSaleEntity sale_house) {
        this.sale_house = sale_house;
    }



    /**
     * True exactly when sale_house is non-null; none of the sale record's own fields are checked.
     */
    public boolean isHouseInSaleStatus(){
        if(null == sale_house){
            return false;
        }else{
            return true;
        }
    }

}
