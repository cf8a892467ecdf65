/*
 * Holds an agent's id and user name as text, used as the agent_info of WithLookHouseEntity; both
 * stay null until set.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class WithLookHouseAgentEntity implements ParserEntity, Serializable {

	private String user_name;

	private String id;

	public String getId() {
		return id;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

}
