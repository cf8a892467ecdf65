/*
 * Holds one named price entry with unitPrice, priceDirection, priceRate and shadowRate, all as
 * Strings that nothing here parses. The accessors use underscore names over camelCase fields.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class HangqingPriceEntity implements ParserEntity, Serializable {
	private String name;
	private String priceDirection;
	/**
	 * Both rates are Strings, so callers must convert them before comparing or computing with
	 * them.
	 */
	private String priceRate;
	private String shadowRate;
	private String unitPrice;

	public String getName() {
		return name;
	}

	public String getPrice_direction() {
		return priceDirection;
	}

	public String getPrice_rate() {
		return priceRate;
	}

	public String getShadow_rate() {
		return shadowRate;
	}

	public String getUnit_price() {
		return unitPrice;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPrice_direction(String price_direction) {
		this.priceDirection = price_direction;
	}

	public void setPrice_rate(String price_rate) {
		this.priceRate = price_rate;
	}

	public void setShadow_rate(String shadow_rate) {
		this.shadowRate = shadow_rate;
	}

	public void setUnit_price(String unit_price) {
		this.unitPrice = unit_price;
	}

}
