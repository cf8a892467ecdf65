/*
 * Holds one item of the ask feature: id, title, value, unit, gap and rule strings, plus a must
 * flag. All of them use plain accessors with no checks. The flag is read through isMust and is
 * false until set, and the string fields stay null until set.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 问问新版实体
 * 
 */
public class Two implements ParserEntity, Serializable {

	private String gap;
	private String id;
	private boolean must;
	private String rule;
	private String title;
	private String unit;
	private String value;

	public String getGap() {
		return gap;
	}

	public String getId() {
		return id;
	}

	public String getRule() {
		return rule;
	}

	public String getTitle() {
		return title;
	}

	public String getUnit() {
		return unit;
	}

	public String getValue() {
		return value;
	}

	public boolean isMust() {
		return must;
	}

	public void setGap(String gap) {
		this.gap = gap;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMust(boolean must) {
		this.must = must;
	}

	public void setRule(String rule) {
		this.rule = rule;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
