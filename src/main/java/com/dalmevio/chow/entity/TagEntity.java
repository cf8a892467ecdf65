/*
 * Holds one tag's color and description text as plain strings; it implements only Serializable.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 标签实体
 * 
 */
public class TagEntity implements Serializable {
	private String color;
	private String desc;

	public String getColor() {
		return color;
	}

	public String getDesc() {
		return desc;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

}
