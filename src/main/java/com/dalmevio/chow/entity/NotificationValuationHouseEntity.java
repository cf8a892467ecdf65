/*
 * Holds the house being valued in a notification: its location fields plus an optional nested
 * HouseSaleEntity. getHouseEvaluateDetailR turns it into a HouseEvaluateDetailR and calls
 * isHouseInSaleStatus to decide whether the nested sale house is present. Only in that case are
 * building, unit and room numbers, the note and four status values copied, and they come from the
 * nested sale house.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class NotificationValuationHouseEntity implements ParserEntity,Serializable {
    private String id;
    private String uid;
    private String community;
    private String building_area;
    private String deleted;
    private String floor;
    private String floor_total;
    private String building_no;
    private String unit_no;
    private String room_no;
    private String sale_house_id;
    private HouseSaleEntity sale_house;

    public String getBuilding_area() {
        return building_area;
    }

    public String getBuilding_no() {
        return building_no;
    }

    public String getCommunity() {
        return community;
    }

    public String getDeleted() {
        return deleted;
    }

    public String getFloor() {
        return floor;
    }

    public String getFloor_total() {
        return floor_total;
    }
    
    /**
     * Builds a new HouseEvaluateDetailR on each call. Id, uid, community, building area, deleted,
     * floor, floor total, sale_house_id and the sale_house reference are always copied. Only when
     * isHouseInSaleStatus is true are the building, unit and room numbers, note, full_paid,
     * urgent, under_loan and waiting_license read from sale_house; otherwise they are not set.
     * This object's own building_no, unit_no and room_no are never used. Example: with sale_house
     * null and building_no "3" here, the result's building number is not set.
     */
    public HouseEvaluateDetailR getHouseEvaluateDetailR(){
        HouseEvaluateDetailR evaluateHouseInfo = new HouseEvaluateDetailR();
        evaluateHouseInfo.setId(getId());
        evaluateHouseInfo.setUid(getUid());
        evaluateHouseInfo.setCommunity(community);
        evaluateHouseInfo.setBuilding_area(getBuilding_area());
        evaluateHouseInfo.setDeleted(getDeleted());
        evaluateHouseInfo.setFloor(getFloor());
        evaluateHouseInfo.setFloor_total(getFloor_total());
        evaluateHouseInfo.setSale_house_id(getSale_house_id());
        evaluateHouseInfo.setSale_house(getSale_house());
        // This guard stops the sale_house reads below from throwing a NullPointerException when no
        // sale house is attached.
        if(isHouseInSaleStatus()){
            evaluateHouseInfo.setBuilding_no(sale_house.getBuilding_no());
            evaluateHouseInfo.setUnit_no(sale_house.getUnit_no());
            evaluateHouseInfo.setRoom_no(sale_house.getRoom_no());
            evaluateHouseInfo.setFull_paid(sale_house.getFull_paid());
            evaluateHouseInfo.setUrgent(sale_house.getUrgent());
            evaluateHouseInfo.setUnder_loan(sale_house.getUnder_loan());
            evaluateHouseInfo.setWaiting_license(sale_house.getWaiting_license());
            evaluateHouseInfo.setNote(sale_house.getNote());
        }
        return evaluateHouseInfo;
    }

    public String getId() {
        return id;
    }

    public String getRoom_no() {
        return room_no;
    }

    public HouseSaleEntity getSale_house() {
        return sale_house;
    }

    public String getSale_house_id() {
        return sale_house_id;
    }

    public String getUid() {
        return uid;
    }

    public String getUnit_no() {
        return unit_no;
    }
    
    /**
     * Returns true exactly when sale_house is non-null. sale_house_id is not consulted, so an id
     * with no object still counts as not on sale.
     */
    public boolean isHouseInSaleStatus() {
        if(getSale_house() != null){
            return true;
        }
        return false;
    }

    public void setBuilding_area(String building_area) {
        this.building_area = building_area;
    }

    public void setBuilding_no(String building_no) {
        this.building_no = building_no;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFloor_total(String floor_total) {
        this.floor_total = floor_total;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRoom_no(String room_no) {
        this.room_no = room_no;
    }

    public void setSale_house(HouseSaleEntity sale_house) {
        this.sale_house = sale_house;
    }

    public void setSale_house_id(String sale_house_id) {
        this.sale_house_id = sale_house_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnit_no(String unit_no) {
        this.unit_no = unit_no;
    }
}
