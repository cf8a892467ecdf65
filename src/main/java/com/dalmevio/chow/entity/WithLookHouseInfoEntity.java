/*
 * Holds one house's listing details, nearly all as text, and builds three display strings from
 * them through Android string resources. getIntroduce, getPriceMetersValue and getSalePriceValue
 * each pass raw field values into Context.getString with a format resource, so the text shown
 * depends on those resources' format specifiers matching the argument order and types used here.
 * No field is parsed or checked, so prices, area and room counts reach the formatted text exactly
 * as stored.
 */
package com.dalmevio.chow.entity;

import android.content.Context;

import com.dalmevio.chow.R;

import java.io.Serializable;

public class WithLookHouseInfoEntity implements ParserEntity, Serializable {
	private String area;

	private String biz_area_name;

	private String building_id;

	private String building_type;

	private String city_id;

	private String city_name;

	private String community_id;

	private String community_name;

	/**
	 * cover_photo is stored as given; nothing here loads it or checks its form.
	 */
	private String cover_photo;

	private String decoration;

	private String direction;

	private String district_name;

	private String floor;

	private String is_favorite;

	private String is_new;

	/**
	 * Unlike is_favorite and is_new, which are text, this is an int and reads 0 when never set.
	 */
	private int is_recommend;

	private String living_room;

	private String purpose;

	private String room;

	/**
	 * sale_price and unit_price are kept as text and are passed unconverted into the price strings
	 * built below.
	 */
	private String sale_price;

	private String top_floor;

	private String uid;

	private String unit_id;

	private String unit_price;

	private String update_time;

	private String washroom;

	public String getArea() {
		return area;
	}

	public String getBiz_area_name() {
		return biz_area_name;
	}

	public String getBuilding_id() {
		return building_id;
	}

	public String getBuilding_type() {
		return building_type;
	}

	public String getCity_id() {
		return city_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public String getCommunity_id() {
		return community_id;
	}

	public String getCommunity_name() {
		return community_name;
	}

	public String getCover_photo() {
		return cover_photo;
	}

	public String getDecoration() {
		return decoration;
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
	 * Passes room, living room, washroom, area and direction in that order as format arguments, so
	 * the resource's placeholders must follow the same order and accept strings; a null field is
	 * formatted by String.format rules, giving "null" under a %s placeholder. For example, room
	 * "3", living_room "2", washroom "1", area "89" and direction "south" fill the five
	 * placeholders in turn. A null context throws a NullPointerException.
	 */
	public String getIntroduce(Context context) {
		return context.getString(R.string.my_look_at_house_adapter_introduce, getRoom(), getLiving_room(),
				getWashroom(), getArea(), getDirection());
	}

	public String getIs_favorite() {
		return is_favorite;
	}

	public String getIs_new() {
		return is_new;
	}

	public int getIs_recommend() {
		return is_recommend;
	}

	public String getLiving_room() {
		return living_room;
	}

	/**
	 * Formats unit_price into its own resource as the single argument; a resource expecting more
	 * arguments would throw when formatted.
	 */
	public String getPriceMetersValue(Context context) {
		return context.getString(R.string.my_look_at_house_adapter_unit_price, getUnit_price());
	}

	public String getPurpose() {
		return purpose;
	}

	public String getRoom() {
		return room;
	}

	/**
	 * Same pattern as getPriceMetersValue, with sale_price as the only argument.
	 */
	public String getSalePriceValue(Context context) {
		return context.getString(R.string.my_look_at_house_adapter_sale_price, getSale_price());
	}

	public String getSale_price() {
		return sale_price;
	}

	public String getTop_floor() {
		return top_floor;
	}

	public String getUid() {
		return uid;
	}

	public String getUnit_id() {
		return unit_id;
	}

	public String getUnit_price() {
		return unit_price;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getWashroom() {
		return washroom;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBiz_area_name(String biz_area_name) {
		this.biz_area_name = biz_area_name;
	}

	public void setBuilding_id(String building_id) {
		this.building_id = building_id;
	}

	public void setBuilding_type(String building_type) {
		this.building_type = building_type;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setCommunity_id(String community_id) {
		this.community_id = community_id;
	}

	public void setCommunity_name(String community_name) {
		this.community_name = community_name;
	}

	public void setCover_photo(String cover_photo) {
		this.cover_photo = cover_photo;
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

	public void setIs_favorite(String is_favorite) {
		this.is_favorite = is_favorite;
	}

	public void setIs_new(String is_new) {
		this.is_new = is_new;
	}

	public void setIs_recommend(int is_recommend) {
		this.is_recommend = is_recommend;
	}

	public void setLiving_room(String living_room) {
		this.living_room = living_room;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}

	public void setTop_floor(String top_floor) {
		this.top_floor = top_floor;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUnit_id(String unit_id) {
		this.unit_id = unit_id;
	}

	public void setUnit_price(String unit_price) {
		this.unit_price = unit_price;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setWashroom(String washroom) {
		this.washroom = washroom;
	}

}
