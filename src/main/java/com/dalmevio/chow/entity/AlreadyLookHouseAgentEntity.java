/*
 * Minimal agent reference for a viewed-house record: a string id, plus a user name exposed under
 * the property name user_name.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 *         <p/>
 *         已经看房列表-经纪人信息
 */
public class AlreadyLookHouseAgentEntity implements ParserEntity, Serializable {
	private String id;
	private String userName;

	public String getId() {
		return id;
	}

	public String getUser_name() {
		return userName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUser_name(String userName) {
		this.userName = userName;
	}

}
