package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * Holds a calendar event's title, description, location, start and end times and reminder value,
 * with no checks between them; for example, endTime is not required to follow startTime.
 */
public class CalendarEventEntity implements ParserEntity,Serializable{
	
	private String title;
	
	private String descripition;
	
	private String location;
	
	/**
	 * The two times are long values and the reminder is an int. No unit is fixed here, so it must
	 * match whatever consumes the event.
	 */
	private long startTime;
	
	private long endTime;
	
	private int remindTime;
	
	public String getDescripition() {
		return descripition;
	}

	public long getEndTime() {
		return endTime;
	}

	public String getLocation() {
		return location;
	}

	public int getRemindTime() {
		return remindTime;
	}

	public long getStartTime() {
		return startTime;
	}

	public String getTitle() {
		return title;
	}

	public void setDescripition(String descripition) {
		this.descripition = descripition;
	}

	public void setEndTime(long end_time) {
		this.endTime = end_time;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public void setRemindTime(int remindTime) {
		this.remindTime = remindTime;
	}

	public void setStartTime(long start_time) {
		this.startTime = start_time;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
