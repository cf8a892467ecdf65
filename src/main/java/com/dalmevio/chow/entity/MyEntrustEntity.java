/*
 * An entrustment with an id, a description and its fields as a list of MyEntrustChildEntity
 * key-value pairs.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 委托实体类
 * 
 */
public class MyEntrustEntity implements ParserEntity, Serializable {

	private String desc;// 描述

	private String id;

	public List<MyEntrustChildEntity> getData() {
		return data;
	}

	public String getDesc() {
		return desc;
	}

	public String getId() {
		return id;
	}

	public void setData(List<MyEntrustChildEntity> data) {
		this.data = data;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Package-private and declared last; setData keeps the passed list itself.
	 */
	List<MyEntrustChildEntity> data;
}
