/*
 * Serializable flat bean for agent details. It holds id, uid, user_name, user_avatar, phone,
 * company and self_intro strings, a float average_grade, an int can_evaluate and an im string.
 * Unlike AgentDetail, it has no nested AgentBase and no UserEntity conversion. The getters return
 * exactly what the setters stored.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class AgentDetailEntity implements ParserEntity, Serializable {
	/**
	 * average_grade defaults to 0.0 and can_evaluate defaults to 0 when they are never set, so an
	 * unset value looks the same as a real zero.
	 */
	private float average_grade;
	private int can_evaluate;
	private String company;
	private String id;
	private String im;
	private String phone;
	private String self_intro;
	private String uid;
	private String user_avatar;

	private String user_name;

	public float getAverage_grade() {
		return average_grade;
	}

	public int getCan_evaluate() {
		return can_evaluate;
	}

	public String getCompany() {
		return company;
	}

	public String getId() {
		return id;
	}

	public String getIm() {
		return im;
	}

	public String getPhone() {
		return phone;
	}

	public String getSelf_intro() {
		return self_intro;
	}

	public String getUid() {
		return uid;
	}

	public String getUser_avatar() {
		return user_avatar;
	}

	public String getUser_name() {
		return user_name;
	}

	public void setAverage_grade(float average_grade) {
		this.average_grade = average_grade;
	}

	public void setCan_evaluate(int can_evaluate) {
		this.can_evaluate = can_evaluate;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIm(String im) {
		this.im = im;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setSelf_intro(String self_intro) {
		this.self_intro = self_intro;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUser_avatar(String user_avatar) {
		this.user_avatar = user_avatar;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

}
