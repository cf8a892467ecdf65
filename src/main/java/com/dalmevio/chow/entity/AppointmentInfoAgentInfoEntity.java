/*
 * Holds an agent reference for an appointment: an int id, unlike the String ids in the other
 * entities here, and a user name under the property user_name.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class AppointmentInfoAgentInfoEntity implements ParserEntity,
		Serializable {
	private int id;
	private String userName;

	public int getId() {
		return id;
	}

	public String getUser_name() {
		return userName;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUser_name(String userName) {
		this.userName = userName;
	}
}
