/*
 * Groups six MarketChildEntity series, four price series split by room count and two remand series
 * by day and by month, and exposes each through a getter and setter with no logic or checks.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class MarketEntity implements ParserEntity, Serializable {

	/**
	 * Fields are package-private and camelCase, while accessors use underscore names such as
	 * getPrice_market_all. Code that matches on accessor names therefore sees different names from
	 * code that matches on fields.
	 */
	MarketChildEntity priceMarketAll;// 全部行情

	MarketChildEntity priceMarketOneRoom;// 一房行情

	public MarketChildEntity getPrice_market_all() {
		return priceMarketAll;
	}

	public MarketChildEntity getPrice_market_one_room() {
		return priceMarketOneRoom;
	}

	public MarketChildEntity getPrice_market_three_room() {
		return priceMarketThreeRoom;
	}

	public MarketChildEntity getPrice_market_two_room() {
		return priceMarketTwoRoom;
	}

	public MarketChildEntity getRemand_market_day() {
		return remandMarketDay;
	}

	public MarketChildEntity getRemand_market_month() {
		return remandMarketMonth;
	}

	public void setPrice_market_all(MarketChildEntity price_market_all) {
		this.priceMarketAll = price_market_all;
	}

	public void setPrice_market_one_room(MarketChildEntity price_market_one_room) {
		this.priceMarketOneRoom = price_market_one_room;
	}

	public void setPrice_market_three_room(
			MarketChildEntity price_market_three_room) {
		this.priceMarketThreeRoom = price_market_three_room;
	}

	public void setPrice_market_two_room(MarketChildEntity price_market_two_room) {
		this.priceMarketTwoRoom = price_market_two_room;
	}

	public void setRemand_market_day(MarketChildEntity remand_market_day) {
		this.remandMarketDay = remand_market_day;
	}

	public void setRemand_market_month(MarketChildEntity remand_market_month) {
		this.remandMarketMonth = remand_market_month;
	}

	/**
	 * Declared after the accessors, but field order does not matter in Java; the accessors above
	 * read and write these four fields.
	 */
	MarketChildEntity priceMarketThreeRoom;// 三房行情

	MarketChildEntity priceMarketTwoRoom;// 二房行情

	MarketChildEntity remandMarketDay;// 日行情

	MarketChildEntity remandMarketMonth;// 月行情
}
