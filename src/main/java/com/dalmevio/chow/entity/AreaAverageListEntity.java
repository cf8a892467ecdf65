/*
 * Wraps a list of HangqingPriceEntity items under the key data; the list may be null until set.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 均价列表
 */
public class AreaAverageListEntity implements ParserEntity,Serializable{
	
	private  List<HangqingPriceEntity> data;

	public List<HangqingPriceEntity> getData() {
		return data;
	}

	public void setData(List<HangqingPriceEntity> data) {
		this.data = data;
	}
}
