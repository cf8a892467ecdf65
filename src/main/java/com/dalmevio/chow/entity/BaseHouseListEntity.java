/*
 * Carries one house listing's fields and turns several of them into display text for the
 * IHouseList interface. Most members only store raw strings. getPlaceInfo joins district and
 * region, and getHouseInfo parses the room and living-room counts and passes them to FormatUtil
 * with the area and direction. Because the counts are parsed from strings, the room fields must be
 * empty or hold whole numbers before getHouseInfo is called.
 */
package com.dalmevio.chow.entity;

import android.content.Context;

import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;

import java.io.Serializable;
import java.util.List;

public class BaseHouseListEntity implements IHouseList,ParserEntity,Serializable{
	private String avg_price;

	/**
	 * An int flag, returned unchanged by both getIs_favorite and the interface method isFavorite.
	 */
	private int is_favorite;

	private String area;

	private String balconies;

	private String category;

	private String city_id;

	private String city_name;

	private String community;

	private String cover_image_url;

	private String decoration;

	private String direction;

	private String district_name;

	private String id;

	private String kitchens;

	private String living_room;

	private String old_sale_price;

	private String price;
	
	private String region;

	private String rent_unit;

	private String room;

	private String sale_price;

	private String title;

	private String type;

	private String unit;

	private String unit_price;

	private String washroom;
	
	/**
	 * Package-private, unlike the other fields, so classes in the entity package can reach it
	 * directly.
	 */
	List<TagEntity> tag;

	public String getArea() {
		return area;
	}

	public String getAvg_price() {
		return avg_price;
	}

	public String getBalconies() {
		return balconies;
	}

	public String getCategory() {
		return category;
	}

	public String getCity_id() {
		return city_id;
	}


	@Override
	public String getCommunity() {
		return community;
	}

	@Override
	public String getCover_image_url() {
		return cover_image_url;
	}

	@Override
	public String getDecoration() {
		return decoration;
	}

	@Override
	public String getDirection() {
		return direction;
	}

	/**
	 * The interface accessor. It reads the same district_name field as getDistrict_name below, so
	 * the two always agree.
	 */
	@Override
	public String getDistrictName() {
		return district_name;
	}

	public String getDistrict_name() {
		return district_name;
	}


	@Override
	public String getId() {
		return id;
	}

	public int getIs_favorite() {
		return is_favorite;
	}

	public String getKitchens() {
		return kitchens;
	}

	public String getLiving_room() {
		return living_room;
	}

	
	public String getOld_sale_price() {
		return old_sale_price;
	}


	public String getPrice() {
		return price;
	}

	/**
	 * Returns "" when the district is empty. Otherwise district and region are joined with nothing
	 * between them, so district "A" and region "B" give "AB". A null region counts as empty.
	 */
	@Override
	public String getPlaceInfo() {
		return IsNullOrEmpty.isEmpty(getDistrictName())?"":getDistrictName().concat(getRegion() == null ? "" : getRegion());
	}
	
	/**
	 * Ignores the context and returns an empty string for every listing in this class.
	 */
	@Override
	public String getPrice(Context cxt) {
		return "";
	}
	

	public String getRegion() {
		return region;
	}

	public String getRent_unit() {
		return rent_unit;
	}

	public String getRoom() {
		return room;
	}

	public String getSale_price() {
		return sale_price;
	}

	public List<TagEntity> getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	/** The house's own title, which ErpHouseListEntity.getTitle replaces by the community. */
	public String getHouseTitle() {
		return title;
	}

	public String getType() {
		return type;
	}

	public String getUnit() {
		return unit;
	}

	public String getUnit_price() {
		return unit_price;
	}

	public String getWashroom() {
		return washroom;
	}


	/**
	 * Returns the raw int rather than a boolean, so callers compare it against a value themselves.
	 */
	@Override
	public int isFavorite() {
		return is_favorite;
	}

	/**
	 * Empty or null room and living-room strings count as 0. Otherwise Integer.parseInt is used,
	 * so a value such as "3.5" or "abc" throws NumberFormatException. For example, room "3" and
	 * living_room "2" pass 3 and 2, along with the area reformatted by getNoDecimalString and the
	 * direction unchanged.
	 */
	@Override
	public String getHouseInfo() {
		
		return FormatUtil.getRoomHallStringFilter(IsNullOrEmpty.isEmpty(getRoom()) ? 0
				: Integer.parseInt(getRoom()),
				IsNullOrEmpty.isEmpty(getLiving_room()) ? 0
						: Integer.parseInt(getLiving_room()),
				FormatUtil.getNoDecimalString(getArea()),
				getDirection());
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setAvg_price(String avg_price) {
		this.avg_price = avg_price;
	}

	public void setBalconies(String balconies) {
		this.balconies = balconies;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public void setCover_image_url(String cover_image_url) {
		this.cover_image_url = cover_image_url;
	}

	public void setDecoration(String decoration) {
		this.decoration = decoration;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setDistrict_name(String district_name) {
		this.district_name = district_name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_favorite(int is_favorite) {
		this.is_favorite = is_favorite;
	}

	public void setKitchens(String kitchens) {
		this.kitchens = kitchens;
	}

	public void setLiving_room(String living_room) {
		this.living_room = living_room;
	}

	public void setOld_sale_price(String old_sale_price) {
		this.old_sale_price = old_sale_price;
	}
	
	public void setPrice(String price) {
		this.price = price;
	}
	public void setRegion(String region) {
		this.region = region;
	}
	public void setRent_unit(String rent_unit) {
		this.rent_unit = rent_unit;
	}
	public void setRoom(String room) {
		this.room = room;
	}
	public void setSale_price(String sale_price) {
		this.sale_price = sale_price;
	}
	public void setTag(List<TagEntity> tag) {
		this.tag = tag;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public void setUnit_price(String unit_price) {
		this.unit_price = unit_price;
	}
	public void setWashroom(String washroom) {
		this.washroom = washroom;
	}

	@Override
	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	
	
}
