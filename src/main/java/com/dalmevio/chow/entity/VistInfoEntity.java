/*
 * Holds one visit record made of text fields, an int type, an agent object and a sale-house
 * object, and is listed inside WrapVisitInfoEntity. Only getAgent alters what it returns: it
 * substitutes an empty AgentBase when none was set, while every other getter hands back the stored
 * value, null included.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class VistInfoEntity implements ParserEntity, Serializable {
	private String id;
	private String sale_house_id;
	private String agent_id;
	private String client_name;
	private String client_gender;
	private String visit_time;
	private String note;
	private String bonus;
	private String bonus_status;
	private String bonus_id;
	private String create_time;
	private String update_time;
	private String degraded;
	/**
	 * May be null when not set; read it through getAgent to avoid handling that case.
	 */
	private AgentBase agent;
	/**
	 * A primitive, so it reads 0 when never set and cannot tell an absent type from zero.
	 */
	private int type;
	private NotificationSaleHouseEntity sale_house;
	

	public AgentBase getAgent() {
		// Returns a new AgentBase on each call while agent is null and does not store it, so
		// changes made to the returned object are lost and two calls give different instances;
		// call setAgent to keep one.
		return agent==null?new AgentBase():agent;
	}

	public String getAgent_id() {
		return agent_id;
	}

	public String getBonus() {
		return bonus;
	}

	public String getBonus_id() {
		return bonus_id;
	}

	public String getBonus_status() {
		return bonus_status;
	}

	public String getClient_gender() {
		return client_gender;
	}

	public String getClient_name() {
		return client_name;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getDegraded() {
		return degraded;
	}

	public String getId() {
		return id;
	}

	public String getNote() {
		return note;
	}

	/**
	 * Unlike getAgent, this returns null when no sale_house was set.
	 */
	public NotificationSaleHouseEntity getSale_house() {
		return sale_house;
	}

	public String getSale_house_id() {
		return sale_house_id;
	}

	public int getType() {
		return type;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public String getVisit_time() {
		return visit_time;
	}

	public void setAgent(AgentBase agent) {
		this.agent = agent;
	}

	public void setAgent_id(String agent_id) {
		this.agent_id = agent_id;
	}

	public void setBonus(String bonus) {
		this.bonus = bonus;
	}

	public void setBonus_id(String bonus_id) {
		this.bonus_id = bonus_id;
	}

	public void setBonus_status(String bonus_status) {
		this.bonus_status = bonus_status;
	}

	public void setClient_gender(String client_gender) {
		this.client_gender = client_gender;
	}

	public void setClient_name(String client_name) {
		this.client_name = client_name;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setDegraded(String degraded) {
		this.degraded = degraded;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setSale_house(NotificationSaleHouseEntity sale_house) {
		this.sale_house = sale_house;
	}

	public void setSale_house_id(String sale_house_id) {
		this.sale_house_id = sale_house_id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public void setVisit_time(String visit_time) {
		this.visit_time = visit_time;
	}

}
