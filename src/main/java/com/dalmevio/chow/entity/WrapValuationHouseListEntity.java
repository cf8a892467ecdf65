/*
 * Pairs a StatisticEntity with a list of HouseEvaluateEntity records; either may be null until
 * set, so callers check before iterating data.
 */
package com.dalmevio.chow.entity;

import java.util.ArrayList;

public class WrapValuationHouseListEntity implements ParserEntity {
	private StatisticEntity statistic;
	private ArrayList<HouseEvaluateEntity> data;

	public ArrayList<HouseEvaluateEntity> getData() {
		return data;
	}

	public StatisticEntity getStatistic() {
		return statistic;
	}

	public void setData(ArrayList<HouseEvaluateEntity> data) {
		this.data = data;
	}

	public void setStatistic(StatisticEntity statistic) {
		this.statistic = statistic;
	}

}
