/*
 * A second-hand house list item that adds a price direction, a new flag, a deleted flag and its
 * own type to the base list entity. It can copy itself into a FamilyEntity, equals another
 * instance by id only, and formats its price without decimals.
 */
package com.dalmevio.chow.entity;

import android.content.Context;

import com.dalmevio.chow.util.FormatUtil;

import java.io.Serializable;

/**
 * 二手房房源列表数据实体
 * 
 *
 */
public class SaleHouseListEntity extends  BaseHouseListEntity implements Serializable {

	private String priceDirection;
	private String type2;
	private int isNew;
	private int ifDeleted;
	
	/**
	 * Copies base values into a new FamilyEntity. Null count or area strings become 0, but any
	 * other non-numeric text, including an empty string, makes parseInt or parseDouble throw
	 * NumberFormatException.
	 */
	public FamilyEntity createFamilyEntity() {
		
		FamilyEntity entity = new FamilyEntity();
		entity.setId(getId());
		entity.setName(getCommunity());
		entity.setRoom_count(getRoom() == null ? 0 : Integer.parseInt(getRoom()));
		entity.setHall_count(getLiving_room() == null ? 0 : Integer.parseInt(getLiving_room()));
		entity.setWashroom_count(getWashroom() == null ? 0 : Integer.parseInt(getWashroom()));
		entity.setBalcony_count(getBalconies() == null ? 0 : Integer.parseInt(getBalconies()));
		entity.setTowards(getDirection());
		entity.setArea(getArea() == null ? 0 : Double.parseDouble(getArea()));
		entity.setPhoto_url(getCover_image_url());
		entity.setPrice("" + getSale_price());
		
		return entity;
	}

	@Override
	public boolean equals(Object o) {
		boolean reval = false;
		// Because getClass must match exactly, a subclass instance never equals this one. Items
		// with a null id are unequal, even to themselves.
		if (o != null && o.getClass() == this.getClass()) {
			SaleHouseListEntity house = (SaleHouseListEntity) o;
			if (getId() != null && house.getId() != null) {
				reval = getId().equals(house.getId());
			}
		}
		return reval;
	}

	public int getIf_deleted() {
		return ifDeleted;
	}

	public int getIs_new() {
		return isNew;
	}

	@Override
	public String getPrice(Context context) {
		return FormatUtil.getNoDecimalString(getPrice());
	}

	public String getPrice_direction() {
		return priceDirection;
	}

	@Override
	public String getType() {
		return type2;
	}

	public void setIf_deleted(int ifDeleted) {
		this.ifDeleted = ifDeleted;
	}

	public void setIs_new(int isNew) {
		this.isNew = isNew;
	}

	public void setPrice_direction(String priceDirection) {
		this.priceDirection = priceDirection;
	}

	@Override
	public void setType(String type2) {
		this.type2 = type2;
	}

}
