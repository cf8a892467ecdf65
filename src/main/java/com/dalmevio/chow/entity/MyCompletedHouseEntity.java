/*
 * Holds one completed house deal: deal id, payment, a description title, the list of process steps
 * and the agent's details, each with a plain getter and setter.
 */
package com.dalmevio.chow.entity;

import java.util.List;

/**
 * 已完成房屋实体类
 */
public class MyCompletedHouseEntity implements ParserEntity {

	private String dealId;

	private String payment;

	private String title;// 房源描述

	/**
	 * setTransfer stores the given list itself, so the caller and this entity share it; the field
	 * stays null until it is set.
	 */
	List<TransferEntity> transfer;// 流程

	AgentInfomationEntity userInfo;

	public String getDeal_id() {
		return dealId;
	}

	public String getPayment() {
		return payment;
	}

	public String getTitle() {
		return title;
	}

	public List<TransferEntity> getTransfer() {
		return transfer;
	}

	public AgentInfomationEntity getUserInfo() {
		return userInfo;
	}

	public void setDeal_id(String deal_id) {
		this.dealId = deal_id;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTransfer(List<TransferEntity> transfer) {
		this.transfer = transfer;
	}

	public void setUserInfo(AgentInfomationEntity user_info) {
		this.userInfo = user_info;
	}
}
