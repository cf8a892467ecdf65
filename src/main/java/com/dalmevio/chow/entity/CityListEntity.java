/*
 * Holds one city-list row with its id, name, coordinates and an is_current value kept as a String.
 * Any mapping of that String to City's boolean currentCity happens outside this class.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class CityListEntity implements ParserEntity,Serializable{
	
	private String id;
	
	private String name;
	
	private String latitude;
	
	private String longitude;
	
	/**
	 * A String, so any test for "current" must compare text rather than read a boolean.
	 */
	private String is_current;

	public String getId() {
		return id;
	}

	public String getIs_current() {
		return is_current;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getName() {
		return name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_current(String is_current) {
		this.is_current = is_current;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setName(String name) {
		this.name = name;
	}

	
}
