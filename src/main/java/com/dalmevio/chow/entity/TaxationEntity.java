/*
 * Holds a trade tax result: a fee value kept as a string and a have-data flag, read through
 * isHave_data, which is false until set.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 交易税费实体
 * 
 */
public class TaxationEntity implements ParserEntity, Serializable {

	private String free;
	private boolean haveData;

	public String getFree() {
		return free;
	}

	public boolean isHave_data() {
		return haveData;
	}

	public void setFree(String free) {
		this.free = free;
	}

	public void setHave_data(boolean haveData) {
		this.haveData = haveData;
	}

}
