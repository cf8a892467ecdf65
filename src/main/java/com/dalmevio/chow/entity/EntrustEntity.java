/*
 * Describes one entrust item as stored strings and flags. There are no checks and no derived
 * values; the fields are only set and read back through the accessors.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class EntrustEntity implements ParserEntity,Serializable{
	private String id;
	/**
	 * Package-private, so other classes in this package can assign it directly; nothing here ties
	 * it to haveTwo.
	 */
	Two two;
	private String title;
	private String gap;
	private String value;
	private String rule;
	/**
	 * Exposed as have_two through isHave_two and setHave_two. It defaults to false, as does must.
	 */
	private boolean haveTwo;
	private boolean must;
	private String unit;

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

	public Two getTwo() {
		return two;
	}

	public String getUnit() {
		return unit;
	}

	public String getValue() {
		return value;
	}

	public boolean isHave_two() {
		return haveTwo;
	}

	public boolean isMust() {
		return must;
	}

	public void setGap(String gap) {
		this.gap = gap;
	}

	public void setHave_two(boolean have_two) {
		this.haveTwo = have_two;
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

	public void setTwo(Two two) {
		this.two = two;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
