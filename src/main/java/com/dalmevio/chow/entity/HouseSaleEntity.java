/*
 * Holds one sale listing's fields. Counts and flags are ints, and everything else is String. Two
 * methods derive other entities from it: getNotificationHouseSaleEntity copies the identity and
 * address fields, and transfor2HouseSaleAddDetail builds the HouseSaleAddDetail form object used
 * for request parameters.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * @ProjectName : Chow
 * @ClassName : HouseSaleEntity
 * @Description : 二手房源的一个房源
 */
public class HouseSaleEntity implements ParserEntity, Serializable {

	/**
	 * An int here, unlike the text field of the same name in HouseSaleDetailEntity.
	 */
	private int appointment_count;
	private String biz_area;
	private String building_area;
	private String building_no;
	private String built_year;
	private int carport_count;
	private String city;
	private String community;
	private String cover_photo;
	/**
	 * 精装
	 */
	private String decoration;
	/**
	 * Separate from deleted. Each has its own getter and setter, and nothing links them.
	 */
	private String delete;
	private String deleted;
	private String district;
	private String expect_price;
	private int five_years;
	private int full_paid;
	private int hall_count;
	private String house_id;
	/**
	 * 住宅
	 */
	private String house_type;
	private String id;
	private String note;
	/**
	 * An int here, whereas HouseSaleDetailEntity keeps its report_count as text.
	 */
	private int report_count;
	private int room_count;
	private String room_no;
	/**
	 * Kept as raw text. This class has no isSold check, so callers compare the text themselves.
	 */
	private String sold;
	/**
	 * 南
	 */
	private String towards;
	private String uid;
	private int under_loan;
	private int unique_house;
	private String unit_no;
	private int urgent;
	private int view_count;
	private String valuation_house_uid;
	private String valuation_house_id;
	/**
	 * 享受带看费状态
	 */
	private int visit_bonus_status;
	private int visit_count;
	private int waiting_license;
	private int washroom_count;

	public int getAppointment_count() {
		return appointment_count;
	}

	public String getBiz_area() {
		return biz_area;
	}

	public String getBuilding_area() {
		return building_area;
	}

	public String getBuilding_no() {
		return building_no;
	}

	public String getBuilt_year() {
		return built_year;
	}

	public int getCarport_count() {
		return carport_count;
	}

	public String getCity() {
		return city;
	}

	public String getCommunity() {
		return community;
	}

	public String getCover_photo() {
		return cover_photo;
	}

	public String getDecoration() {
		return decoration;
	}

	public String getDelete() {
		return delete;
	}

	public String getDeleted() {
		return deleted;
	}

	public String getDistrict() {
		return district;
	}

	public String getExpect_price() {
		return expect_price;
	}

	public int getFive_years() {
		return five_years;
	}

	public int getFull_paid() {
		return full_paid;
	}

	public int getHall_count() {
		return hall_count;
	}

	public String getHouse_id() {
		return house_id;
	}

	public String getHouse_type() {
		return house_type;
	}

	public String getId() {
		return id;
	}

	public String getNote() {
		return note;
	}

	/**
	 * Copies id, unit, building, community, room number and uid. Unlike the HouseSaleDetailEntity
	 * version, it leaves visit bonus status and deleted unset.
	 */
	public NotificationSaleHouseEntity getNotificationHouseSaleEntity() {
		NotificationSaleHouseEntity saleHouseEntity = new NotificationSaleHouseEntity();
		saleHouseEntity.setId(getId());
		saleHouseEntity.setUnit_no(getUnit_no());
		saleHouseEntity.setBuilding_no(getBuilding_no());
		saleHouseEntity.setCommunity(getCommunity());
		saleHouseEntity.setRoom_no(getRoom_no());
		saleHouseEntity.setUid(getUid());
		return saleHouseEntity;
	}

	public int getReport_count() {
		return report_count;
	}

	public int getRoom_count() {
		return room_count;
	}

	public String getRoom_no() {
		return room_no;
	}

	public String getSold() {
		return sold;
	}

	public String getTowards() {
		return towards;
	}

	public String getUid() {
		return uid;
	}

	public int getUnder_loan() {
		return under_loan;
	}

	public int getUnique_house() {
		return unique_house;
	}

	public String getUnit_no() {
		return unit_no;
	}

	public int getUrgent() {
		return urgent;
	}

	public String getValuation_house_id() {
		return valuation_house_id;
	}

	public String getValuation_house_uid() {
		return valuation_house_uid;
	}

	public int getView_count() {
		return view_count;
	}

	public int getVisit_bonus_status() {
		return visit_bonus_status;
	}

	public int getVisit_count() {
		return visit_count;
	}

	public int getWaiting_license() {
		return waiting_license;
	}

	public int getWashroom_count() {
		return washroom_count;
	}

	public void setAppointment_count(int appointment_count) {
		this.appointment_count = appointment_count;
	}

	public void setBiz_area(String biz_area) {
		this.biz_area = biz_area;
	}

	public void setBuilding_area(String building_area) {
		this.building_area = building_area;
	}

	public void setBuilding_no(String building_no) {
		this.building_no = building_no;
	}

	public void setBuilt_year(String built_year) {
		this.built_year = built_year;
	}

	public void setCarport_count(int carport_count) {
		this.carport_count = carport_count;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public void setCover_photo(String cover_photo) {
		this.cover_photo = cover_photo;
	}

	public void setDecoration(String decoration) {
		this.decoration = decoration;
	}

	public void setDelete(String delete) {
		this.delete = delete;
	}

	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setExpect_price(String expect_price) {
		this.expect_price = expect_price;
	}

	public void setFive_years(int five_years) {
		this.five_years = five_years;
	}

	public void setFull_paid(int full_paid) {
		this.full_paid = full_paid;
	}

	public void setHall_count(int hall_count) {
		this.hall_count = hall_count;
	}

	public void setHouse_id(String house_id) {
		this.house_id = house_id;
	}

	public void setHouse_type(String house_type) {
		this.house_type = house_type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setReport_count(int report_count) {
		this.report_count = report_count;
	}

	public void setRoom_count(int room_count) {
		this.room_count = room_count;
	}

	public void setRoom_no(String room_no) {
		this.room_no = room_no;
	}

	/**
	 * Stores the text as given, with no normalising.
	 */
	public void setSold(String sold) {
		this.sold = sold;
	}

	public void setTowards(String towards) {
		this.towards = towards;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUnder_loan(int under_loan) {
		this.under_loan = under_loan;
	}

	public void setUnique_house(int unique_house) {
		this.unique_house = unique_house;
	}

	public void setUnit_no(String unit_no) {
		this.unit_no = unit_no;
	}

	public void setUrgent(int urgent) {
		this.urgent = urgent;
	}

	public void setValuation_house_id(String valuation_house_id) {
		this.valuation_house_id = valuation_house_id;
	}

	public void setValuation_house_uid(String valuation_house_uid) {
		this.valuation_house_uid = valuation_house_uid;
	}

	public void setView_count(int view_count) {
		this.view_count = view_count;
	}

	public void setVisit_bonus_status(int visit_bonus_status) {
		this.visit_bonus_status = visit_bonus_status;
	}

	public void setVisit_count(int visit_count) {
		this.visit_count = visit_count;
	}

	public void setWaiting_license(int waiting_license) {
		this.waiting_license = waiting_license;
	}

	public void setWashroom_count(int washroom_count) {
		this.washroom_count = washroom_count;
	}

	/**
	 * The int counts become text by concatenation, so a 0 becomes "0", which addPairIfNotEmpty
	 * still sends. Example: counts 3, 2 and 1 become "3", "2" and "1". city_id and account stay
	 * null and are dropped from trans2NameValue, and community_id keeps its default "0".
	 */
	public HouseSaleAddDetail transfor2HouseSaleAddDetail() {
		HouseSaleAddDetail addDetail = new HouseSaleAddDetail();
		addDetail.setUid(getUid());
		addDetail.setRoom_count(""+getRoom_count());
		addDetail.setHall_count(""+getHall_count());
		addDetail.setWashroom_count(""+getWashroom_count());
		addDetail.setExpect_price(getExpect_price());
		addDetail.setCommunity(getCommunity());

		return addDetail;
	}

}
