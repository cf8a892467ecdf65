/*
 * Holds one appointment: its id and time as text, an int status, an agent and a list of
 * WithLookHouseInfoEntity houses. Objects are stored and returned as given, so a caller that edits
 * the returned list changes this entity's list.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class WithLookHouseEntity implements ParserEntity, Serializable {

	private String appointment_id;

	/**
	 * A primitive that reads 0 when never set, so 0 cannot be told apart from a missing status.
	 */
	private int status;

	private String appointment_time;

	private WithLookHouseAgentEntity agent_info;

	private ArrayList<WithLookHouseInfoEntity> house_list;

	public WithLookHouseAgentEntity getAgent_info() {
		return agent_info;
	}

	public String getAppointment_id() {
		return appointment_id;
	}

	public String getAppointment_time() {
		return appointment_time;
	}

	public ArrayList<WithLookHouseInfoEntity> getHouse_list() {
		return house_list;
	}

	public int getStatus() {
		return status;
	}

	public void setAgent_info(WithLookHouseAgentEntity agent_info) {
		this.agent_info = agent_info;
	}

	public void setAppointment_id(String appointment_id) {
		this.appointment_id = appointment_id;
	}

	public void setAppointment_time(String appointment_time) {
		this.appointment_time = appointment_time;
	}

	public void setHouse_list(ArrayList<WithLookHouseInfoEntity> house_list) {
		this.house_list = house_list;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
