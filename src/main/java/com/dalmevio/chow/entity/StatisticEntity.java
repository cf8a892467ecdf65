/*
 * Holds a single int count returned for app start statistics; it is 0 until set.
 */
package com.dalmevio.chow.entity;

/**
 * app启动数据统计返回数据
 * 
 */
public class StatisticEntity implements ParserEntity {

	private int count;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
