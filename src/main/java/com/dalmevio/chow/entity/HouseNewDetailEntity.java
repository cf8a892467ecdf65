/*
 * Holds a housing project's detail record (location, prices, building figures, families and
 * photos) and serves it to the detail title view through DetailTitleView.ITitleEntity. Fields are
 * filled through the setters. The ...Text and Context-taking getters turn them into display
 * strings, and they return null for empty or non-positive values so the caller can leave those
 * rows out. createNewHouseEntity and getHouseBuyEntity copy fields into NewHouseEntity and
 * HouseBuyDetailEntity. The families list supplies the area and count given to the title view,
 * while the average-related title methods answer fixed null or false values.
 */
package com.dalmevio.chow.entity;

import android.content.Context;
import android.text.TextUtils;

import com.dalmevio.chow.R;
import com.dalmevio.chow.constant.EALLParameters;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.views.DetailTitleView;

import java.io.Serializable;
import java.util.ArrayList;

public class HouseNewDetailEntity implements ParserEntity, DetailTitleView.ITitleEntity,Serializable {


	/**
	 * project_no :
	 * project_name :
	 * city_id :
	 * city :
	 * district_id :
	 * district :
	 * region_id : ,
	 * region : ,
	 * average_price : ,
	 * discount : ,
	 * address : ,
	 * open_time : ,
	 * close_time : ,
	 * check_in_time : ,
	 * property_type : ,
	 * building_type : ,
	 * building_area : ,
	 * floor_area : ,
	 * property_limit : ,
	 * decoration : ,
	 * property_company : ,
	 * property_fee : ,
	 * developer : ,
	 * plot_ratio : ,
	 * green_ratio : ,
	 * users_count : ,
	 * parking_count : ,
	 * project_introduce : ,
	 * scene_discount : ,
	 * cooperative_planning : ,
	 * selling_point : ,
	 * activity : ,
	 * phone : ,
	 * water : ,
	 * electricity : ,
	 * water_electricity : ,
	 * heating : ,
	 * cover_photo : ,
	 * photo_count : ,
	 * order : ,
	 * deleted : ,
	 * create_time : ,
	 * update_time : ,
	 * focused : ,
	 * id : ,
	 * families : "families": [
	 * {
	 * id : ,
	 * house_newplate_id : ,
	 * area : ,
	 * plate : ,
	 * }
	 * ],
	 * photos :
	 * "photos": [
	 * {
	 * id : ,
	 * photo : ,
	 * order : ,
	 * deleted : ,
	 * create_time : ,
	 * update_time : ,
	 * item_id : ,
	 * item_type : ,
	 * }
	 * ]
	 */
	private String projectNo;
	private String projectName;
	private int cityId;
	private String city;
	private int districtId;
	private String district;
	private int regionId;
	private String region;
	/**
	 * Kept as a double. getTitlePrice hides it when it is zero or below, createNewHouseEntity
	 * copies it through String.valueOf, and getHouseBuyEntity divides it by 10000.
	 */
	private double averagePrice;
	private String discount;
	private String address;
	private String openTime;
	private String closeTime;
	private String checkInTime;
	private String propertyType;
	private String buildingType;
	private String buildingArea;
	private String floorArea;
	private String propertyLimit;
	private String decoration;
	private String propertyCompany;
	private String propertyFee;
	private String developer;
	private String plotRatio;
	private String greenRatio;
	private int usersCount;
	private String parkingCount;
	private String projectIntroduce;
	private String sceneDiscount;
	private String cooperativePlanning;
	private String sellingPoint;
	private String activity;
	private String phone;
	private String water;
	private String electricity;
	private String waterElectricity;
	private String heating;
	private String coverPhoto;
	private String photoCount;
	private int order;
	private int deleted;
	/**
	 * createTime and updateTime are longs that createNewHouseEntity copies unchanged.
	 */
	private long createTime;
	private long updateTime;
	private int focused;
	/**
	 * Set only through setUid; neither conversion method copies it.
	 */
	private String uid;
	private String id;
	/**
	 * id : 52fcfd8c6e1f5a46b000023e
	 * house_newplate_id : 7
	 * area : 76ã¡
	 * plate :
	 * {"mor","56"}
	 */

	private ArrayList<FamilyEntity> families;
	/**
	 * id : 53758ce2fc5ce5f5d53a2d3d
	 * photo : 53758ce2fc5ce5f5d53a2d3f.jpg
	 * order : 1
	 * deleted : 1
	 * create_time : 1400468706
	 * update_time : 1760064000
	 * item_id : 52fcfd8c6e1f5a46b000023e
	 * item_type : 3
	 */

	private ArrayList<PhotoNewEntity> photos;

	/**
	 * Copies the scalar fields into a fresh NewHouseEntity. City id, district id, average price
	 * and user count become strings through String.valueOf, e.g. average price 12000.0 becomes
	 * "12000.0" and city id 1 becomes "1". Families, photos and uid are left out, so the copy
	 * carries no list data.
	 */
	public NewHouseEntity createNewHouseEntity() {
		NewHouseEntity newHouseEntity = new NewHouseEntity();
		newHouseEntity.setProject_no(getProject_no());
		newHouseEntity.setProject_name(getProject_name());
		newHouseEntity.setCity_id(String.valueOf(getCity_id()));
		newHouseEntity.setCity(getCity());
		newHouseEntity.setDistrict_id(String.valueOf(getDistrict_id()));
		newHouseEntity.setDistrict(getDistrict());
		newHouseEntity.setRegion(getRegion());
		newHouseEntity.setRegion_id(getRegion_id());
		newHouseEntity.setAverage_price(String.valueOf(getAverage_price()));
		newHouseEntity.setDiscount(getDiscount());
		newHouseEntity.setAddress(getAddress());
		newHouseEntity.setOpen_time(getOpen_time());
		newHouseEntity.setClose_time(getClose_time());
		newHouseEntity.setCheck_in_time(getCheck_in_time());
		newHouseEntity.setProperty_type(getProperty_type());
		newHouseEntity.setBuilding_type(getBuilding_type());
		newHouseEntity.setBuilding_area(getBuilding_area());
		newHouseEntity.setFloor_area(getFloor_area());
		newHouseEntity.setProperty_limit(getProperty_limit());
		newHouseEntity.setDecoration(getDecoration());
		newHouseEntity.setProperty_company(getProperty_company());
		newHouseEntity.setProperty_fee(getProperty_fee());
		newHouseEntity.setDeveloper(getDeveloper());
		newHouseEntity.setPlot_ratio(getPlot_ratio());
		newHouseEntity.setGreen_ratio(getGreen_ratio());
		newHouseEntity.setUsers_count(String.valueOf(getUsers_count()));
		newHouseEntity.setParking_count(getParking_count());
		newHouseEntity.setProject_introduce(getProject_introduce());
		newHouseEntity.setScene_discount(getScene_discount());
		newHouseEntity.setCooperative_planning(getCooperative_planning());
		newHouseEntity.setSelling_point(getSelling_point());
		newHouseEntity.setActivity(getActivity());
		newHouseEntity.setPhone(getPhone());
		newHouseEntity.setWater(getWater());
		newHouseEntity.setElectricity(getElectricity());
		newHouseEntity.setWater_electricity(getWater_electricity());
		newHouseEntity.setHeating(getHeating());
		newHouseEntity.setCover_photo(getCover_photo());
		newHouseEntity.setPhoto_count(getPhoto_count());
		newHouseEntity.setOrder(getOrder());
		newHouseEntity.setDeleted(getDeleted());
		newHouseEntity.setCreate_time(getCreate_time());
		newHouseEntity.setUpdate_time(getUpdate_time());
		newHouseEntity.setFocused(getFocused());
		newHouseEntity.setId(getId());
		return newHouseEntity;
	}

	public String getActivity() {
		return activity;
	}

	public String getAddress() {
		return address;
	}

	/**
	 * Only the first family's area is used. Null or empty families give 0, so the title view gets
	 * a number even without family data.
	 */
	@Override
	public double getAreaFamilies() {
		if(getFamilies()!=null&&getFamilies().size()>0){
			return getFamilies().get(0).getArea();
		}
		return 0;
	}

	public double getAverage_price() {
		return averagePrice;
	}

	/**
	 * A null or empty building area gives null. Otherwise the text from
	 * FormatUtil.getNoDecimalString gets "㎡" appended.
	 */
	public String getBuildingAreaText(){
		return  TextUtils.isEmpty(buildingArea) ? null : FormatUtil.getNoDecimalString(buildingArea) + "㎡";
	}
	public String getBuilding_area() {
		return buildingArea;
	}

	public String getBuilding_type() {
		return buildingType;
	}

	public String getCheck_in_time() {
		return checkInTime;
	}

	/**
	 * Maps an empty check-in time to null too, so "" and null both tell the caller there is
	 * nothing to show.
	 */
	public String getCheckinTimeText(){
		return TextUtils.isEmpty(checkInTime) ? null : checkInTime;
	}
	public String getCity() {
		return city;
	}

	public int getCity_id() {
		return cityId;
	}

	public String getClose_time() {
		return closeTime;
	}

	public String getCooperative_planning() {
		return cooperativePlanning;
	}

	public String getCover_photo() {
		return coverPhoto;
	}

	public long getCreate_time() {
		return createTime;
	}

	public String getDecoration() {
		return decoration;
	}

	public int getDeleted() {
		return deleted;
	}

	public String getDeveloper() {
		return developer;
	}

	public String getDiscount() {
		return discount;
	}

	public String getDistrict() {
		return district;
	}

	public int getDistrict_id() {
		return districtId;
	}

	public String getElectricity() {
		return electricity;
	}

	public ArrayList<FamilyEntity> getFamilies() {
		return families;
	}
	/**
	 * Null families count as zero rather than throwing.
	 */
	@Override
	public int getFamiliesSize() {
		if(getFamilies()!=null){
			return getFamilies().size();
		}
		return 0;
	}

	/**
	 * Builds a fixed feature line from four string resources, with two spaces after each of the
	 * first three. No field of the entity is read, so every project gets the same text.
	 */
	public String getFeature(Context context) {
		String feature = context.getString(R.string.house_common_feature) + "  ";
		String plateFeature = context.getString(R.string.house_plate_feature) + "  ";
		String propertyLimitFeature = context.getString(R.string.house_70_property_feature) + "  ";
		String mustFeature = context.getString(R.string.house_blank_feature);
		return feature + plateFeature + propertyLimitFeature + mustFeature;
	}

	public String getFloor_area() {
		return floorArea;
	}

	public String getFloorAreaText(){
		return TextUtils.isEmpty(floorArea)?null:FormatUtil.getNoDecimalString(floorArea)+"㎡";
	}
	public int getFocused() {
		return focused;
	}

	public String getGreen_ratio() {
		return greenRatio;
	}

	/**
	 * Green ratio follows the same empty-to-null rule as the area texts but gets "%" instead of
	 * "㎡".
	 */
	public String getGreenRatioText(){
		return TextUtils.isEmpty(greenRatio)?null:FormatUtil.getNoDecimalString(greenRatio)+"%";
	}
	public String getHeating() {
		return heating;
	}

	public String getId() {
		return id;
	}

	public String getOpenTimeText(){
		return TextUtils.isEmpty(openTime)?null:openTime;
	}
	public String getOpen_time() {
		return openTime;
	}

	public int getOrder() {
		return order;
	}

	public String getParking_count() {
		return parkingCount;
	}

	public String getPhone() {
		return phone;
	}

	public String getPhoto_count() {
		return photoCount;
	}

	public ArrayList<PhotoNewEntity> getPhotos() {
		return photos;
	}

	public String getPlot_ratio() {
		return plotRatio;
	}

	/**
	 * Plot ratio is formatted with no unit appended.
	 */
	public String getPlotRatioText(){
		return TextUtils.isEmpty(plotRatio)?null:FormatUtil.getNoDecimalString(plotRatio);
	}
	public String getProject_introduce() {
		return projectIntroduce;
	}

	public String getProject_name() {
		return projectName;
	}

	public String getProject_no() {
		return projectNo;
	}

	/**
	 * The fee must be non-empty, parse as a double and be above zero. "0", "-1" and "abc" all give
	 * null, and the NumberFormatException from a non-numeric value is caught here so that value
	 * never reaches the formatter. A value such as "0.55" is then placed into property_fee_unit.
	 */
	public String getPropertyFeeText(Context context) {
		// 物业费：0.55元/平米/月
		if(TextUtils.isEmpty(propertyFee)){
			return null;
		}
		try {
			if(Double.parseDouble(propertyFee)<=0){
				return null;
			}
		} catch (NumberFormatException e) {
			return null;
		}
		return context.getString(R.string.property_fee_unit,FormatUtil.getNoDecimalString(propertyFee));
	}

	/**
	 * Appends "年" only when the text lacks it, so "70" becomes "70年" while "70年" stays as it is.
	 * Null or empty gives null.
	 */
	public String getPropertyLimitText() {
		return TextUtils.isEmpty(propertyLimit) ? null : (propertyLimit.contains("年") ? propertyLimit : propertyLimit + "年");
	}

	public String getProperty_company() {
		return propertyCompany;
	}

	public String getProperty_fee() {
		return propertyFee;
	}

	public String getProperty_limit() {
		return propertyLimit;
	}

	public String getProperty_type() {
		return propertyType;
	}

	public String getRegion() {
		return region;
	}

	public int getRegion_id() {
		return regionId;
	}

	public String getScene_discount() {
		return sceneDiscount;
	}

	public String getSelling_point() {
		return sellingPoint;
	}

	/**
	 * The average-related title methods (this one through isShowAverageInfo) all answer null or
	 * false for this entity.
	 */
	@Override
	public String getTitleAverage(Context context) {
		return null;
	}

	@Override
	public String getTitleAverageExplain(Context context) {
		return null;
	}

	@Override
	public String getTitleAverageState() {
		return null;
	}

	@Override
	public boolean isShowTitleAverage() {
		return false;
	}

	@Override
	public boolean isShowAverageInfo() {
		return false;
	}

	@Override
	public String getTitleCommunity() {
		return getProject_name();
	}

	/**
	 * Always "0" here, where HouseRentDetailEntity answers null.
	 */
	@Override
	public String getTitleCalculateNum() {
		return "0";
	}

	/**
	 * A discount that is empty or only whitespace gives null. A non-blank one is returned
	 * untrimmed, with its surrounding spaces kept.
	 */
	@Override
	public String getTitleDiscount() {
		if (!TextUtils.isEmpty(getDiscount()) && !TextUtils.isEmpty(getDiscount().trim())) {
			return getDiscount();
		} else {
			return null;
		}
	}

	/**
	 * An average price of zero or below gives null. Otherwise it goes through
	 * FormatUtil.getNoDecimalString into averrage_price_yuan_unit.
	 */
	@Override
	public String getTitlePrice(Context context) {
		return (getAverage_price() <= 0) ? null : context.getString(R.string.averrage_price_yuan_unit, FormatUtil.getNoDecimalString(getAverage_price()));
	}

	/**
	 * Returns the EALLParameters name constant for this entity type, which differs from the
	 * houseRentDetailEntityName returned by the rent detail entity.
	 */
	@Override
	public String getType() {
		return EALLParameters.houseNewDetailEntityName;
	}

	public String getUid() {
		return uid;
	}

	public long getUpdate_time() {
		return updateTime;
	}

	public int getUsers_count() {
		return usersCount;
	}

	public String getWater() {
		return water;
	}

	public String getWater_electricity() {
		return waterElectricity;
	}

	public void setActivity(String activity) {
		this.activity = activity;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Non-positive values are accepted here; getTitlePrice turns them into null.
	 */
	public void setAverage_price(double averagePrice) {
		this.averagePrice = averagePrice;
	}

	public void setBuilding_area(String buildingArea) {
		this.buildingArea = buildingArea;
	}

	public void setBuilding_type(String buildingType) {
		this.buildingType = buildingType;
	}

	public void setCheck_in_time(String checkInTime) {
		this.checkInTime = checkInTime;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCity_id(int cityId) {
		this.cityId = cityId;
	}

	public void setClose_time(String closeTime) {
		this.closeTime = closeTime;
	}

	public void setCooperative_planning(String cooperativePlanning) {
		this.cooperativePlanning = cooperativePlanning;
	}

	public void setCover_photo(String coverPhoto) {
		this.coverPhoto = coverPhoto;
	}

	public void setCreate_time(long createTime) {
		this.createTime = createTime;
	}

	public void setDecoration(String decoration) {
		this.decoration = decoration;
	}

	public void setDeleted(int deleted) {
		this.deleted = deleted;
	}

	public void setDeveloper(String developer) {
		this.developer = developer;
	}

	public void setDiscount(String discount) {
		this.discount = discount;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setDistrict_id(int districtId) {
		this.districtId = districtId;
	}

	public void setElectricity(String electricity) {
		this.electricity = electricity;
	}

	/**
	 * The list is stored as given, and getAreaFamilies and getFamiliesSize read it directly, so
	 * later changes the caller makes to it show through.
	 */
	public void setFamilies(ArrayList<FamilyEntity> families) {
		this.families = families;
	}

	public void setFloor_area(String floorArea) {
		this.floorArea = floorArea;
	}

	public void setFocused(int focused) {
		this.focused = focused;
	}

	public void setGreen_ratio(String greenRatio) {
		this.greenRatio = greenRatio;
	}

	public void setHeating(String heating) {
		this.heating = heating;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOpen_time(String openTime) {
		this.openTime = openTime;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setParking_count(String parkingCount) {
		this.parkingCount = parkingCount;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPhoto_count(String photoCount) {
		this.photoCount = photoCount;
	}

	/**
	 * Stored as given; createNewHouseEntity does not carry photos across.
	 */
	public void setPhotos(ArrayList<PhotoNewEntity> photos) {
		this.photos = photos;
	}

	public void setPlot_ratio(String plotRatio) {
		this.plotRatio = plotRatio;
	}

	public void setProject_introduce(String projectIntroduce) {
		this.projectIntroduce = projectIntroduce;
	}

	public void setProject_name(String projectName) {
		this.projectName = projectName;
	}

	public void setProject_no(String projectNo) {
		this.projectNo = projectNo;
	}

	public void setProperty_company(String propertyCompany) {
		this.propertyCompany = propertyCompany;
	}

	/**
	 * Any string is accepted. getPropertyFeeText parses and checks it again on each call.
	 */
	public void setProperty_fee(String propertyFee) {
		this.propertyFee = propertyFee;
	}

	/**
	 * The value may already end in "年"; getPropertyLimitText avoids doubling it.
	 */
	public void setProperty_limit(String propertyLimit) {
		this.propertyLimit = propertyLimit;
	}

	public void setProperty_type(String propertyType) {
		this.propertyType = propertyType;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public void setRegion_id(int regionId) {
		this.regionId = regionId;
	}

	public void setScene_discount(String sceneDiscount) {
		this.sceneDiscount = sceneDiscount;
	}

	public void setSelling_point(String sellingPoint) {
		this.sellingPoint = sellingPoint;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUpdate_time(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setUsers_count(int usersCount) {
		this.usersCount = usersCount;
	}

	public void setWater(String water) {
		this.water = water;
	}

	public void setWater_electricity(String waterElectricity) {
		this.waterElectricity = waterElectricity;
	}

	/**
	 * Builds a partial HouseBuyDetailEntity. Unit price is the average price divided by 10000 and
	 * turned into text, e.g. 35000.0 gives "3.5". Community is the project name and address joined
	 * with no separator, and a null part shows as "null" through string concatenation. Region,
	 * district name and decoration are set to empty strings.
	 */
	public HouseBuyDetailEntity getHouseBuyEntity() {
		HouseBuyDetailEntity houseBuyDetailEntity = new HouseBuyDetailEntity();
		houseBuyDetailEntity.setId(getId());
		houseBuyDetailEntity.setRegion("");
		houseBuyDetailEntity.setDistrict_name("");
		houseBuyDetailEntity.setUnit_price("" + (getAverage_price() / 10000));
		houseBuyDetailEntity.setCommunity(getProject_name() + getAddress());
		houseBuyDetailEntity.setDecoration("");
		return houseBuyDetailEntity;
	}
}
