/*
 * Describes a selectable area: a district and an optional business area, each with a name and an
 * id, plus a chosen flag. Equality rests on the two ids only, so two objects for the same area
 * match whatever their names or chosen state.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 选择区域实体类
 * 
 *
 */
public class SpecificDistrict implements ParserEntity, Serializable {

	private String bizArea;
	private String bizAreaId;
	/**
	 * The accessor pair is isChoosed and setIsChoosed, so the setter name does not mirror the
	 * getter.
	 */
	private boolean choosed;
	private String district;
	private String districtId;

	/**
	 * Compares by district id and business-area id only, ignoring the names and the chosen flag. A
	 * null district id in the argument throws NullPointerException.
	 */
	@Override
	public boolean equals(Object o) {
		boolean reval = false;
		if (o instanceof SpecificDistrict) {
			SpecificDistrict district = (SpecificDistrict) o;
			// A null biz area id matches only another null. For example, district 5 with no biz
			// area equals district 5 with no biz area, but not district 5 with biz area 12.
			reval = district.getDistrict_id().equals(getDistrict_id())
					&& (district.getBiz_area_id() == null ? getBiz_area_id() == null
							: district.getBiz_area_id().equals(getBiz_area_id()));
		}
		return reval;
	}

	public String getBiz_area() {
		return bizArea;
	}

	public String getBiz_area_id() {
		return bizAreaId;
	}

	public String getDistrict() {
		return district;
	}

	public String getDistrict_id() {
		return districtId;
	}

	public boolean isChoosed() {
		return choosed;
	}

	public void setBiz_area(String bizArea) {
		this.bizArea = bizArea;
	}

	public void setBiz_area_id(String bizAreaId) {
		this.bizAreaId = bizAreaId;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setDistrict_id(String districtId) {
		this.districtId = districtId;
	}

	public void setIsChoosed(boolean choosed) {
		this.choosed = choosed;
	}
}
