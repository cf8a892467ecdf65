/*
 * Describes one community as a map entry. Numeric ids, house counts and two timestamps are
 * primitives, while names, title, type and coordinates are strings. Only getters and setters are
 * present, with no validation. Because the numbers are primitives, any value never set reads as 0
 * rather than null, so a zero id or count cannot be told apart from an absent one.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class CommunityMapEntity implements ParserEntity, Serializable {

    /**
     * id and community_id are separate fields, and nothing here ties one to the other.
     */
    private int id;
    private int community_id;
    private int region_id;
    private int district_id;
    private int city_id;
    /**
     * These are three independent counts; nothing here checks that they add up or that
     * erp_house_count relates to the other two.
     */
    private int erp_house_count;
    private int rent_house_count;
    private int sale_house_count;
    /**
     * Stored as long, with no unit or conversion applied here.
     */
    private long create_time;
    private long update_time;
    private String type;
    private String title;
    private String community;
    /**
     * Unlike the int ids above, coordinates stay strings and must be parsed by whoever places the
     * entry.
     */
    private String latitude;
    private String longitude;
    private String city;
    private String biz_area;
    private String district;

    public String getBiz_area() {
        return biz_area;
    }

    public void setBiz_area(String biz_area) {
        this.biz_area = biz_area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public int getErp_house_count() {
        return erp_house_count;
    }

    public void setErp_house_count(int erp_house_count) {
        this.erp_house_count = erp_house_count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public int getRent_house_count() {
        return rent_house_count;
    }

    public void setRent_house_count(int rent_house_count) {
        this.rent_house_count = rent_house_count;
    }

    public int getSale_house_count() {
        return sale_house_count;
    }

    public void setSale_house_count(int sale_house_count) {
        this.sale_house_count = sale_house_count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored type field, which may be null, whereas CommunityDetailEntity's getType
     * always returns one constant.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

}
