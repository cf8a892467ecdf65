/*
 * Summarises one agent with a string id, a name and remaining days, plus a long time value. It is
 * the element type of the survey lists in SaleHouseEntityV27, and its accessors apply no checks.
 */
package com.dalmevio.chow.entity;

/**
 * 经纪人简要信息
 *
 */
public class SimpleAgentInfo implements ParserEntity {

	private String agentId;
	private String agentName;
	private String remainingDays;
	private long time;

	public String getAgent_id() {
		return agentId;
	}

	public String getAgent_name() {
		return agentName;
	}

	public String getRemaining_days() {
		return remainingDays;
	}

	public long getTime() {
		return time;
	}

	public void setAgent_id(String agentId) {
		this.agentId = agentId;
	}

	public void setAgent_name(String agentName) {
		this.agentName = agentName;
	}

	public void setRemaining_days(String remainingDays) {
		this.remainingDays = remainingDays;
	}

	public void setTime(long time) {
		this.time = time;
	}

}
