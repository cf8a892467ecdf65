/*
 * Holds one evaluation of an agent by a customer. It stores the review text, three separate grades
 * with an average, and creation and update times; every accessor is a plain field read or write.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * Accessors are named after underscore keys (getAgent_id, setCreate_time) rather than after the
 * camel-case fields, so JavaBeans-style introspection sees properties such as agent_id and
 * create_time; renaming a getter or setter changes that property name.
 */
public class AgentEvaluationEntity  implements ParserEntity,Serializable{
	private long createTime;
	private String agentId;
	private String content;
	private String customerId;
	private String customerName;
	private String id;
	/**
	 * The average is stored as given, not computed: setting the honest, professional or service
	 * grade leaves it unchanged, so it can disagree with them.
	 */
	private float averageGrade;
	private float honestGrade;
	private float professionalGrade;
	private float serviceGrade;
	private long updateTime;
	public String getAgent_id() {
		return agentId;
	}
	public float getAverage_grade() {
		return averageGrade;
	}
	public String getContent() {
		return content;
	}
	public long getCreate_time() {
		return createTime;
	}
	public String getCustomer_id() {
		return customerId;
	}
	public String getCustomer_name() {
		return customerName;
	}
	public float getHonest_grade() {
		return honestGrade;
	}
	public String getId() {
		return id;
	}
	public float getProfessional_grade() {
		return professionalGrade;
	}
	public float getService_grade() {
		return serviceGrade;
	}
	public long getUpdate_time() {
		return updateTime;
	}
	public void setAgent_id(String agentId) {
		this.agentId = agentId;
	}
	public void setAverage_grade(float averageGrade) {
		this.averageGrade = averageGrade;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreate_time(long createTime) {
		this.createTime = createTime;
	}
	public void setCustomer_id(String customerId) {
		this.customerId = customerId;
	}
	public void setCustomer_name(String customerName) {
		this.customerName = customerName;
	}
	public void setHonest_grade(float honestGrade) {
		this.honestGrade = honestGrade;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setProfessional_grade(float professionalGrade) {
		this.professionalGrade = professionalGrade;
	}
	public void setService_grade(float serviceGrade) {
		this.serviceGrade = serviceGrade;
	}
	public void setUpdate_time(long updateTime) {
		this.updateTime = updateTime;
	}
	
}
