/*
 * Holds the sale-house part of a notification as strings: ids, community, building, unit and room
 * numbers, a visit bonus status and a deleted value, plus a boolean tag. The accessors store and
 * return values unchanged.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class NotificationSaleHouseEntity implements ParserEntity,Serializable {
    private String id;
    private String community;
    private String building_no;
    private String uid;
    private String unit_no;
    private String room_no;
    private String visit_bonus_status;
    private String deleted;
    /**
     * tag is the only field with an initializer, so a new instance reports isTag() as true until
     * setTag(false) is called. deleted here is a String, unlike the int deleted in NewHouseEntity,
     * so the two cannot be compared directly.
     */
    private boolean tag = true;
    
    
    public String getBuilding_no() {
        return building_no;
    }

    public String getCommunity() {
        return community;
    }
    
    public String getDeleted() {
        return deleted;
    }

    public String getId() {
        return id;
    }

    public String getRoom_no() {
        return room_no;
    }

    public String getUid() {
        return uid;
    }

    public String getUnit_no() {
        return unit_no;
    }

    public String getVisit_bonus_status() {
        return visit_bonus_status;
    }
    
    public boolean isTag() {
        return tag;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setRoom_no(String room_no) {
        this.room_no = room_no;
    }
    
    public void setTag(boolean tag) {
        this.tag = tag;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnit_no(String unit_no) {
        this.unit_no = unit_no;
    }

    public void setVisit_bonus_status(String visit_bonus_status) {
        this.visit_bonus_status = visit_bonus_status;
    }
}
