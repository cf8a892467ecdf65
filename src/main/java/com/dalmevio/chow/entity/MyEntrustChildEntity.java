/*
 * One key-value pair of an entrustment: the entrusted field name as key and its value, both
 * strings with direct accessors.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 委托类下级
 */
public class MyEntrustChildEntity implements Serializable {

	private String value;// 值

	private String key;// 委托字段

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
