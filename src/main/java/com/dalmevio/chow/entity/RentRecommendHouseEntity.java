/*
 * Holds a recommended rental listing and exposes it through the IErpHouse interface so it can be
 * shown like other house types. Most fields are raw strings set field by field, and the interface
 * methods derive display text from them: getPrice and getDiff add the monthly-rent unit,
 * getHouseInfo builds a room/hall summary, and getPlaceInfo joins the district and business area.
 * Identity is based on iid, which getId, equals and hashCode all use.
 */
package com.dalmevio.chow.entity;

import android.content.Context;

import com.dalmevio.chow.R;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;

import java.io.Serializable;

/**
 * isSale always returns 0 and isValid always returns 1, so every instance reports itself as not
 * for sale and valid, whatever its data.
 */
public class RentRecommendHouseEntity implements IErpHouse, ParserEntity, Serializable {

    private String area;

    private String balconies;

    private String biz_area;

    private String biz_area_id;

    private String city;

    private String city_id;

    private String community;

    private String community_id;

    private String company_id;

    private String cover_photo;

    private long create_time;

    private String decoration_type;

    private String direction;

    private String district;

    private String district_id;

    private String floor;

    private String floor_code;

    private int focused;

    /**
     * Stored by setId but not returned by getId, which reads iid instead.
     */
    private String id;

    /**
     * The key that identifies a listing: getId, equals and hashCode are all derived from it.
     */
    private String iid;

    private int is_new;

    private String living_room;

    private String photo_count;

    private String purpose;

    private String rental_price;

    /* 租金变价幅度 */
    private double rental_price_diff;

    private String room;

    private String server_id;

    private String top_floor;

    private String user_id;

    private String view_count;

    private String washroom;

    /**
     * Identity comes first. After that, both objects must be exactly this class and both iids
     * non-null and equal. Two listings with null iids are unequal, but one object is still equal
     * to itself.
     */
    @Override
    public boolean equals(final Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if ((obj == null) || (this.getClass() != obj.getClass())) {
            result = false;
        } else {
            final RentRecommendHouseEntity other = (RentRecommendHouseEntity) obj;
            if ((this.getIid() != null) && (other.getIid() != null)) {
                if (this.getIid().equals(other.getIid())) {
                    result = true;
                }
            }
        }
        return result;
    }

    public String getArea() {
        return this.area;
    }

    public String getBalconies() {
        return this.balconies;
    }

    public String getBiz_area() {
        return this.biz_area;
    }

    public String getBiz_area_id() {
        return this.biz_area_id;
    }

    public String getCity() {
        return this.city;
    }

    public String getCity_id() {
        return this.city_id;
    }

    public String getCommunity() {
        return this.community;
    }

    public String getCommunity_id() {
        return this.community_id;
    }

    public String getCompany_id() {
        return this.company_id;
    }

    public String getCover_photo() {
        return this.cover_photo;
    }

    public long getCreate_time() {
        return this.create_time;
    }

    public String getDecoration_type() {
        return this.decoration_type;
    }

    /**
     * 获取价格变化
     */
    @Override
    public String getDiff(final Context cxt) {
        // The sign of rental_price_diff picks the suffix, and the magnitude is always shown
        // without a minus sign. For example, -200 becomes the FormatUtil text for 200, then the
        // per-month unit, a space and the "down" string. +150 gets the "up" string instead.
        String result = null;
        final double diff = this.getRental_price_diff();
        if (diff > 0) {
            result = FormatUtil.getNoDecimalString(diff).concat(cxt.getString(R.string.price_yuan_every_month_unit))
                    .concat(" ").concat(cxt.getString(R.string.unit_price_diff_up));
        } else if (diff < 0) {
            result = FormatUtil.getNoDecimalString(Math.abs(diff)).concat(
                    cxt.getString(R.string.price_yuan_every_month_unit)).concat(" ").concat(
                    cxt.getString(R.string.unit_price_diff_down));
        } else {
            // A diff of exactly 0 gets the unit but no space and no up/down suffix.
            result = FormatUtil.getNoDecimalString(diff).concat(cxt.getString(R.string.price_yuan_every_month_unit));
        }
        return result;
    }

    public String getDirection() {
        return this.direction;
    }

    public String getDistrict() {
        return this.district;
    }

    public String getDistrict_id() {
        return this.district_id;
    }

    public String getFloor() {
        return this.floor;
    }

    public String getFloor_code() {
        return this.floor_code;
    }

    public int getFocused() {
        return this.focused;
    }

    @Override
    public String getHouseInfo() {
        // Room and living-room counts go through Integer.parseInt, so a null or non-numeric value
        // throws NumberFormatException here, unlike in RentHouseListEntity, which checks for null.
        // Washrooms are not part of this summary.
        return FormatUtil.getRoomHallStringFilter(Integer.parseInt(this.getRoom()),
                Integer.parseInt(this.getLiving_room()), FormatUtil.getNoDecimalString(this.getArea()),
                this.getDirection());
    }

    @Override
    public String getId() {
        // The interface id is iid, so anything that looks listings up through IErpHouse.getId
        // matches on the same key as equals.
        return this.getIid();
    }

    public String getIid() {
        return this.iid;
    }

    public int getIs_new() {
        return this.is_new;
    }

    public String getLiving_room() {
        return this.living_room;
    }

    @Override
    public String getPhotoUrl() {
        return this.getCover_photo();
    }

    public String getPhoto_count() {
        return this.photo_count;
    }

    @Override
    public String getPlaceInfo() {
        // biz_area is appended with no separator (a null biz_area counts as empty); an empty
        // district gives an empty string even if biz_area is set.
        return IsNullOrEmpty.isEmpty(this.getDistrict()) ? "" : this.getDistrict().concat(this.getBiz_area() == null ? "" : this.getBiz_area());
    }

    /**
     * 获取租房价格
     */
    @Override
    public String getPrice(final Context cxt) {
        // Unlike RentHouseListEntity.getPrice, there is no null check here: rental_price is passed
        // straight to FormatUtil and the per-month unit is always appended.
        return FormatUtil.getNoDecimalString(this.getRental_price()).concat(
                cxt.getString(R.string.price_yuan_every_month_unit));
    }

    public String getPurpose() {
        return this.purpose;
    }

    public String getRental_price() {
        return this.rental_price;
    }

    public double getRental_price_diff() {
        return this.rental_price_diff;
    }

    public String getRoom() {
        return this.room;
    }

    public String getServer_id() {
        return this.server_id;
    }

    @Override
    public String getTitle() {
        return this.getCommunity();
    }

    public String getTop_floor() {
        return this.top_floor;
    }

    public String getUser_id() {
        return this.user_id;
    }

    public String getView_count() {
        return this.view_count;
    }

    public String getWashroom() {
        return this.washroom;
    }

    @Override
    public int hashCode() {
        // Uses the same field as equals, so equal listings share a hash. A null iid hashes to 0.
        return this.iid != null ? this.iid.hashCode() : 0;
    }

    @Override
    public int isFavorite() {
        // focused and is_new are returned as ints as they are, with no mapping to 0 or 1.
        return this.getFocused();
    }

    @Override
    public int isNew() {
        return this.getIs_new();
    }

    @Override
    public int isSale() {
        return 0;
    }

    @Override
    public int isValid() {
        return 1;
    }

    public void setArea(final String area) {
        this.area = area;
    }

    public void setBalconies(final String balconies) {
        this.balconies = balconies;
    }

    public void setBiz_area(final String biz_area) {
        this.biz_area = biz_area;
    }

    public void setBiz_area_id(final String biz_area_id) {
        this.biz_area_id = biz_area_id;
    }

    public void setCity(final String city) {
        this.city = city;
    }

    public void setCity_id(final String city_id) {
        this.city_id = city_id;
    }

    public void setCommunity(final String community) {
        this.community = community;
    }

    public void setCommunity_id(final String community_id) {
        this.community_id = community_id;
    }

    public void setCompany_id(final String company_id) {
        this.company_id = company_id;
    }

    public void setCover_photo(final String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public void setCreate_time(final long create_time) {
        this.create_time = create_time;
    }

    public void setDecoration_type(final String decoration_type) {
        this.decoration_type = decoration_type;
    }

    public void setDirection(final String direction) {
        this.direction = direction;
    }

    public void setDistrict(final String district) {
        this.district = district;
    }

    public void setDistrict_id(final String district_id) {
        this.district_id = district_id;
    }

    public void setFloor(final String floor) {
        this.floor = floor;
    }

    public void setFloor_code(final String floor_code) {
        this.floor_code = floor_code;
    }

    public void setFocused(final int focused) {
        this.focused = focused;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setIid(final String iid) {
        this.iid = iid;
    }

    public void setIs_new(final int is_new) {
        this.is_new = is_new;
    }

    public void setLiving_room(final String living_room) {
        this.living_room = living_room;
    }

    public void setPhoto_count(final String photo_count) {
        this.photo_count = photo_count;
    }

    public void setPurpose(final String purpose) {
        this.purpose = purpose;
    }

    public void setRental_price(final String rental_price) {
        this.rental_price = rental_price;
    }

    public void setRental_price_diff(final double rental_price_diff) {
        this.rental_price_diff = rental_price_diff;
    }

    public void setRoom(final String room) {
        this.room = room;
    }

    public void setServer_id(final String server_id) {
        this.server_id = server_id;
    }

    public void setTop_floor(final String top_floor) {
        this.top_floor = top_floor;
    }

    public void setUser_id(final String user_id) {
        this.user_id = user_id;
    }

    public void setView_count(final String view_count) {
        this.view_count = view_count;
    }

    public void setWashroom(final String washroom) {
        this.washroom = washroom;
    }
}
