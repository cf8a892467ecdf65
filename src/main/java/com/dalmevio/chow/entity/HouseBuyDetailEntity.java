/*
 * Holds the full detail of one second-hand listing and turns it into display text and into other
 * listing models. As a DetailTitleView.ITitleEntity it supplies title, price and average strings,
 * several of them fixed constants. Formatters such as getFloor, getLiftRoom and getBuildYear
 * return null when their parts are missing, so a view can hide the row. createErpHouseListEntity
 * and createSaleHouseListEntity build new objects on each call: the first parses numeric strings,
 * the second copies them as text. Most numbers from the data are kept as Strings, while room
 * counts and flags are ints.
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

public class HouseBuyDetailEntity implements ParserEntity, DetailTitleView.ITitleEntity, Serializable {

    private int is_new;


    /**
     * building_id, room_id and community_id are String ids here, unlike the int ids of
     * HouseBuyDetailCommunityHouseEntity.
     */
    private String building_id;
    private String room_id;


    /**
     * unit_price is text: getTitleAverage formats it as it is, and createErpHouseListEntity parses
     * it to a double.
     */
    private String unit_price;

    private int city_id;

    private int is_favorite;

    private String community_id;


    private String id;
    private String floor;

    private String purpose;

    private String city_name;

    /**
     * avg_price_diff is text that createErpHouseListEntity parses into sale_price_diff only when
     * it is not null.
     */
    private String avg_price_diff;
    private String lifts;
    private int community_house_count;
    private String top_floor;
    private String decoration;
    private String direction;
    private String building_type;


    /**
     * sale_price is text; getTitlePrice treats null and "0" as no price and "-1" as the
     * price_discuss case.
     */
    private String sale_price;


    private String region;

    /**
     * rooms is text read by getLiftRoom, separate from the int room count that getHouseType uses.
     */
    private String rooms;
    private int living_room;

    private int kitchens;

    private int room;

    private String district_name;
    private String community;
    /**
     * area is text that createErpHouseListEntity parses and createSaleHouseListEntity copies
     * unchanged.
     */
    private String area;
    private String built_year;

    private int washroom;
    private int balconies;
    /**
     * floor_code is an int kept apart from the floor text and is not used by getFloor.
     */
    private int floor_code;
    /**
     * is_reservation and appointment_info are plain stored values; no method here reads them
     * together.
     */
    private int is_reservation;
    private AppointmentInfoEntity appointment_info;

    public void setFloor_code(int floor_code) {
        this.floor_code = floor_code;
    }

    public int getFloor_code() {
        return floor_code;
    }

    public AppointmentInfoEntity getAppointment_info() {
        return appointment_info;
    }

    public void setAppointment_info(AppointmentInfoEntity appointment_info) {
        this.appointment_info = appointment_info;
    }

    /**
     * The report, recommendation, photo and visit fields are stored as given; no method here fills
     * or copies them.
     */
    private RptCountDataEntity rpt_count;
    private RepTrend rpt_trend;
    private List<SaleHouseListEntity> recommend_house;

    public List<HouseBuyDetailCommunityHouseEntity> getCommunity_house_list() {
        return community_house_list;
    }

    public void setCommunity_house_list(List<HouseBuyDetailCommunityHouseEntity> community_house_list) {
        this.community_house_list = community_house_list;
    }

    /**
     * Declared protected, unlike the other fields, so subclasses and same-package code can reach
     * the list without its accessors.
     */
    protected List<HouseBuyDetailCommunityHouseEntity> community_house_list;
    private ArrayList<PhotoEntity> photos;

    private ArrayList<SecondBuyHouseAgentVisistEntity> visit_list;
    /**
     * if_deleted is copied to SaleHouseListEntity but not to ErpHouseListEntity.
     */
    private int if_deleted;


    public void setIs_reservation(int is_reservation) {
        this.is_reservation = is_reservation;
    }

    public int getIs_reservation() {
        return is_reservation;
    }


    public void setWashroom(int washroom) {
        this.washroom = washroom;
    }

    public void setBalconies(int balconies) {
        this.balconies = balconies;
    }

    public void setKitchens(int kitchens) {
        this.kitchens = kitchens;
    }

    public int getBalconies() {
        return balconies;
    }

    public int getKitchens() {
        return kitchens;
    }

    public int getWashroom() {
        return washroom;
    }

    public void setBuilt_year(String built_year) {
        this.built_year = built_year;
    }

    public String getBuilt_year() {
        return built_year;
    }

    /*Title实体的一些方法*/
    public String getTitleName() {
        return community;
    }

    @Override
    public String getTitleCommunity() {
        return getCommunity();
    }

    /**
     * Most title methods from here to getTitleDiscount return fixed values whatever the fields
     * hold: count "0", no title average, average info shown, zero families and area, and a null
     * discount.
     */
    @Override
    public String getTitleCalculateNum() {
        return "0";
    }

    /**
     * Reports community_house_count, the same value as getCommunity_house_count.
     */
    public int getHouseCount() {
        return community_house_count;
    }

    @Override
    public boolean isShowTitleAverage() {
        return false;
    }

    @Override
    public boolean isShowAverageInfo() {
        return true;
    }

    @Override
    public int getFamiliesSize() {
        return 0;
    }

    @Override
    public double getAreaFamilies() {
        return 0;
    }

    @Override
    public String getTitleAverageState() {
        return "暂无平均数据";
    }

    /**
     * Formats unit_price into the house_unit_price resource; a null unit_price is passed to the
     * formatter as is.
     */
    @Override
    public String getTitleAverage(Context mContext) {
        return mContext.getString(R.string.house_unit_price, getUnit_price());
    }

    /**
     * The explanation text comes from a fixed resource and ignores the fields.
     */
    @Override
    public String getTitleAverageExplain(Context mContext) {
        return mContext.getString(R.string.house_average_equal_unit);
    }

    @Override
    public String getTitleDiscount() {
        return null;
    }

    /**
     * Returns null when sale_price is null or "0". A value of "-1" gives the price_discuss
     * resource, and any other value goes through FormatUtil.getNoDecimalString into the
     * price_wanyuan resource.
     */
    @Override
    public String getTitlePrice(Context mContext) {
        if (getSale_price()!=null&&!getSale_price().equals("0") )
        return getSale_price().equals("-1")?mContext.getString(R.string.price_discuss):mContext.getString(R.string.price_wanyuan, FormatUtil.getNoDecimalString
                (String.valueOf(getSale_price())));
       else
        return null;
    }

    /**
     * Always returns the EALLParameters.TYPE_HOUSE_BUY constant.
     */
    @Override
    public String getType() {
        return EALLParameters.TYPE_HOUSE_BUY;
    }

    /**
     * Returns null whenever IsNullOrEmpty.isEmptyZero is true for built_year; otherwise it returns
     * built_year unchanged.
     */
    public String getBuildYear() {
        return IsNullOrEmpty.isEmptyZero(getBuilt_year()) ? null : getBuilt_year();
    }

    public String getFloor() {
        // Joins both parts: floor "5" and top_floor "18" give "5/18层". A missing or empty part
        // gives null, so callers can hide the row.
        if (floor == null || floor.isEmpty() || top_floor == null || top_floor.isEmpty()) {
            return null;
        }
        return floor + "/" + top_floor + "层";
    }

    public String getDirection() {
        return direction;
    }

    /**
     * Only room, living_room and washroom feed the text; kitchens and balconies are left out.
     */
    public String getHouseType() {
        return FormatUtil.getRoomHallString(getRoom(), getLiving_room(), getWashroom());
    }

    public String getLiftRoom() {
        // When rooms is empty or zero, or lifts is missing, this returns null. Lifts "2" with
        // rooms "4" gives "2梯4户".
        return IsNullOrEmpty.isEmptyZero(getRooms()) || getLifts() == null || getLifts().isEmpty() ? null : getLifts() + "梯" + getRooms() + "户";
    }

    /**
     * Returns an empty string, not null, unless is_new is exactly 1; in that case it holds the
     * new-feature label followed by two spaces.
     */
    public String getFeature(Context mContext) {
        StringBuilder builder = new StringBuilder();
        if (getIs_new() == 1) {
            builder.append(mContext.getString(R.string.house_new_feature) + "  ");
        }
        return builder.toString();
    }

    /**
     * Passes the area text through FormatUtil.getNoDecimalString before placing it in the
     * square_meters resource.
     */
    public String getBuildingArea(Context mContext) {
        return mContext.getString(R.string.square_meters, FormatUtil.getNoDecimalString(getArea()));
    }

    /**
     * 将二手房详情实体转换成通用model二手房model
     */
    public ErpHouseListEntity createErpHouseListEntity() {
        // A new entity is built on each call, so later changes to this object don't reach it.
        ErpHouseListEntity entity = new ErpHouseListEntity();
        entity.setSale_price(getSale_price() + "");
        // Area, unit_price and avg_price_diff are parsed with Double.parseDouble. A null unit_price
        // or avg_price_diff is left unset, a null area throws NullPointerException, and a value
        // that is not numeric throws NumberFormatException.
        entity.setBuilding_area(Double.parseDouble(getArea()));
        // Fields are renamed on the way: region goes to biz_area and direction to towards. The int
        // room and living_room counts become text, so room 3 gives room_count "3".
        entity.setBiz_area(getRegion());
        entity.setRoom_count(getRoom() + "");
        entity.setCommunity(getCommunity());
        entity.setDistrict(getDistrict_name());
        entity.setId(getId());
        entity.setHall_count(getLiving_room() + "");
        entity.setTowards(getDirection());
        entity.setId(getId() + "");
        // is_favorite is copied as the int flag with no mapping.
        entity.setFavorites(getIs_favorite());
        if (getUnit_price() != null)
            entity.setSale_price_unit(Double.parseDouble(getUnit_price()));
        if (getAvg_price_diff() != null)
            entity.setSale_price_diff(Double.parseDouble(getAvg_price_diff()));
        return entity;
    }

    /**
     * Unlike createErpHouseListEntity, nothing is parsed here. String fields such as sale_price,
     * area and unit_price are copied as text, and int counts become text through String.valueOf,
     * so kitchens 1 gives "1". Floor, lifts, photos, rpt_count and rpt_trend are not copied.
     */
    public SaleHouseListEntity createSaleHouseListEntity(){
        SaleHouseListEntity entity=new SaleHouseListEntity();
        entity.setDirection(getDirection());
        entity.setKitchens(String.valueOf(getKitchens()));
        entity.setCity_name(getCity_name());
        entity.setSale_price(getSale_price());
        entity.setCommunity(getCommunity());
        entity.setLiving_room(String.valueOf(getLiving_room()));
        entity.setDecoration(getDecoration());
        entity.setBalconies(String.valueOf(getBalconies()));
        entity.setWashroom(String.valueOf(getWashroom()));
        entity.setArea(getArea());
        entity.setId(getId());
        entity.setRoom(String.valueOf(getRoom()));
        entity.setCity_id(String.valueOf(getCity_id()));
        entity.setRegion(getRegion());
        entity.setDistrict_name(getDistrict_name());
        entity.setIf_deleted(getIf_deleted());
        entity.setId(getId());
        entity.setIs_favorite(getIs_favorite());
        entity.setUnit_price(getUnit_price());
        entity.setIs_new(getIs_new());
        return entity;

    }

    public String getCommunityName() {
        return community;
    }

    public String getBuilding_type() {
        return building_type;
    }

    public String getArea() {
        return area;
    }

    public String getCommunityId() {
        return community_id;
    }

    public String getAvg_price_diff() {
        return avg_price_diff;
    }

    public String getRooms() {
        return rooms;
    }

    /**
     * The double cast through a raw List is unchecked and the list still holds SaleHouseListEntity
     * elements. Callers must pick a T those elements are, or reading one fails with
     * ClassCastException; a null list comes back as null.
     */
    public <T extends IHouseList> List<T> getRecommendIHouse() {
        return (List<T>) (List) recommend_house;
    }

    public String getRegion() {
        return region;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getBuilding_id() {
        return building_id;
    }

    public int getIs_new() {
        return is_new;
    }

    public RepTrend getRpt_trend() {
        return rpt_trend;
    }

    public String getSale_price() {
        return sale_price;
    }

    public String getPurpose() {
        return purpose;
    }

    public int getLiving_room() {
        return living_room;
    }

    public int getRoom() {
        return room;
    }

    public int getIs_favorite() {
        return is_favorite;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getTop_floor() {
        return top_floor;
    }

    public String getDecoration() {
        return decoration;
    }

    public String getCommunity() {
        return community;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getId() {
        return id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getLifts() {
        return lifts;
    }

    public int getCommunity_house_count() {
        return community_house_count;
    }

    public RptCountDataEntity getRpt_count() {
        return rpt_count;
    }

    public ArrayList<PhotoEntity> getPhotos() {
        return photos;
    }

    public ArrayList<SecondBuyHouseAgentVisistEntity> getVisit_list() {
        return visit_list;
    }

    /**
     * Same value as getCommunityId.
     */
    public String getCommunity_id() {
        return community_id;
    }

    public List<SaleHouseListEntity> getRecommend_house() {
        return recommend_house;
    }

    public int getIf_deleted() {
        return if_deleted;
    }


    public void setArea(String area) {
        this.area = area;
    }

    public void setAvg_price_diff(String avg_price_diff) {
        this.avg_price_diff = avg_price_diff;
    }

    public void setRooms(String rooms) {
        this.rooms = rooms;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setLiving_room(int living_room) {
        this.living_room = living_room;
    }

    public void setRoom(int room) {
        this.room = room;
    }

    public void setIs_favorite(int is_favorite) {
        this.is_favorite = is_favorite;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public void setTop_floor(String top_floor) {
        this.top_floor = top_floor;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setLifts(String lifts) {
        this.lifts = lifts;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public void setPhotos(ArrayList<PhotoEntity> photos) {
        this.photos = photos;
    }

    public void setRecommend_house(List<SaleHouseListEntity> recommend_house) {
        this.recommend_house = recommend_house;
    }

    public void setRpt_trend(RepTrend rpt_trend) {
        this.rpt_trend = rpt_trend;
    }

    public void setRpt_count(RptCountDataEntity rpt_count) {
        this.rpt_count = rpt_count;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setVisit_list(ArrayList<SecondBuyHouseAgentVisistEntity> visit_list) {
        this.visit_list = visit_list;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setBuilding_type(String buildingType) {
        building_type = buildingType;
    }

    public void setIf_deleted(int if_deleted) {
        this.if_deleted = if_deleted;
    }

    public void setCommunity_house_count(int communityHouseCount) {
        community_house_count = communityHouseCount;
    }
}
