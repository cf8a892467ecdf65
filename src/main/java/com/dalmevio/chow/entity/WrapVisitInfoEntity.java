/*
 * Pairs a StatisticEntity with a list of VistInfoEntity visit records; the list is returned as
 * stored, so changes made through it affect this wrapper.
 */
package com.dalmevio.chow.entity;

import java.util.ArrayList;

public class WrapVisitInfoEntity implements ParserEntity {
	private StatisticEntity statistic;

	private ArrayList<VistInfoEntity> data;

	public ArrayList<VistInfoEntity> getData() {
		return data;
	}

	public StatisticEntity getStatistic() {
		return statistic;
	}

	public void setData(ArrayList<VistInfoEntity> data) {
		this.data = data;
	}

	public void setStatistic(StatisticEntity statistic) {
		this.statistic = statistic;
	}

}
