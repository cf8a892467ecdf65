/*
 * Describes one house matched or recommended for a demand and lets it be shown through IHouseList.
 * Raw fields and their accessors hold the data as received, mostly ints and strings, while three
 * overridden IHouseList methods build display text: getHouseInfo formats rooms, living rooms, area
 * and direction, getPlaceInfo joins district and region, and getPrice appends a currency unit from
 * Android resources. getDistrictName and isFavorite return the same fields as getDistrict_name and
 * getIs_favorite.
 */
package com.dalmevio.chow.entity;

import android.content.Context;

import com.dalmevio.chow.R;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;

import java.io.Serializable;

/**
 * 求购租匹配房源
 */
public class NewDemandHouseDetailRecommendEntity implements IHouseList,
        ParserEntity, Serializable {

    /**
     * Area is an int; getHouseInfo passes it through FormatUtil.getNoDecimalString before
     * formatting.
     */
    private int area;

    private int balconies;

    private int building_id;

    private String building_type;

    private int built_year;

    private int city_id;

    private String city_name;

    private String community;

    public int getArea() {
        return area;
    }

    public int getBalconies() {
        return balconies;
    }

    public int getBuilding_id() {
        return building_id;
    }

    public String getBuilding_type() {
        return building_type;
    }

    public int getBuilt_year() {
        return built_year;
    }

    public int getCity_id() {
        return city_id;
    }

    /**
     * IHouseList overrides such as this one return the raw field directly; only getHouseInfo,
     * getPlaceInfo and getPrice derive values.
     */
    @Override
    public String getCity_name() {
        return city_name;
    }

    @Override
    public String getCommunity() {
        return community;
    }

    public int getCommunity_id() {
        return community_id;
    }

    @Override
    public String getCover_image_url() {
        return cover_image_url;
    }

    @Override
    public String getDecoration() {
        return decoration;
    }

    @Override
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
     * Passes the room count, the living room count, the area as a no-decimal string and the
     * direction to FormatUtil.getRoomHallStringFilter, and returns its result unchanged. Washroom
     * and balcony counts are not used.
     */
    @Override
    public String getHouseInfo() {
        return FormatUtil.getRoomHallStringFilter(getRoom(),
                getLiving_room(), FormatUtil.getNoDecimalString(getArea()),
                getDirection());
    }

    @Override
    public String getId() {
        return id;
    }

    public int getIf_deleted() {
        return if_deleted;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public int getIs_new() {
        return is_new;
    }

    public int getLiving_room() {
        return living_room;
    }

    /**
     * The ternary means an empty district yields an empty string even when region is set.
     * Otherwise the region is appended with no separator, or nothing is appended when region is
     * empty. Example: district "A" and region "B" give "AB"; district "A" with an empty region
     * gives "A"; an empty district with region "B" gives "".
     */
    @Override
    public String getPlaceInfo() {
        return IsNullOrEmpty.isEmpty(getDistrictName()) ? "" : getDistrictName()
                .concat(IsNullOrEmpty.isEmpty(getRegion()) ? "" : getRegion());
    }

    /**
     * Formats sale_price with FormatUtil.getNoDecimalString and appends the unit_price_yuan_filter
     * string resource. context must be non-null because its getString is called, and unit_price is
     * not used here.
     */
    @Override
    public String getPrice(Context context) {
        return FormatUtil.getNoDecimalString(getSale_price()).concat(
                context.getString(R.string.unit_price_yuan_filter));
    }

    public String getPurpose() {
        return purpose;
    }

    public String getRegion() {
        return region;
    }

    public int getRoom() {
        return room;
    }

    public int getSale_price() {
        return sale_price;
    }

    public int getTop_floor() {
        return top_floor;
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

    public int getWashroom() {
        return washroom;
    }

    /**
     * Returns the int flag is_favorite, the same value getIs_favorite returns; the interface
     * method returns an int, not a boolean.
     */
    @Override
    public int isFavorite() {
        return is_favorite;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public void setBalconies(int balconies) {
        this.balconies = balconies;
    }

    public void setBuilding_id(int building_id) {
        this.building_id = building_id;
    }

    public void setBuilding_type(String building_type) {
        this.building_type = building_type;
    }

    public void setBuilt_year(int built_year) {
        this.built_year = built_year;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public void setCover_image_url(String cover_image_url) {
        this.cover_image_url = cover_image_url;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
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

    public void setId(String id) {
        this.id = id;
    }

    public void setIf_deleted(int if_deleted) {
        this.if_deleted = if_deleted;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setLiving_room(int living_room) {
        this.living_room = living_room;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public void setSale_price(int sale_price) {
        this.sale_price = sale_price;
    }

    public void setTop_floor(int top_floor) {
        this.top_floor = top_floor;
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

    public void setWashroom(int washroom) {
        this.washroom = washroom;
    }

    /**
     * These fields are declared after the accessors. Setters store arguments as given, and nothing
     * validates counts, prices or ids.
     */
    private int community_id;

    private String cover_image_url;

    private String decoration;

    private String direction;

    private String district_name;

    private String floor;

    private String id;

    private int if_deleted;

    private int is_favorite;

    private int is_new;

    private int living_room;

    private String purpose;

    private String region;

    private int room;

    /**
     * The whole-number price that getPrice formats. unit_price is kept separately and is not
     * derived here from sale_price and area.
     */
    private int sale_price;

    private int top_floor;

    private int unit_id;

    private int unit_price;

    private int update_time;

    private int washroom;

    /**
     * Duplicates getDistrict_name for IHouseList; getPlaceInfo checks it and puts it first.
     */
    @Override
    public String getDistrictName() {
        return district_name;
    }
}
