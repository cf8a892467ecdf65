/*
 * Holds one traded listing's title, id, schedule, sale price, type and status, all as strings with
 * plain accessors. The sale price stays text, so no numeric parsing happens here.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 成交独家房源
 * 
 */
public class TradingEntity implements ParserEntity, Serializable {

	private String title;
	private String id;
	private String schedule;
	private String salePrice;
	private String type;
	private String status;

	/**
	 * The id field is exposed as house_id: getHouse_id and setHouse_id read and write id, and
	 * there is no getId.
	 */
	public String getHouse_id() {
		return id;
	}

	public String getSale_price() {
		return salePrice;
	}

	public String getSchedule() {
		return schedule;
	}

	public String getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public void setHouse_id(String id) {
		this.id = id;
	}

	public void setSale_price(String salePrice) {
		this.salePrice = salePrice;
	}

	public void setSchedule(String schedule) {
		this.schedule = schedule;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}
}
