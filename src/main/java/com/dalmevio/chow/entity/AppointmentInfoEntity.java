/*
 * Holds one appointment's agent details, appointment time and status, each read and written
 * through a plain getter and setter pair.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class AppointmentInfoEntity implements ParserEntity,Serializable{
	
	private  AppointmentInfoAgentInfoEntity agent_info;

	/**
	 * Stored as an int with no conversion in this class, so any unit or time base is set by
	 * whoever fills it.
	 */
	private  int appointment_time;
	private  int status;

	public AppointmentInfoAgentInfoEntity getAgent_info() {
		return agent_info;
	}

	public int getAppointment_time() {
		return appointment_time;
	}

	public int getStatus() {
		return status;
	}

	public void setAgent_info(AppointmentInfoAgentInfoEntity agent_info) {
		this.agent_info = agent_info;
	}

	public void setAppointment_time(int appointment_time) {
		this.appointment_time = appointment_time;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
