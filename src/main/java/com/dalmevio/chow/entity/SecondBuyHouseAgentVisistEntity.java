/*
 * Holds one follow-up visit entry: an agent's numeric id and name, plus a see time stored as an
 * int, with plain accessors that give 0 or null when unset.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 
 *跟进记录列表
 *
 */
public class SecondBuyHouseAgentVisistEntity implements ParserEntity,Serializable {

	private int agentId;
	private String agentName;
	private int seeTime;
	
	public int getAgent_id() {
		return agentId;
	}
	public String getAgent_name() {
		return agentName;
	}
	public int getSee_time() {
		return seeTime;
	}
	public void setAgent_id(int agentId) {
		this.agentId = agentId;
	}
	public void setAgent_name(String agentName) {
		this.agentName = agentName;
	}
	public void setSee_time(int seeTime) {
		this.seeTime = seeTime;
	}

}
