/*
 * Holds one house returned by a map search. Coordinates and most prices are kept as strings, and
 * the unit price appears both as a double and as a String. Several camelCase fields are reached
 * only through snake_case accessors, for example setCover_image_url writes coverImageUrl. The
 * accessor names, not the field names, therefore carry the snake_case keys.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 找房地图搜索房源
 *
 */
public class MapSearchEntity implements ParserEntity, Serializable {

    /**
     * 商圈
     */
    private String biz_area;
    /**
     * 建筑面积
     */
    private double building_area;
    /**
     * Kept as text; nothing here parses the year.
     */
    private String built_year;
    /**
     * Reached through get/setCover_image_url. It is separate from coverPhoto, and nothing keeps
     * the two in step.
     */
    private String coverImageUrl;
    private String community;

    /**
     * An int, while hid and uid are strings.
     */
    private int id;

    /**
     * Exposed as getIs_new and setIs_new.
     */
    private int isNew;
    /**
     * A plain int flag, read through getValid.
     */
    private int valid;
    /**
     * Reached through get/setCover_photo.
     */
    private String coverPhoto;

    private String create_time;
    private String decoration;
    private String district;
    /**
     * 收藏数
     */
    private int favorites;
    private String floor;
    /**
     * 总楼层数
     */
    private int floor_total;
    private String hid;
    private int hall_count;

    /**
     * Latitude and longitude are text, so callers must parse them before using them as numbers.
     */
    private String latitude;
    private String longitude;
    /**
     * 房源用途 住宅豪宅商铺写字楼等
     */
    private String purpose;
    /**
     * salePrice and salePriceDiff are text, reached through get/setSale_price and
     * get/setSale_price_diff.
     */
    private String salePrice;
    private String salePriceDiff;
    /**
     * 单价
     */
    private double salePriceUnit;

    private String company_code;


    /**
     * 是否在售
     */
    private int sale;
    /**
     * 朝向
     */
    private String towards;
    private String uid;
    /**
     * roomCount and visitCount use snake_case accessors: get/setRoom_count and get/setVisit_count.
     */
    private int roomCount;
    private int visitCount;
    private String update_time;

    /**
     * Text, reached through get/setUnit_price, unlike the double salePriceUnit.
     */
    private String unitPrice;



    public String getBiz_area() {
        return biz_area;
    }

    public double getBuilding_area() {
        return building_area;
    }

    public String getBuilt_year() {
        return built_year;
    }

    public String getCommunity() {
        return community;
    }

    public String getCompany_code() {
        return company_code;
    }

    public String getCover_image_url() {
        return coverImageUrl;
    }

    public String getCover_photo() {
        return coverPhoto;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDecoration() {
        return decoration;
    }

    public String getDistrict() {
        return district;
    }

    public int getFavorites() {
        return favorites;
    }

    public String getFloor() {
        return floor;
    }

    public int getFloor_total() {
        return floor_total;
    }

    public int getHall_count() {
        return hall_count;
    }

    public String getHid() {
        return hid;
    }

    public int getId() {
        return id;
    }

    public int getIs_new() {
        return isNew;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPurpose() {
        return purpose;
    }

    public int getRoom_count() {
        return roomCount;
    }

    public int getSale() {
        return sale;
    }

    public String getSale_price() {
        return salePrice;
    }

    public String getSale_price_diff() {
        return salePriceDiff;
    }

    public double getSale_price_unit() {
        return salePriceUnit;
    }

    public String getTowards() {
        return towards;
    }

    public String getUid() {
        return uid;
    }

    public String getUnit_price() {
        return unitPrice;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public int getValid() {
        return valid;
    }

    public int getVisit_count() {
        return visitCount;
    }

    public void setBiz_area(String biz_area) {
        this.biz_area = biz_area;
    }

    /**
     * Area is a double here, whereas HouseSaleEntity keeps building_area as text.
     */
    public void setBuilding_area(double building_area) {
        this.building_area = building_area;
    }

    public void setBuilt_year(String built_year) {
        this.built_year = built_year;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setCompany_code(String company_code) {
        this.company_code = company_code;
    }

    public void setCover_image_url(String cover_image_url) {
        this.coverImageUrl = cover_image_url;
    }

    public void setCover_photo(String cover_photo) {
        this.coverPhoto = cover_photo;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setFloor_total(int floor_total) {
        this.floor_total = floor_total;
    }

    public void setHall_count(int hall_count) {
        this.hall_count = hall_count;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Writes isNew under the snake_case name that getIs_new also uses.
     */
    public void setIs_new(int is_new) {
        this.isNew = is_new;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRoom_count(int room_count) {
        this.roomCount = room_count;
    }

    public void setSale(int sale) {
        this.sale = sale;
    }

    public void setSale_price(String sale_price) {
        this.salePrice = sale_price;
    }

    public void setSale_price_diff(String sale_price_diff) {
        this.salePriceDiff = sale_price_diff;
    }

    public void setSale_price_unit(double sale_price_unit) {
        this.salePriceUnit = sale_price_unit;
    }

    public void setTowards(String towards) {
        this.towards = towards;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnit_price(String unit_price) {
        this.unitPrice = unit_price;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setValid(int valid) {
        this.valid = valid;
    }

    /**
     * Writes visitCount, matching the getVisit_count name.
     */
    public void setVisit_count(int visit_count) {
        this.visitCount = visit_count;
    }
}
