/*
 * Pairs a StatisticEntity with a list of MoneyUsageEntity records; both are null until set and are
 * handed back exactly as stored.
 */
package com.dalmevio.chow.entity;

import java.util.ArrayList;

public class WrapMoneyUsageEntity implements ParserEntity {
	private StatisticEntity statistic;
	private ArrayList<MoneyUsageEntity> data;

	public ArrayList<MoneyUsageEntity> getData() {
		return data;
	}

	public StatisticEntity getStatistic() {
		return statistic;
	}

	public void setData(ArrayList<MoneyUsageEntity> data) {
		this.data = data;
	}

	public void setStatistic(StatisticEntity statistic) {
		this.statistic = statistic;
	}

}
