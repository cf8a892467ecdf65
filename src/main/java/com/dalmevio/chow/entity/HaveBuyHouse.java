/*
 * Wraps one boolean, exposed as buy_house, which stays false until setBuy_house is called.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class HaveBuyHouse implements ParserEntity, Serializable {
	private boolean buyHouse;

	public boolean isBuy_house() {
		return buyHouse;
	}

	public void setBuy_house(boolean buy_house) {
		this.buyHouse = buy_house;
	}

}
