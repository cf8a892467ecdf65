/*
 * One viewed-house record: the house details, the agent involved, an appointment time kept as
 * text, and an int count. Accessors for multi-word fields use underscore names such as
 * getHouse_info.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class AlreadyLookHouseEntity implements ParserEntity, Serializable {
    private AlreadyLookHouseInfoEntity houseInfo;
	/**
	 * This count is separate from the one in AlreadyLookHouseCountEntity; nothing here links the
	 * two.
	 */
	private int count;
	private AlreadyLookHouseAgentEntity agentInfo;
	private String appointmentTime;

	public AlreadyLookHouseAgentEntity getAgent_info() {
		return agentInfo;
	}

	public String getAppointment_time() {
		return appointmentTime;
	}

	public int getCount() {
		return count;
	}

	public AlreadyLookHouseInfoEntity getHouse_info() {
		return houseInfo;
	}

	public void setAgent_info(AlreadyLookHouseAgentEntity agentInfo) {
		this.agentInfo = agentInfo;
	}

	public void setAppointment_time(String appointmentTime) {
		this.appointmentTime = appointmentTime;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setHouse_info(AlreadyLookHouseInfoEntity houseInfo) {
		this.houseInfo = houseInfo;
	}
}
