/*
 * Holds one demand record with ids, place names, room count, area, expected price and times all as
 * strings, and with status and if_deleted as ints. Only getters and setters are present, and
 * nothing is parsed or checked. It differs from DemandHouseEntity, which keeps ids, prices and
 * times as numbers and has separate minimum and maximum fields. Here, room_count, building_area
 * and expect_price are each a single string.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class DemandHouseDetailEntity implements ParserEntity, Serializable {

    /**
     * Ids are strings here, so "007" and "7" stay distinct and no numeric range is enforced.
     */
    private String id;

    private String customer_id;

    private String city_id;

    private String city;

    private String region;

    private String region_id;

    private String district;

    private String district_id;

    /**
     * These are single string values rather than min/max pairs, passed through unchanged.
     */
    private String room_count;

    private String building_area;

    /**
     * Community ids and names, each joined by ",".
     */
    private String community_id;

    /**
     * Paired with community_id above; nothing here checks that both joined lists have the same
     * number of entries.
     */
    private String community;

    private String expect_price;

    private String tel;

    /**
     * status and if_deleted are primitives, so an unset value reads as 0; the codes they hold are
     * not interpreted in this class.
     */
    private int status;

    private int if_deleted;

    private String favorites;

    /**
     * Times are kept as strings, unlike the long times in DemandHouseEntity, and no format is
     * assumed here.
     */
    private String create_time;

    private String update_time;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return this.id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_id() {
        return this.customer_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_id() {
        return this.city_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return this.city;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getRegion() {
        return this.region;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public String getRegion_id() {
        return this.region_id;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict() {
        return this.district;
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public String getDistrict_id() {
        return this.district_id;
    }

    public void setRoom_count(String room_count) {
        this.room_count = room_count;
    }

    public String getRoom_count() {
        return this.room_count;
    }

    public void setBuilding_area(String building_area) {
        this.building_area = building_area;
    }

    public String getBuilding_area() {
        return this.building_area;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getCommunity_id() {
        return this.community_id;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCommunity() {
        return this.community;
    }

    public void setExpect_price(String expect_price) {
        this.expect_price = expect_price;
    }

    public String getExpect_price() {
        return this.expect_price;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTel() {
        return this.tel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return this.status;
    }

    public void setIf_deleted(int if_deleted) {
        this.if_deleted = if_deleted;
    }

    public int getIf_deleted() {
        return this.if_deleted;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public String getFavorites() {
        return this.favorites;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getCreate_time() {
        return this.create_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUpdate_time() {
        return this.update_time;
    }
}
