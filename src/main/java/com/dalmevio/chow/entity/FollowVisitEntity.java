/*
 * Pairs a creation time with an AgentInfomationEntity, as a parseable, serializable holder with no
 * logic.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class FollowVisitEntity implements ParserEntity, Serializable {
	/**
	 * Kept as a String here, not as a long like the timestamps in some other entities of this
	 * package.
	 */
	private String createTime;
	AgentInfomationEntity userInfo;

	public String getCreate_time() {
		return createTime;
	}

	public AgentInfomationEntity getUserInfo() {
		return userInfo;
	}

	public void setCreate_time(String create_time) {
		this.createTime = create_time;
	}

	public void setUserInfo(AgentInfomationEntity userInfo) {
		this.userInfo = userInfo;
	}

}
