/*
 * Holds one row of a deal list as strings, and defines equality and hashing by deal_id alone, so
 * two rows with the same deal id count as the same entry in Java collections.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class DealHouseListEntity implements ParserEntity, Serializable {

    private String cover_image_url;
    private String deal_id;
    private String floor_desc;
    private String complete_date;
    private String floor_info;
    private String house_info;
    private String living_room;
    private String price_info;

    /**
     * Equality needs the same runtime class, so a subclass instance is never equal to a plain
     * DealHouseListEntity, and both deal ids must be non-null. For example, two rows with deal_id
     * "42" but different prices are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null != obj && getClass() == obj.getClass()) {
            DealHouseListEntity houseEntity = (DealHouseListEntity) obj;
            // Two distinct rows with null deal ids are unequal; a row is always equal to itself.
            return getDeal_id() != null && houseEntity.getDeal_id() != null && getDeal_id().equals(houseEntity.getDeal_id());
        }
        return false;
    }

    /**
     * Consistent with equals: equal rows share a non-null deal id and therefore the same hash,
     * while null ids all hash to 0 without being equal. A HashSet therefore keeps only one of
     * several rows sharing an id, but keeps every row whose id is null. Changing deal_id after
     * adding a row to a hash-based collection leaves the row in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return getDeal_id() == null ? 0 : getDeal_id().hashCode();
    }

    public void setComplete_date(String complete_date) {
        this.complete_date = complete_date;
    }

    public String getComplete_date() {
        return this.complete_date;
    }

    public void setCover_image_url(String cover_image_url) {
        this.cover_image_url = cover_image_url;
    }

    public String getCover_image_url() {
        return this.cover_image_url;
    }

    public void setDeal_id(String deal_id) {
        this.deal_id = deal_id;
    }

    public String getDeal_id() {
        return this.deal_id;
    }

    public void setFloor_desc(String floor_desc) {
        this.floor_desc = floor_desc;
    }

    public String getFloor_desc() {
        return this.floor_desc;
    }

    public void setFloor_info(String floor_info) {
        this.floor_info = floor_info;
    }

    public String getFloor_info() {
        return this.floor_info;
    }

    public void setHouse_info(String house_info) {
        this.house_info = house_info;
    }

    public String getHouse_info() {
        return this.house_info;
    }

    public void setLiving_room(String living_room) {
        this.living_room = living_room;
    }

    public String getLiving_room() {
        return this.living_room;
    }

    public void setPrice_info(String price_info) {
        this.price_info = price_info;
    }

    public String getPrice_info() {
        return this.price_info;
    }
}
