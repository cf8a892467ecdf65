/*
 * Models a district that also serves as a filter entry. getChildList exposes its business areas as
 * nested filter choices, and warpEntity turns the district into a single query selection.
 */
package com.dalmevio.chow.entity;

import com.dalmevio.chow.entity.filter.IFilterEntitySelections;
import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.entity.filter.type.EFilterType;

import java.util.ArrayList;
import java.util.List;

public class District implements IParserEntity, IFilterEntitySelections {
	private String district;
	private String districtId;
	private String longitude;
	private String latitude;

	/**
	 * This getter sits above its field and returns the stored list, which may be null.
	 */
	public List<BizArea> getBiz_area() {
		return bizArea;
	}

	private List<BizArea> bizArea;

	public District() {
		super();
	}

	/**
	 * Leaves longitude and latitude null; they must be filled afterwards through their setters.
	 */
	public District(String district, String district_id, List<BizArea> biz_area) {
		super();
		this.district = district;
		this.districtId = district_id;
		this.bizArea = biz_area;
	}

	@Override
	public List<IFilterEntitySelections> getChildList() {
		// A new list is built on each call, so callers may change it without touching bizArea. A
		// null bizArea yields an empty list instead of an exception.
		List<IFilterEntitySelections> childs = new ArrayList<IFilterEntitySelections>();
		for (BizArea area : getBiz_area() != null ? getBiz_area() : new ArrayList<BizArea>()) {
			childs.add(area);
		}
		return childs;
	}

	public String getDistrict() {
		return district;
	}

	public String getDistrict_id() {
		return districtId;
	}

	@Override
	public String getFilterTitle() {
		return district;
	}

	@Override
	public EFilterType getFilterType() {
		return EFilterType.DISTRICT;
	}

	@Override
	public int getIcon() {
		// Fixed at -1. setIcon below ignores its argument, so this value never changes.
		return -1;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	@Override
	public boolean isCustomEntity() {
		return false;
	}

	public void setBiz_area(List<BizArea> biz_area) {
		this.bizArea = biz_area;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setDistrict_id(String district_id) {
		this.districtId = district_id;
	}

	@Override
	public void setIcon(int icon) {

	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	@Override
	public SelectionEntity[] warpEntity() {
		// Returns a one-element array holding the display name, the query key from
		// EFilterType.DISTRICT and districtId, in that order.
		return new SelectionEntity[] { new SelectionEntity(district,
				EFilterType.DISTRICT.getQuery(), districtId) };
	}

}
