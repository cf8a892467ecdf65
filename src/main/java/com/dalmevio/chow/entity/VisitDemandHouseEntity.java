/*
 * Groups a visit date with a list of houses and one agent record; visit_date is a boxed Long, so
 * it is null until set rather than zero.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializing an instance also serializes house_info and agent_info, so their types must be
 * serializable for that to succeed.
 */
public class VisitDemandHouseEntity implements ParserEntity, Serializable {

	private Long visit_date;
	private ArrayList<ErpHouseListEntity> house_info;
	private AgentInfoEntity agent_info;

	public AgentInfoEntity getAgent_info() {
		return agent_info;
	}

	public ArrayList<ErpHouseListEntity> getHouse_info() {
		return house_info;
	}

	public Long getVisit_date() {
		return visit_date;
	}

	public void setAgent_info(AgentInfoEntity agent_info) {
		this.agent_info = agent_info;
	}

	public void setHouse_info(ArrayList<ErpHouseListEntity> house_info) {
		this.house_info = house_info;
	}

	public void setVisit_date(Long visit_date) {
		this.visit_date = visit_date;
	}

}
