/*
 * Wraps a single int count; AlreadyLookHouseDetailEntity holds one as its statistic.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class AlreadyLookHouseCountEntity implements ParserEntity, Serializable {
	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
