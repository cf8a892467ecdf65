/*
 * Holds one house detail record as plain values behind get/set pairs, with no logic of its own.
 * Every price, area and room figure stays a String exactly as it was assigned, and nothing here
 * parses or checks it. Besides these flat strings it nests an AgentInfomationEntity, a
 * ShareEntity, and lists of TagEntity and ExtraEntity. Several accessors use underscore names,
 * such as getAvg_price and setRoom_area, while the fields themselves are camelCase.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

public class DetailHouseEntity implements Serializable {
	private String id;
	private String type;
	private String title;
	/**
	 * Package-private, like share, tag and extra, so classes in this package can read or replace
	 * it without the setter. Because the class is Serializable, the whole object can only be
	 * written out if these nested types are serializable too.
	 */
	AgentInfomationEntity userInfo;
	/**
	 * 房源面积
	 */
	private String roomArea;
	ShareEntity share;
	/**
	 * 均价
	 */
	private String avgPrice;
	/**
	 * 总价
	 */
	private String price;
	/**
	 * 价格单位
	 */
	private String unit;
	/**
	 * 房源编号
	 */
	private String contractCode;

	/**
	 * 朝向
	 */
	private String direction;
	/**
	 * 装修
	 */
	private String decoration;
	/**
	 * 房屋户型
	 */
	private String room;

	/**
	 * 厅
	 */
	private String livingRoom;
	/**
	 * 卫
	 */
	private String washroom;
	/**
	 * Kept apart from price and avgPrice; no method here derives any of the three from another.
	 */
	private String rentPrice;
	List<TagEntity> tag;
	List<ExtraEntity> extra;
	/**
	 * A String rather than a boolean, so callers compare its text; it is null until set.
	 */
	private String ifFavorite;

	public String getAvg_price() {
		return avgPrice;
	}

	public String getContract_code() {
		return contractCode;
	}

	public String getDecoration() {
		return decoration;
	}

	public String getDirection() {
		return direction;
	}

	/**
	 * Returns the stored list itself, so changes a caller makes to it show up in this object; it
	 * is null until setExtra is called.
	 */
	public List<ExtraEntity> getExtra() {
		return extra;
	}

	public String getId() {
		return id;
	}

	public String getIf_favorite() {
		return ifFavorite;
	}

	public String getLiving_room() {
		return livingRoom;
	}

	public String getPrice() {
		return price;
	}

	public String getRent_price() {
		return rentPrice;
	}

	public String getRoom() {
		return room;
	}

	public String getRoom_area() {
		return roomArea;
	}

	public ShareEntity getShare() {
		return share;
	}

	public List<TagEntity> getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUnit() {
		return unit;
	}

	public AgentInfomationEntity getUserInfo() {
		return userInfo;
	}

	public String getWashroom() {
		return washroom;
	}

	public void setAvg_price(String avg_price) {
		this.avgPrice = avg_price;
	}

	public void setContract_code(String contract_code) {
		this.contractCode = contract_code;
	}

	public void setDecoration(String decoration) {
		this.decoration = decoration;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setExtra(List<ExtraEntity> extra) {
		this.extra = extra;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIf_favorite(String if_favorite) {
		this.ifFavorite = if_favorite;
	}

	public void setLiving_room(String living_room) {
		this.livingRoom = living_room;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setRent_price(String rent_price) {
		this.rentPrice = rent_price;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public void setRoom_area(String room_area) {
		this.roomArea = room_area;
	}

	public void setShare(ShareEntity share) {
		this.share = share;
	}

	public void setTag(List<TagEntity> tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setUserInfo(AgentInfomationEntity userInfo) {
		this.userInfo = userInfo;
	}

	public void setWashroom(String washroom) {
		this.washroom = washroom;
	}
}
