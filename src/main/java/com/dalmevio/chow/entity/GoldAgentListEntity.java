/*
 * Wraps a list of AgentInfomationEntity, exposed as data, as a parseable and serializable holder.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

public class GoldAgentListEntity implements ParserEntity, Serializable {
	List<AgentInfomationEntity> agents;

	public List<AgentInfomationEntity> getData() {
		return agents;
	}

	public void setData(List<AgentInfomationEntity> data) {
		this.agents = data;
	}

}
