/*
 * Detail of a completed rental: completion date, deal id, payment, rent end date, the rented house
 * as MyRentedHouseEntity and the agent's details.
 */
package com.dalmevio.chow.entity;

/**
 * 已完成租赁详情获取
 */
public class MyRentHouseDetailEntity implements ParserEntity {

	/**
	 * Dates are kept as strings in whatever form they were set; nothing here parses them or
	 * compares completeDate with rentEnd.
	 */
	private String completeDate;// 成交日期

	private String dealId;

	MyRentedHouseEntity houseInfo;// 房屋信息

	private String payment;

	private String rentEnd;// 租赁到期日期

	AgentInfomationEntity userInfo;

	public String getComplete_date() {
		return completeDate;
	}

	public String getDeal_id() {
		return dealId;
	}

	public MyRentedHouseEntity getHouseInfo() {
		return houseInfo;
	}

	public String getPayment() {
		return payment;
	}

	public String getRent_end() {
		return rentEnd;
	}

	public AgentInfomationEntity getUserInfo() {
		return userInfo;
	}

	public void setComplete_date(String complete_date) {
		this.completeDate = complete_date;
	}

	public void setDeal_id(String deal_id) {
		this.dealId = deal_id;
	}

	/**
	 * Unlike the underscore-named accessors around it, this property keeps the camelCase name
	 * houseInfo.
	 */
	public void setHouseInfo(MyRentedHouseEntity houseInfo) {
		this.houseInfo = houseInfo;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public void setRent_end(String rent_end) {
		this.rentEnd = rent_end;
	}

	public void setUserInfo(AgentInfomationEntity user_info) {
		this.userInfo = user_info;
	}
}
