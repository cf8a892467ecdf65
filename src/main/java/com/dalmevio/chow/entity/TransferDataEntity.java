/*
 * Holds one step of a decision detail: a completion flag as an int, a time kept as a string, a
 * title and a user. It implements only Serializable, and ifComplete is 0 until set.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 决策明细
 * 
 */
public class TransferDataEntity implements Serializable {
	private int ifComplete;
	private String time;
	private String title;
	private String user;

	public int getIf_complete() {
		return ifComplete;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getUser() {
		return user;
	}

	public void setIf_complete(int ifComplete) {
		this.ifComplete = ifComplete;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUser(String user) {
		this.user = user;
	}

}
