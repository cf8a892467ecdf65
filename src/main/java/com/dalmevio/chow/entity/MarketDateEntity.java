/*
 * Holds one market series as plain data: a title, a color string and a list of value strings.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 行情数据项：标题、颜色和数值列表
 */
public class MarketDateEntity implements ParserEntity, Serializable {

	private String color;// 颜色

	private String title;// 标题

	/**
	 * setValues keeps the caller's list itself, so later changes to that list show through
	 * getValues.
	 */
	private List<String> values;// 数值

	public String getColor() {
		return color;
	}

	public String getTitle() {
		return title;
	}

	public List<String> getValues() {
		return values;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setValues(List<String> values) {
		this.values = values;
	}
}
