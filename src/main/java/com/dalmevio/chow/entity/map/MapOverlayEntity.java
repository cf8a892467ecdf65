/*
 * Carries one map overlay record: a community's id and name, the business area, district and city
 * it belongs to (each as an id plus a name), coordinates, a title, a type string, two timestamps,
 * an average price and house counts. It is a plain bean with a getter and setter for every field
 * and no other logic, so values are whatever the filler sets. Unset ints and longs read as 0 and
 * unset strings as null. It is marked ParserEntity and is Serializable, so it can pass through
 * Java serialization.
 */
package com.dalmevio.chow.entity.map;

import com.dalmevio.chow.entity.ParserEntity;

import java.io.Serializable;

/**
 * <p/>
 * 类描述：小区蓝按实体
 * <p/>
 */
public class MapOverlayEntity implements ParserEntity, Serializable {

    private int id;
    /**
     * The community id is a String while the other ids are ints, so compare it with equals rather
     * than ==, and expect null when it is unset.
     */
    private String community_id;
    private String community;
    private int biz_area_id;
    private String biz_area;
    private int district_id;
    private String district;
    private int city_id;
    private String city;
    /**
     * Both timestamps are raw longs; nothing here fixes their unit or converts them.
     */
    private long create_time;
    private long update_time;
    private String type;
    /**
     * Longitude and latitude are held as text, so callers must parse them (for example with
     * Double.parseDouble) before use and must handle null or non-numeric values.
     */
    private String longitude;
//    保存均价
    private String average_price;
    private String latitude;
    private String title;
    /**
     * This count is text, unlike the int sale and rent counts below, so it can be null and needs
     * parsing before any arithmetic.
     */
    private String erp_house_count;
    private int sale_house_count;
    private int rent_house_count;

    public String getAverage_price() {
        return average_price;
    }

    public String getBiz_area() {
        return biz_area;
    }

    public int getBiz_area_id() {
        return biz_area_id;
    }

    public String getCity() {
        return city;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getCommunity() {
        return community;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getDistrict() {
        return district;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public String getErp_house_count() {
        return erp_house_count;
    }

    public int getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getRent_house_count() {
        return rent_house_count;
    }

    public int getSale_house_count() {
        return sale_house_count;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public long getUpdate_time() {
        return update_time;
    }

    /**
     * Setters assign without validation, so a negative count or an empty price string is kept
     * exactly as given.
     */
    public void setAverage_price(String average_price) {
        this.average_price = average_price;
    }

    public void setBiz_area(String biz_area) {
        this.biz_area = biz_area;
    }

    public void setBiz_area_id(int biz_area_id) {
        this.biz_area_id = biz_area_id;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public void setErp_house_count(String erp_house_count) {
        this.erp_house_count = erp_house_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setRent_house_count(int rent_house_count) {
        this.rent_house_count = rent_house_count;
    }

    public void setSale_house_count(int sale_house_count) {
        this.sale_house_count = sale_house_count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

}
