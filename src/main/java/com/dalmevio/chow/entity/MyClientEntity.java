/*
 * Describes one client and the criteria attached to it: the responsible agent, type and status,
 * wanted ranges for rooms, payment and area, a preferred region, single price, area, room and
 * description values, and nested agent details. Every value is a String or an
 * AgentInfomationEntity, and each accessor reads or writes one field directly.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class MyClientEntity implements ParserEntity, Serializable {

	private String id;// 客户id

	/**
	 * The agent id and name are stored apart from userInfo, so updating one does not change the
	 * other.
	 */
	private String principalUserId;// 经纪人id

	private String principalUsername;// 经纪人姓名

	private String type;// 客户类型

	private String status;// 客户状态

	public String getArea() {
		return area;
	}

	public String getArea_max() {
		return areaMax;
	}

	public String getArea_min() {
		return areaMin;
	}

	public String getDesc() {
		return desc;
	}

	public String getId() {
		return id;
	}

	public String getPay_max() {
		return payMax;
	}

	public String getPay_min() {
		return payMin;
	}

	public String getPrefer_region() {
		return preferRegion;
	}

	public String getPrice() {
		return price;
	}

	public String getPrincipal_user_id() {
		return principalUserId;
	}

	public String getPrincipal_username() {
		return principalUsername;
	}

	public String getRoom() {
		return room;
	}

	public String getRoom_max() {
		return roomMax;
	}

	public String getRoom_min() {
		return roomMin;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public AgentInfomationEntity getUserInfo() {
		return userInfo;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setArea_max(String area_max) {
		this.areaMax = area_max;
	}

	public void setArea_min(String area_min) {
		this.areaMin = area_min;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPay_max(String pay_max) {
		this.payMax = pay_max;
	}

	public void setPay_min(String pay_min) {
		this.payMin = pay_min;
	}

	public void setPrefer_region(String prefer_region) {
		this.preferRegion = prefer_region;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setPrincipal_user_id(String principal_user_id) {
		this.principalUserId = principal_user_id;
	}

	public void setPrincipal_username(String principal_username) {
		this.principalUsername = principal_username;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public void setRoom_max(String room_max) {
		this.roomMax = room_max;
	}

	public void setRoom_min(String room_min) {
		this.roomMin = room_min;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserInfo(AgentInfomationEntity user_info) {
		this.userInfo = user_info;
	}

	/**
	 * Each min/max pair is two independent strings. No code here checks that the minimum is below
	 * the maximum, or that either one parses as a number.
	 */
	private String roomMax;// 最大居室

	private String roomMin;// 最小居室

	private String payMax;// 最高支付

	private String payMin;// 最低支付

	private String areaMax;// 最大面积

	private String areaMin;// 最小面积

	/**
	 * Package-private, unlike the other fields. setUserInfo takes a parameter named user_info but
	 * writes this field.
	 */
	AgentInfomationEntity userInfo;
	
	private String preferRegion;// 偏好区域

	/**
	 * price, area and room are single values kept alongside the min/max ranges, and the class does
	 * not derive one from the other.
	 */
	private String price;

	private String area;

	private String desc;

	private String room;

}
