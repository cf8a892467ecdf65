/*
 * Pairs a StatisticEntity with a list of AppointmentsEntity records; both stay null until set, and
 * getData returns the stored list itself, not a copy.
 */
package com.dalmevio.chow.entity;

import java.util.ArrayList;

public class WrapAppointmentEntity implements ParserEntity {
	private StatisticEntity statistic;
	private ArrayList<AppointmentsEntity> data;

	public ArrayList<AppointmentsEntity> getData() {
		return data;
	}

	public StatisticEntity getStatistic() {
		return statistic;
	}

	public void setData(ArrayList<AppointmentsEntity> data) {
		this.data = data;
	}

	public void setStatistic(StatisticEntity statistic) {
		this.statistic = statistic;
	}

}
