/*
 * Holds one house valuation summary as parsed data. Most fields, including the counts, are
 * strings, and view_count and auto_valuated are ints. Identity rests on uid alone: equals and
 * hashCode ignore every other field, so two entries with the same uid match even when their other
 * data differ, and a hash-based set keeps only one of them.
 */
package com.dalmevio.chow.entity;

public class HouseEvaluateEntity implements ParserEntity {

	private String id;
	private String uid;
	private String city;
	private String district;
	private String customer_id;
	private String community;
	private String biz_area;
	private String house_type;
	private String building_no;
	private String unit_no;
	private String room_no;
	private String building_area;
	private String room_count;
	private String hall_count;
	private String washroom_count;
	private String carport_count;
	private String decoration;
	private String towards;
	private String built_year;
	private String five_years;
	private String unique_house;
	/**
	 * Kept as a string here, while HouseEvaluateDetailR stores its valuation count as an int.
	 */
	private String valuation_count;
	private String deleted;
	private int view_count;
	private int auto_valuated;

	public int getAuto_valuated() {
		return auto_valuated;
	}

	public void setAuto_valuated(int auto_valuated) {
		this.auto_valuated = auto_valuated;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getCommunity() {
		return community;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public String getBiz_area() {
		return biz_area;
	}

	public void setBiz_area(String biz_area) {
		this.biz_area = biz_area;
	}

	public String getHouse_type() {
		return house_type;
	}

	public void setHouse_type(String house_type) {
		this.house_type = house_type;
	}

	public String getBuilding_no() {
		return building_no;
	}

	public void setBuilding_no(String building_no) {
		this.building_no = building_no;
	}

	public String getUnit_no() {
		return unit_no;
	}

	public void setUnit_no(String unit_no) {
		this.unit_no = unit_no;
	}

	public String getRoom_no() {
		return room_no;
	}

	public void setRoom_no(String room_no) {
		this.room_no = room_no;
	}

	public String getBuilding_area() {
		return building_area;
	}

	public void setBuilding_area(String building_area) {
		this.building_area = building_area;
	}

	public String getRoom_count() {
		return room_count;
	}

	public void setRoom_count(String room_count) {
		this.room_count = room_count;
	}

	public String getHall_count() {
		return hall_count;
	}

	public void setHall_count(String hall_count) {
		this.hall_count = hall_count;
	}

	public String getWashroom_count() {
		return washroom_count;
	}

	public void setWashroom_count(String washroom_count) {
		this.washroom_count = washroom_count;
	}

	public String getCarport_count() {
		return carport_count;
	}

	public void setCarport_count(String carport_count) {
		this.carport_count = carport_count;
	}

	public String getDecoration() {
		return decoration;
	}

	public void setDecoration(String decoration) {
		this.decoration = decoration;
	}

	public String getTowards() {
		return towards;
	}

	public void setTowards(String towards) {
		this.towards = towards;
	}

	public String getBuilt_year() {
		return built_year;
	}

	public void setBuilt_year(String built_year) {
		this.built_year = built_year;
	}

	public String getFive_years() {
		return five_years;
	}

	public void setFive_years(String five_years) {
		this.five_years = five_years;
	}

	public String getUnique_house() {
		return unique_house;
	}

	public void setUnique_house(String unique_house) {
		this.unique_house = unique_house;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getValuation_count() {
		return valuation_count;
	}

	public void setValuation_count(String valuation_count) {
		this.valuation_count = valuation_count;
	}

	public int getView_count() {
		return view_count;
	}

	public void setView_count(int view_count) {
		this.view_count = view_count;
	}

	public String getDeleted() {
		return deleted;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	/**
	 * Uses getClass rather than instanceof, so an instance of a subclass is never equal to a plain
	 * HouseEvaluateEntity.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		HouseEvaluateEntity that = (HouseEvaluateEntity) o;

		// The double negation reads as: the uids are equal by value, or both are null, so two
		// entries without a uid count as equal.
		return !(uid != null ? !uid.equals(that.uid) : that.uid != null);

	}

	/**
	 * Hashes uid only, matching equals; a null uid hashes to 0.
	 */
	@Override
	public int hashCode() {
		return uid != null ? uid.hashCode() : 0;
	}
}
