/*
 * Describes a rented house: type, rent price, title, purpose, area, floor and total floors, room,
 * living room and washroom counts, and direction, all as strings with one getter and setter each.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 已完成租赁房屋实体类
 */
public class MyRentedHouseEntity implements Serializable {

	private String type;// 房屋类型

	private String rentPrice;// 价格

	private String title;// 房屋信息

	private String purpose;// 房屋用途

	private String area;// 面积

	/**
	 * floor and topFloor are independent strings, and nothing checks that the floor lies within
	 * the total.
	 */
	private String floor;// 楼层

	private String topFloor;// 总层

	/**
	 * Room, living room and washroom counts are strings, so a caller that wants numbers must parse
	 * them and handle non-numeric text.
	 */
	private String room;

	private String livingRoom;

	private String washroom;

	public String getArea() {
		return area;
	}

	public String getDirection() {
		return direction;
	}

	public String getFloor() {
		return floor;
	}

	public String getLiving_room() {
		return livingRoom;
	}

	public String getPurpose() {
		return purpose;
	}

	public String getRent_price() {
		return rentPrice;
	}

	public String getRoom() {
		return room;
	}

	public String getTitle() {
		return title;
	}

	public String getTop_floor() {
		return topFloor;
	}

	public String getType() {
		return type;
	}

	public String getWashroom() {
		return washroom;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setFloor(String floor) {
		this.floor = floor;
	}

	public void setLiving_room(String living_room) {
		this.livingRoom = living_room;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public void setRent_price(String rent_price) {
		this.rentPrice = rent_price;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTop_floor(String top_floor) {
		this.topFloor = top_floor;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setWashroom(String washroom) {
		this.washroom = washroom;
	}

	/**
	 * Declared last, but getDirection and setDirection above read and write it like any other
	 * field.
	 */
	private String direction;
}
