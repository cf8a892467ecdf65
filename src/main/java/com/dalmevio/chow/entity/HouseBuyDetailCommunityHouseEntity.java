/*
 * Describes one listing in a community's house list and adapts it to a photo-gallery list through
 * CommonPhotoGalleryListItemEntity. getPhotoUrl, getPrice, getHouseType and getUid derive those
 * display values from the stored fields, and the rest are plain accessors. Prices, ids, area and
 * room counts are ints, so an unset value reads as 0.
 */
package com.dalmevio.chow.entity;

import com.dalmevio.chow.entity.view.CommonPhotoGalleryListItemEntity;

import java.io.Serializable;

public class HouseBuyDetailCommunityHouseEntity implements ParserEntity, CommonPhotoGalleryListItemEntity,Serializable {

    private String cover_photo;
    /**
     * sale_price and unit_price are stored separately; nothing here computes one from the other or
     * from area.
     */
    private int sale_price;
    private String uid;
    private int unit_id;
    private int unit_price;
    private int update_time;

    private int top_floor;
    /**
     * Starts at 0 and changes only through setIs_favorite.
     */
    private int is_favorite = 0;

    private int community_id;

    private String community_name;
    private String city_name;
    private String district_name;
    private String biz_area_name;
    private String direction;
    private String floor;
    private String building_type;
    private int building_id;
    private int area;
    private String purpose;

    /**
     * These three counts are public with no accessors; getHouseType reads them directly, and an
     * unset count stays 0.
     */
    public int room;
    public int living_room;
    public int washroom;


    private int is_new;


    public void setTop_floor(int top_floor) {
        this.top_floor = top_floor;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getArea() {
        return area;
    }

    public String getBiz_area_name() {
        return biz_area_name;
    }

    public int getBuilding_id() {
        return building_id;
    }

    public String getBuilding_type() {
        return building_type;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public String getDirection() {
        return direction;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getFloor() {
        return floor;
    }

    /**
     * Joins the three counts with fixed unit labels: room 3, living_room 2 and washroom 1 give
     * "3室2厅1卫". With nothing set it gives "0室0厅0卫", never null or empty.
     */
    @Override
    public String getHouseType() {
        return room + "室" + living_room + "厅" + washroom + "卫";
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public int getIs_new() {
        return is_new;
    }

    /**
     * Returns the same cover_photo field as getCover_photo.
     */
    @Override
    public String getPhotoUrl() {
        return cover_photo;
    }

    /**
     * Converts the int price to text without any check, so 120 gives "120" and an unset price
     * gives "0".
     */
    @Override
    public String getPrice() {
        return sale_price + "";
    }

    public String getPurpose() {
        return purpose;
    }

    public int getSale_price() {
        return sale_price;
    }

    public int getTop_floor() {
        return top_floor;
    }

    /**
     * uid is the only identifier kept as a String here; community_id, building_id and unit_id are
     * ints.
     */
    @Override
    public String getUid() {
        return uid;
    }


    public int getUnit_id() {
        return unit_id;
    }

    public int getUnit_price() {
        return unit_price;
    }

    public int getUpdate_time() {
        return update_time;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setBiz_area_name(String biz_area_name) {
        this.biz_area_name = biz_area_name;
    }

    public void setBuilding_id(int building_id) {
        this.building_id = building_id;
    }

    public void setBuilding_type(String building_type) {
        this.building_type = building_type;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setSale_price(int sale_price) {
        this.sale_price = sale_price;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public void setUnit_price(int unit_price) {
        this.unit_price = unit_price;
    }

    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

}
