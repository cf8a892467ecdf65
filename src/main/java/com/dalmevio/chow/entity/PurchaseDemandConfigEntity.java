/*
 * Holds the configuration behind a purchase-demand form: a list of District entries plus one
 * condition object for each filter (area, price, rooms, halls, washrooms, orientation, photo and
 * visit-bonus status). It implements ParserEntity and Serializable and has no behaviour of its
 * own. Each getter returns its field and each setter replaces it, so the object is filled field by
 * field and then read back by callers.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 购房需求配置entity
 */
public class PurchaseDemandConfigEntity implements ParserEntity, Serializable {

    /**
     * Districts available for selection. Nothing here initialises the list, so it stays null until
     * setDistrict_biz is called.
     */
    private List<District> district_biz;

    private PurchaseDemandConfigConditionEntity building_area;

    private PurchaseDemandConfigConditionEntity expect_price;

    private PurchaseDemandConfigConditionEntity hall_count;

    /**
     * has_photo and visit_bonus_status use PurchaseDemandConfigConditionContentEntity, while the
     * other six filters use PurchaseDemandConfigConditionEntity. Changing either type changes the
     * matching getter and setter signatures that callers compile against.
     */
    private PurchaseDemandConfigConditionContentEntity has_photo;

    private PurchaseDemandConfigConditionEntity room_count;

    private PurchaseDemandConfigConditionEntity towards;

    private PurchaseDemandConfigConditionContentEntity visit_bonus_status;

    private PurchaseDemandConfigConditionEntity washroom_count;

    public PurchaseDemandConfigConditionEntity getBuilding_area() {
        return this.building_area;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it also shows up
     * through this object.
     */
    public List<District> getDistrict_biz() {
        return this.district_biz;
    }

    public PurchaseDemandConfigConditionEntity getExpect_price() {
        return this.expect_price;
    }

    public PurchaseDemandConfigConditionEntity getHall_count() {
        return this.hall_count;
    }

    public PurchaseDemandConfigConditionContentEntity getHas_photo() {
        return this.has_photo;
    }

    public PurchaseDemandConfigConditionEntity getRoom_count() {
        return this.room_count;
    }

    public PurchaseDemandConfigConditionEntity getTowards() {
        return this.towards;
    }

    public PurchaseDemandConfigConditionContentEntity getVisit_bonus_status() {
        return this.visit_bonus_status;
    }

    public PurchaseDemandConfigConditionEntity getWashroom_count() {
        return this.washroom_count;
    }

    public void setBuilding_area(final PurchaseDemandConfigConditionEntity building_area) {
        this.building_area = building_area;
    }

    public void setDistrict_biz(final List<District> district_biz) {
        this.district_biz = district_biz;
    }

    public void setExpect_price(final PurchaseDemandConfigConditionEntity expect_price) {
        this.expect_price = expect_price;
    }

    public void setHall_count(final PurchaseDemandConfigConditionEntity hall_count) {
        this.hall_count = hall_count;
    }

    public void setHas_photo(final PurchaseDemandConfigConditionContentEntity has_photo) {
        this.has_photo = has_photo;
    }

    public void setRoom_count(final PurchaseDemandConfigConditionEntity room_count) {
        this.room_count = room_count;
    }

    public void setTowards(final PurchaseDemandConfigConditionEntity towards) {
        this.towards = towards;
    }

    public void setVisit_bonus_status(final PurchaseDemandConfigConditionContentEntity visit_bonus_status) {
        this.visit_bonus_status = visit_bonus_status;
    }

    public void setWashroom_count(final PurchaseDemandConfigConditionEntity washroom_count) {
        this.washroom_count = washroom_count;
    }
}
