/*
 * Records one successful visit: its time, a document id, the houses seen as SaleHouseListEntity
 * items and the agent's details.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 成功到访实体类
 */
public class MyVisitEntity implements ParserEntity, Serializable {

	private String createTime;// 到访时间

	private String documentId;

	/**
	 * A visit can carry several houses. setHouse keeps the passed list itself, and the field is
	 * null until it is set.
	 */
	List<SaleHouseListEntity> house;// 房屋信息

	AgentInfomationEntity userInfo;

	public String getCreate_time() {
		return createTime;
	}

	public String getDocument_id() {
		return documentId;
	}

	public List<SaleHouseListEntity> getHouse() {
		return house;
	}

	public AgentInfomationEntity getUserInfo() {
		return userInfo;
	}

	public void setCreate_time(String create_time) {
		this.createTime = create_time;
	}

	public void setDocument_id(String document_id) {
		this.documentId = document_id;
	}

	public void setHouse(List<SaleHouseListEntity> house) {
		this.house = house;
	}

	public void setUserInfo(AgentInfomationEntity user_info) {
		this.userInfo = user_info;
	}
}
