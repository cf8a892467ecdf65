/*
 * Holds a city with its id, name, coordinates, image and a current-city flag. Identity for equals
 * and hashCode rests on the id alone. Two City objects with the same id match in sets and maps
 * even if their names or coordinates differ.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class City implements ParserEntity,Serializable{

	
	private String id;


	private String name;

    private String latitude;
    
    private String longitude;
    
    private String image;
	
	/**
	 * Not part of equality, so marking a city as current does not change how it matches in
	 * collections.
	 */
	private boolean currentCity;

	public City() {}

	public City(String name) {
		super();
		this.name = name;
	}

	public City(String name, String id) {
		super();
		this.name = name;
		this.id = id;
	}

	/**
	 * Compares only ids. Two null ids are equal, and a subclass instance never equals a plain City
	 * because getClass must match exactly.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		City city = (City) o;

		if (id != null ? !id.equals(city.id) : city.id != null) return false;

		return true;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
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

	@Override
	public int hashCode() {
		return id != null ? id.hashCode() : 0;
	}

	public boolean isCurrentCity() {
		return currentCity;
	}

	public void setCurrentCity(boolean currentCity) {
		this.currentCity = currentCity;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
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

	@Override
	public String toString() {
		return "City{" +
				"id='" + id + '\'' +
				", name='" + name + '\'' +
				", latitude='" + latitude + '\'' +
				", longitude='" + longitude + '\'' +
				", image='" + image + '\'' +
				", isCurrentCity=" + currentCity +
				'}';
	}


}
