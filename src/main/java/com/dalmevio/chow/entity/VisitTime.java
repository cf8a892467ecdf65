/*
 * Holds one selectable day with an optional time string and a checked flag, and is listed inside
 * WarpVisitTime.
 */
package com.dalmevio.chow.entity;

public class VisitTime implements ParserEntity {
	private String time;
	private String day;
	private boolean check;

	public VisitTime() {
	}

	/**
	 * 构造函数
	 * 
	 * @param day
	 * @param flag
	 */
	public VisitTime(String day, boolean flag) {
		// This constructor leaves time null; the no-argument one leaves day and time null and
		// check false.
		this.day = day;
		this.check = flag;
	}

	public String getDay() {
		return day;
	}

	public String getTime() {
		return time;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
