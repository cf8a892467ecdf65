/*
 * Holds a rental listing's detail record and serves it to the detail title view through
 * DetailTitleView.ITitleEntity. Fields are filled through setters. Display getters build the
 * floor, lift-to-room, area and rent texts, returning null when the source is empty so the caller
 * can hide that row. createRentHouseListEntity and getHouseBuyEntity copy subsets of fields into
 * RentHouseListEntity and HouseBuyDetailEntity. The recommended listings are handed back typed as
 * the caller's chosen IHouseList subtype, and the title-average and families methods answer fixed
 * null, false or zero values.
 */
package com.dalmevio.chow.entity;

import android.content.Context;

import com.dalmevio.chow.R;
import com.dalmevio.chow.constant.EALLParameters;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.views.DetailTitleView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HouseRentDetailEntity implements ParserEntity, DetailTitleView.ITitleEntity,Serializable {


    /**
     * id : 524127802b73ca5ea0000000
     * city_id : 1
     * community_id : 2
     * building_id : 5357b49f5e1b6c09eb1610fd
     * city_name : 北京
     * district_name : 丰台区
     * region : 花乡地区
     * community : 红树湾
     * area : 1
     * decoration : 精装
     * direction : 南
     * rent_price : 2
     * room : 2
     * living_room : 3
     * washroom : 4
     * purpose : 住宅
     * balconies : 有
     * kitchens : 开放
     * floor : 2
     * top_floor : 4
     * built_year : 2000
     * photos : [{"id":"5265d2ecfc5ce546de00001e","building_id":"5264b4a42b73ca2c50000001","house_id":"525bbc7c92b1ae6f81000004","created_by_id":"5263a94a5e1b6c5353000009","deleted":0,"photo":"5265d2ecfc5ce546de00001d.png","zoom_photo":"5265d2ecfc5ce546de00001d.png,5265d2ecfc5ce546de00001d.v1_3.png,5265d2ecfc5ce546de00001d.v2_3.png","order":0,"created_at":1382682860,"updated_at":1382682860,"type":1,"content":""},{"id":"5265d2ecfc5ce546de00001f","building_id":"5264b4a42b73ca2c50000001","house_id":"525bbc7c92b1ae6f81000004","created_by_id":"5263a94a5e1b6c5353000009","deleted":0,"photo":"5265d2ecfc5ce546de00001e.png","zoom_photo":"5265d2ecfc5ce546de00001e.png,5265d2ecfc5ce546de00001e.v1_3.png,5265d2ecfc5ce546de00001e.v2_3.png","order":0,"created_at":1382682860,"updated_at":1382682860,"type":1,"content":""}]
     * agent : [{"citycode":"5284a4ae2b73ca6d5a000000","work_area_code":"52831d6d5e1b6cc99b000000","group_code":"52847b562b73ca6ebe000001","job_level":"高级经纪人","star_level":"☆☆☆☆☆","group_name":"第5组","city":"北京市","avatar":"/assets/user/hy_img.png"}]
     * isNew : 0//0 二手房  1  新楼盘
     * is_favorite : 1
     * if_deleted : 0
     * recommend_house : [{"id":"527771092b73ca42bf000000","community_id":2,"community":"芳古园","area":5,"decoration":"毛坯","rent_price":0,"room":1,"living_room":1,"washroom":1,"purpose":"住宅","balconies":"无","kitchens":"开放","floor":"","top_floor":"","direction":"南","city_id":1,"city_name":"天津","district_name":"南开区","region":"鞍山道","if_deleted":0,"is_favorite":0,"photos":[{"id":"5277710a2b73ca6e0e000002","building_id":"5264b4a42b73ca2c50000001","house_id":"527771072b73ca3bfd000003","created_by_id":"5263a94a5e1b6c5353000009","deleted":0,"photo":"5277710a2b73ca6e0e000001.png","zoom_photo":"5277710a2b73ca6e0e000001.png,5277710a2b73ca6e0e000001.v1_3.png,5277710a2b73ca6e0e000001.v2_3.png","order":0,"created_at":1383311626,"updated_at":1383311626,"type":1,"content":""},{"id":"5277710a2b73ca6e0e000004","building_id":"5264b4a42b73ca2c50000001","house_id":"527771072b73ca3bfd000003","created_by_id":"5263a94a5e1b6c5353000009","deleted":0,"photo":"5277710a2b73ca6e0e000003.png","zoom_photo":"5277710a2b73ca6e0e000003.png,5277710a2b73ca6e0e000003.v1_3.png,5277710a2b73ca6e0e000003.v2_3.png","order":0,"created_at":1383311626,"updated_at":1383311626,"type":1,"content":""}]},{"id":"5276bed0fc5ce5d61e00000d","community_id":2,"community":"芳古园","area":10,"decoration":"简装","rent_price":0,"room":1,"living_room":1,"washroom":1,"purpose":"住宅","balconies":"有","kitchens":"封闭","floor":"","top_floor":"","direction":"南","city_id":1,"city_name":"天津","district_name":"南开区","region":"鞍山道","if_deleted":0,"is_favorite":0,"photos":[{"id":"5276bed0fc5ce5d61e00000f","building_id":"5264b4a42b73ca2c50000001","house_id":"5276bed0fc5ce5d61e00000e","created_by_id":"5263a94a5e1b6c5353000009","deleted":0,"photo":"5276bed0fc5ce5d61e00000f.png","zoom_photo":"5276bed0fc5ce5d61e00000f.png,5276bed0fc5ce5d61e00000f.v1_3.png,5276bed0fc5ce5d61e00000f.v2_3.png","order":0,"created_at":1383281872,"updated_at":1383281872,"type":1,"content":""}]}]
     */


    private String id;
    private String area;
    private String balconies;
    private String decoration;
    private String kitchens;
    private String livingRoom;
    private String rentPrice;
    private String room;
    private String washroom;
    private String buildingId;
    private String buildingType;
    private String builtYear;
    /**
     * Text here, unlike the int city id of HouseNewDetailEntity; createRentHouseListEntity copies
     * it unchanged.
     */
    private String cityId;
    private String cityName;
    private String community;
    /**
     * Kept as text, but createRentHouseListEntity converts it with Integer.valueOf, so it must
     * hold a decimal integer by then.
     */
    private String communityId;
    private String direction;
    private String districtName;
    /**
     * floor and topFloor are read together by getFloor, which needs both non-empty.
     */
    private String floor;
    private String region;
    private String topFloor;
    private int ifDeleted;
    private int isFavorite;
    private int isNew;
    private String purpose;
    /**
     * lifts and rooms are read together by getLiftRoom. rooms is separate from room, which feeds
     * getRoomHallString.
     */
    private String lifts;
    private String rooms;
    /**
     * Stored as given; neither conversion method copies it.
     */
    private ArrayList<HouseBuyAgentEntity> agent;

    private ArrayList<PhotoEntity> photos;

    /**
     * Copies listing fields into a new RentHouseListEntity, leaving out photos, agent, floors,
     * built year, purpose, lifts, rooms and building data. Community id is parsed with
     * Integer.valueOf, so "2" becomes 2 while null or "" throws NumberFormatException.
     */
    public RentHouseListEntity createRentHouseListEntity() {
        RentHouseListEntity appraisalLetterEntity = new RentHouseListEntity();
        appraisalLetterEntity.setKitchens(getKitchens());
        appraisalLetterEntity.setDirection(getDirection());
        appraisalLetterEntity.setCity_name(getCity_name());
        appraisalLetterEntity.setCommunity(getCommunity());
        appraisalLetterEntity.setLiving_room(getLiving_room());
        appraisalLetterEntity.setDecoration(getDecoration());
        appraisalLetterEntity.setBalconies(getBalconies());
        appraisalLetterEntity.setWashroom(getWashroom());
        appraisalLetterEntity.setArea(getArea());
        appraisalLetterEntity.setRent_price(getRent_price());
        appraisalLetterEntity.setRoom(getRoom());
        appraisalLetterEntity.setCommunity_id(Integer.valueOf ((getCommunity_id())));
        appraisalLetterEntity.setCity_id(getCity_id());
        appraisalLetterEntity.setRegion(getRegion());
        appraisalLetterEntity.setDistrict_name(getDistrict_name());
        appraisalLetterEntity.setIf_deleted(getIf_deleted());
        appraisalLetterEntity.setId(getId());
        appraisalLetterEntity.setIs_favorite(getIs_favorite());
        appraisalLetterEntity.setIs_new(getIs_new());
        return appraisalLetterEntity;
    }


    public ArrayList<HouseBuyAgentEntity> getAgent() {
        return agent;
    }

    public String getArea() {
        return area;
    }

    /**
     * Rentals carry no families, so the area here is fixed at 0.0 and getFamiliesSize is fixed at
     * 0.
     */
    @Override
    public double getAreaFamilies() {
        return 0.0;
    }

    /**
     * The area goes through FormatUtil.getNoDecimalString and fills the square_meters resource.
     */
    public String getAreaString(Context context) {
        return context.getString(R.string.square_meters, FormatUtil.getNoDecimalString(getArea()));
    }

    public String getBalconies() {
        return balconies;
    }

    /**
     * Null whenever IsNullOrEmpty.isEmptyZero returns true for the built year; otherwise the raw
     * year text.
     */
    public String getBuildYear() {
        return IsNullOrEmpty.isEmptyZero(getBuilt_year()) ? null : getBuilt_year();
    }


    public String getBuilding_id() {
        return buildingId;
    }

    public String getBuilding_type() {
        return buildingType;
    }

    public String getBuilt_year() {
        return builtYear;
    }

    public String getCity_id() {
        return cityId;
    }

    public String getCity_name() {
        return cityName;
    }

    public String getCommunity() {
        return community;
    }

    public String getCommunity_id() {
        return communityId;
    }

    public String getDecoration() {
        return decoration;
    }

    public String getDirection() {
        return direction;
    }

    public String getDistrict_name() {
        return districtName;
    }

    @Override
    public int getFamiliesSize() {
        return 0;
    }

    public String getFloor() {
        // Joins the floor and the top floor: "2" and "4" give "2/4层". A missing or empty part
        // gives null, so callers can hide the row.
        if (floor == null || floor.isEmpty() || topFloor == null || topFloor.isEmpty()) {
            return null;
        }
        return floor + "/" + topFloor + "层";
    }

    /**
     * Copies id, region, district, community, built year and decoration. Unlike the
     * HouseNewDetailEntity version, no unit price is set.
     */
    public HouseBuyDetailEntity getHouseBuyEntity() {
        HouseBuyDetailEntity houseBuyDetailEntity = new HouseBuyDetailEntity();
        houseBuyDetailEntity.setId(getId());
        houseBuyDetailEntity.setRegion(getRegion());
        houseBuyDetailEntity.setDistrict_name(getDistrict_name());
        houseBuyDetailEntity.setCommunity(getCommunity());
        houseBuyDetailEntity.setBuilt_year(getBuilt_year());
        houseBuyDetailEntity.setDecoration(getDecoration());
        return houseBuyDetailEntity;
    }

    public String getId() {
        return id;
    }

    public int getIf_deleted() {
        return ifDeleted;
    }

    public int getIs_favorite() {
        return isFavorite;
    }

    public int getIs_new() {
        return isNew;
    }

    public String getKitchens() {
        return kitchens;
    }

    public String getLiftRoom() {
        // Rooms and lifts are checked before building the text. For example, lifts "2" and rooms "4"
        // give "2梯4户".
        return IsNullOrEmpty.isEmptyZero(getRooms()) || getLifts() == null || getLifts().isEmpty() ? null : getLifts() + "梯" + getRooms() + "户";
    }

    public String getLifts() {
        return lifts;
    }

    public String getLiving_room() {
        return livingRoom;
    }

    public ArrayList<PhotoEntity> getPhotos() {
        return photos;
    }

    public String getPurpose() {
        return purpose;
    }

    /**
     * Returns the stored list itself through an unchecked cast via the raw List type, so no
     * element is copied or checked. The caller's T is not checked here, and an element that is not
     * a T fails with ClassCastException only when it is read as T.
     */
    public <T extends IHouseList> List<T> getRecommendIhouse() {
        return (List<T>) (List) getRecommend_house();
    }

    /**
     * Holds the recommended listings; in this code it is filled only through setRecommend_house.
     */
    private List<RentHouseListEntity> recommendHouse;
    public List<RentHouseListEntity> getRecommend_house() {
        return recommendHouse;
    }

    public String getRegion() {
        return region;
    }

    public String getRent_price() {
        return rentPrice;
    }

    /**
     * Null when IsNullOrEmpty.isEmptyZero returns true for the rent. Otherwise the text from
     * FormatUtil.getNoDecimalString is followed by price_yuan_every_month_unit; getTitlePrice
     * builds the same string.
     */
    public String getRentalPrice(Context context){
        return IsNullOrEmpty.isEmptyZero(getRent_price())?null:FormatUtil.getNoDecimalString(getRent_price()).concat(context.getString(R.string.price_yuan_every_month_unit));
    }

    public String getRoom() {
        return room;
    }

    /**
     * Passes room, living room and washroom to FormatUtil.getRoomHallString in that order.
     */
    public String getRoomHallString() {
        return FormatUtil.getRoomHallString(getRoom(), getLiving_room(), getWashroom());
    }

    public String getRooms() {
        return rooms;
    }

    /**
     * The average-related title methods (this one through isShowAverageInfo) all answer null or
     * false for rentals.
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
        return getCommunity();
    }

    /**
     * Null here, where HouseNewDetailEntity answers "0".
     */
    @Override
    public String getTitleCalculateNum() {
        return null;
    }

    /**
     * No discount is offered to the title view for rentals.
     */
    @Override
    public String getTitleDiscount() {
        return null;
    }

    @Override
    public String getTitlePrice(Context context) {
        return IsNullOrEmpty.isEmptyZero(getRent_price())?null:FormatUtil.getNoDecimalString(getRent_price()).concat(context.getString(R.string.price_yuan_every_month_unit));
    }

    public String getTop_floor() {
        return topFloor;
    }

    /**
     * Returns houseRentDetailEntityName, which differs from the name returned by
     * HouseNewDetailEntity.
     */
    @Override
    public String getType() {
        return EALLParameters.houseRentDetailEntityName;
    }

    public String getWashroom() {
        return washroom;
    }

    public void setAgent(ArrayList<HouseBuyAgentEntity> agent) {
        this.agent = agent;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setBalconies(String balconies) {
        this.balconies = balconies;
    }

    public void setBuilding_id(String buildingId) {
        this.buildingId = buildingId;
    }

    public void setBuilding_type(String buildingType) {
        this.buildingType = buildingType;
    }

    /**
     * The year is stored raw. getBuildYear filters it, while getHouseBuyEntity copies it
     * unfiltered.
     */
    public void setBuilt_year(String builtYear) {
        this.builtYear = builtYear;
    }

    public void setCity_id(String cityId) {
        this.cityId = cityId;
    }

    public void setCity_name(String cityName) {
        this.cityName = cityName;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setCommunity_id(String communityId) {
        this.communityId = communityId;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setDistrict_name(String districtName) {
        this.districtName = districtName;
    }

    /**
     * getFloor reads floor and top floor together, so setting only one still yields null there.
     */
    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIf_deleted(int ifDeleted) {
        this.ifDeleted = ifDeleted;
    }

    public void setIs_favorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setIs_new(int isNew) {
        this.isNew = isNew;
    }

    public void setKitchens(String kitchens) {
        this.kitchens = kitchens;
    }

    /**
     * getLiftRoom checks lifts only for null or empty, so a lifts value of "0" still produces
     * text, while rooms goes through isEmptyZero.
     */
    public void setLifts(String lifts) {
        this.lifts = lifts;
    }

    public void setLiving_room(String livingRoom) {
        this.livingRoom = livingRoom;
    }

    public void setPhotos(ArrayList<PhotoEntity> photos) {
        this.photos = photos;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    /**
     * The list is stored as given, and getRecommendIhouse returns this same object, so changes
     * made through either reference are visible to both.
     */
    public void setRecommend_house(List<RentHouseListEntity> recommendHouse) {
        this.recommendHouse = recommendHouse;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Rent is kept as unparsed text. getRentalPrice and getTitlePrice decide on each call whether
     * it is shown.
     */
    public void setRent_price(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    /**
     * getLiftRoom uses rooms, and its text appears only when IsNullOrEmpty.isEmptyZero returns
     * false for it.
     */
    public void setRooms(String rooms) {
        this.rooms = rooms;
    }

    public void setTop_floor(String topFloor) {
        this.topFloor = topFloor;
    }

    public void setWashroom(String washroom) {
        this.washroom = washroom;
    }

}
