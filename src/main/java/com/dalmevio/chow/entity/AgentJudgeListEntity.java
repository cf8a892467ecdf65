/*
 * Pairs one piece of evaluation text with an AgentInfomationEntity profile.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 对经纪人的评价列表
 */
public class AgentJudgeListEntity implements ParserEntity, Serializable {
	private String content;
	/**
	 * Package-private, unlike content, so code in this package can reach it without going through
	 * the getter.
	 */
	AgentInfomationEntity userInfo;
	public String getContent() {
		return content;
	}
	public AgentInfomationEntity getUserInfo() {
		return userInfo;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setUserInfo(AgentInfomationEntity userInfo) {
		this.userInfo = userInfo;
	}
	
}
