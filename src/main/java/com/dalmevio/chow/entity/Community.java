/*
 * Holds one community with its id, name, district, business area and coordinates. Equality and
 * hashing use community_id only. containQueryKeyText matches a search text against the name,
 * district and business area. getLetter derives an index key from the name each time it is called
 * instead of storing one.
 */
package com.dalmevio.chow.entity;

import com.dalmevio.chow.util.CN2Pinyin;

import java.io.Serializable;

/**
 * @description 社区实体类
 */
public class Community implements ParserEntity,Serializable{
	
	private String community;
	
	private String community_id;
	
	private String district;
	
	private String biz_area;
	
	private String longitude;
	
	private String latitude;

	/**
	 * An empty query matches every community. Otherwise the text must appear as a substring of the
	 * name, district or business area. For example, "Lake" matches a community whose district is
	 * "West Lake".
	 */
	public boolean containQueryKeyText(String queryKeyText){
		return ("").equals(queryKeyText)||community.contains(queryKeyText)||district.contains(queryKeyText)||biz_area.contains(queryKeyText);
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o){
            return true;
        }
        if (!(o instanceof Community)){
            return false;
        }
        Community other = (Community) o;
        return community_id.equals(other.community_id);
	}

	public String getBiz_area() {
		return biz_area;
	}

	public String getCommunity() {
		return community;
	}

	public String getCommunity_id() {
		return community_id;
	}

	public String getDistrict() {
		return district;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLetter() {
		// Computed on each call from the community name through CN2Pinyin, so changing the name
		// changes the letter.
		return CN2Pinyin.getPinYinHeadChar(community);
	}

	public String getLongitude() {
		return longitude;
	}

	
	

	@Override
	public int hashCode() {
		return community_id.hashCode();
	}

	public void setBiz_area(String biz_area) {
		this.biz_area = biz_area;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public void setCommunity_id(String community_id) {
		this.community_id = community_id;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	@Override
	public String toString() {
		// Returns only the name, so any place that prints the object shows just the community
		// name.
		return community;
	}

	
	
	
	
}
