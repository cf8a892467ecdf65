/*
 * Flat description of one listing in a viewed-house list: location (city, district, region,
 * community), prices, room counts, area, floor data, building attributes and flags. Every value,
 * numbers and flags included, is held as a String exactly as set. Each accessor is a plain field
 * read or write with an underscore-style name such as getSale_price.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * <p/>
 * 已经看房列表-房源信息
 */
public class AlreadyLookHouseContentEntity implements ParserEntity,
		Serializable {
	/**
	 * id, communityId, buildingId, unitId and cityId are all text ids; nothing here ties them to
	 * other entities.
	 */
	private String id;
	private String community;
	/**
	 * floor and topFloor are stored separately as text, so any relation between them is left to
	 * whatever values were set.
	 */
	private String topFloor;
	private String direction;
	private String livingRoom;
	private String floor;
	private String room;
	/**
	 * The flags isFavorite, isNew and ifDeleted are Strings rather than booleans, so callers
	 * compare text; this class does no conversion.
	 */
	private String isFavorite;
	private String buildingId;
	private String communityId;
	private String isNew;
	/**
	 * Prices, area and room counts go in and come out as Strings. A null or non-numeric value
	 * passes through unchanged, so any arithmetic must parse first.
	 */
	private String salePrice;
	private String decoration;
	private String buildingType;
	private String builtYear;
	/**
	 * updateTime is text here, while AgentEvaluationEntity keeps its times as long.
	 */
	private String updateTime;
	private String area;
	private String coverPhoto;
	private String unitId;
	private String cityName;
	private String unitPrice;
	private String districtName;
	private String balconies;
	private String ifDeleted;
	private String cityId;
	private String region;
	private String purpose;
	private String washroom;

	public String getArea() {
		return area;
	}

	public String getBalconies() {
		return balconies;
	}

	/**
	 * Multi-word fields use underscore accessor names (getBuilding_id, setLiving_room), so bean
	 * introspection reports properties like building_id, while one-word fields keep plain names.
	 * Renaming an accessor renames that property.
	 */
	public String getBuilding_id() {
		return buildingId;
	}

	public String getBuilding_type() {
		return buildingType;
	}

	public String getBuilt_year() {
		return builtYear;
	}

	public String getCity_id() {
		return cityId;
	}

	public String getCity_name() {
		return cityName;
	}

	public String getCommunity() {
		return community;
	}

	public String getCommunity_id() {
		return communityId;
	}

	public String getCover_photo() {
		return coverPhoto;
	}

	public String getDecoration() {
		return decoration;
	}

	public String getDirection() {
		return direction;
	}

	public String getDistrict_name() {
		return districtName;
	}

	public String getFloor() {
		return floor;
	}

	public String getId() {
		return id;
	}

	public String getIf_deleted() {
		return ifDeleted;
	}

	public String getIs_favorite() {
		return isFavorite;
	}

	public String getIs_new() {
		return isNew;
	}

	public String getLiving_room() {
		return livingRoom;
	}

	public String getPurpose() {
		return purpose;
	}

	public String getRegion() {
		return region;
	}

	public String getRoom() {
		return room;
	}

	public String getSale_price() {
		return salePrice;
	}

	public String getTop_floor() {
		return topFloor;
	}

	public String getUnit_id() {
		return unitId;
	}

	public String getUnit_price() {
		return unitPrice;
	}

	public String getUpdate_time() {
		return updateTime;
	}

	public String getWashroom() {
		return washroom;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBalconies(String balconies) {
		this.balconies = balconies;
	}

	public void setBuilding_id(String buildingId) {
		this.buildingId = buildingId;
	}

	public void setBuilding_type(String buildingType) {
		this.buildingType = buildingType;
	}

	public void setBuilt_year(String builtYear) {
		this.builtYear = builtYear;
	}

	public void setCity_id(String cityId) {
		this.cityId = cityId;
	}

	public void setCity_name(String cityName) {
		this.cityName = cityName;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public void setCommunity_id(String communityId) {
		this.communityId = communityId;
	}

	public void setCover_photo(String coverPhoto) {
		this.coverPhoto = coverPhoto;
	}

	public void setDecoration(String decoration) {
		this.decoration = decoration;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setDistrict_name(String districtName) {
		this.districtName = districtName;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIf_deleted(String ifDeleted) {
		this.ifDeleted = ifDeleted;
	}

	public void setIs_favorite(String isFavorite) {
		this.isFavorite = isFavorite;
	}

	public void setIs_new(String isNew) {
		this.isNew = isNew;
	}

	public void setLiving_room(String livingRoom) {
		this.livingRoom = livingRoom;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public void setSale_price(String salePrice) {
		this.salePrice = salePrice;
	}

	public void setTop_floor(String topFloor) {
		this.topFloor = topFloor;
	}

	public void setUnit_id(String unitId) {
		this.unitId = unitId;
	}

	public void setUnit_price(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public void setUpdate_time(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setWashroom(String washroom) {
		this.washroom = washroom;
	}

}
