/*
 * Describes one business area as a filter option: its name, id, coordinates, district and an
 * optional query key. It also converts itself into SelectionEntity values for a query. The query
 * key decides the shape of that output. With no key the area is sent under the BIZ_AREA query with
 * a separate position entry, and with a key it is sent under that key alone.
 */
package com.dalmevio.chow.entity;

import android.text.TextUtils;

import com.dalmevio.chow.entity.filter.IFilterEntitySelections;
import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.entity.filter.type.EFilterType;
import com.dalmevio.chow.orm.dsl.Ignore;

import java.io.Serializable;
import java.util.List;

public class BizArea implements IParserEntity,IFilterEntitySelections,Serializable{

	private String biz_area;
    private String district_id;
    
    private String latitude;
    
    private String longitude;

    private String biz_area_id;
    
    /**
     * Set only by the three-argument constructor or by whatever fills fields directly. When it is
     * non-empty, isNear returns true and the warp methods use it instead of the BIZ_AREA query
     * key.
     */
    @Ignore
    private String  query;

    private String district;

    public BizArea() {}

    public BizArea(String biz_area, String biz_area_id) {
		super();
		this.biz_area = biz_area;
		this.biz_area_id = biz_area_id;
	}

	public BizArea(String biz_area, String biz_area_id,String l,String lo) {
		super();
		this.biz_area = biz_area;
		this.biz_area_id = biz_area_id;
		this.latitude = l;
		this.longitude = lo;
	}
	
	/**
	 * The middle argument is the query key. The two-argument constructor takes the id second, so
	 * the two are easy to swap by mistake.
	 */
	public BizArea(String biz_area, String query,
			String biz_area_id) {
		this(biz_area, biz_area_id);
		this.query = query;
	}
	
	public String getBiz_area() {
		return biz_area;
	}




	public String getBiz_area_id() {
		return biz_area_id;
	}




	/**
	 * Returns null, so the area has no nested filter level below it.
	 */
	@Override
	public List<IFilterEntitySelections> getChildList() {
		return null;
	}


	
	public String getDistrict() {
		return district;
	}


	public String getDistrict_id() {
		return district_id;
	}


	@Override
	public String getFilterTitle() {
		return biz_area;
	}


	/**
	 * Reports DISTRICT, while the warp methods send the BIZ_AREA query key.
	 */
	@Override
	public EFilterType getFilterType() {
		return EFilterType.DISTRICT;
	}


	/**
	 * Returns -1 with no icon field behind it, and setIcon below discards its argument.
	 */
	@Override
	public int getIcon() {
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
	
	/**
	 * True only when a query key is present.
	 */
	public boolean isNear(){
		return !TextUtils.isEmpty(query);
	}

	public void setBiz_area(String biz_area) {
		this.biz_area = biz_area;
	}
	
	
	public void setBiz_area_id(String biz_area_id) {
		this.biz_area_id = biz_area_id;
	}

	
	public void setDistrict(String district) {
		this.district = district;
	}


	public void setDistrict_id(String district_id) {
		this.district_id = district_id;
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
	public String toString() {
		return biz_area;
	}
	
	/**
	 * With no query key, this gives two selections: the area under EFilterType.BIZ_AREA.getQuery()
	 * with its id, and "position" with latitude and longitude joined by a comma. For example,
	 * "31.2" and "121.5" give "31.2,121.5", and a null coordinate is joined as the text null. With
	 * a query key, only the area under that key is returned.
	 */
	@Override
	public SelectionEntity[] warpEntity() {
		return TextUtils.isEmpty(query)?new SelectionEntity[]{new SelectionEntity(biz_area, EFilterType.BIZ_AREA.getQuery(), biz_area_id),
				new SelectionEntity("", "position", latitude+","+longitude)}:new SelectionEntity[]{new SelectionEntity(biz_area, query, biz_area_id)};
	}
	
	/**
	 * Like warpEntity, but it never adds the position entry, so the coordinates are not sent.
	 */
	public SelectionEntity[] warpEntitys() {
		return TextUtils.isEmpty(query)?new SelectionEntity[]{new SelectionEntity(biz_area, EFilterType.BIZ_AREA.getQuery(), biz_area_id)}:new SelectionEntity[]{new SelectionEntity(biz_area, query, biz_area_id)};
	}
}
