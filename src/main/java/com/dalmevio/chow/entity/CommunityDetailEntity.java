/*
 * Holds one community's detail as strings, plus its photos and its sale and rent listing lists,
 * and supplies the title text and listing rows built from them. Several methods branch on the
 * static CommunityDetailActivity.detailType. Exactly "sale" selects the sale list, count and price
 * format, and any other non-null value selects the rent ones. That shared field must be set before
 * these methods run, because equals is called on it and a null would throw NullPointerException.
 * Everything else is plain getters and setters, and the class does no parsing of its own.
 */
package com.dalmevio.chow.entity;

import android.content.Context;

import com.dalmevio.chow.R;
import com.dalmevio.chow.constant.EALLParameters;
import com.dalmevio.chow.ui.CommunityDetailActivity;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.views.DetailTitleView;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Of the overridden methods, only getTitleCommunity and getTitlePrice read fields; the rest return
 * null, zero, a fixed boolean or the constant EALLParameters.communityDetailEntityName.
 */
public class CommunityDetailEntity implements ParserEntity, DetailTitleView.ITitleEntity, Serializable {

    private String community_id;
    private String community_name;
    /**
     * Coordinates are kept as strings; nothing here parses or range-checks them.
     */
    private String latitude;
    private String longitude;

    private String city_id;
    private String city_name;
    private String district_name;
    private String biz_area_name;
    private String developer_name;
    private String property_company;

    /**
     * These values stay as received strings; only average_price and property_cost are turned into
     * display text, by getAveragePrice and getPropertyCost.
     */
    private String total_room_num;
    private String greening_rate;
    private String floor_area_ratio;
    private String property_cost;
    private String house_type;
    private String average_price;

    private String built_year;
    /**
     * getHouseCount returns one of these two counts unchanged, chosen by detailType.
     */
    private String sale_house_count;
    private String rent_house_count;
    private String building_type;

    private ArrayList<PhotoEntity> photos;

    /**
     * getFamilyEntityList reads only one of these lists per call, chosen by detailType, and either
     * list may be null.
     */
    private ArrayList<SaleHouseListEntity> sale_house_list;
    private ArrayList<RentHouseListEntity> rent_house_list;

    @Override
    public double getAreaFamilies() {
        return 0;
    }

    @Override
    public int getFamiliesSize() {
        return 0;
    }

    /**
     * Builds a fresh list on every call by asking each listing of the selected kind for
     * createFamilyEntity, keeping list order. A null source list gives an empty result rather than
     * null, so callers can iterate without a check. For example, with detailType "rent" and three
     * rent listings the result has three entries, however full sale_house_list is.
     */
    public ArrayList<FamilyEntity> getFamilyEntityList() {
        ArrayList<FamilyEntity> familyEntityArrayList = new ArrayList<FamilyEntity>();
        // Any detailType other than exactly "sale", including "Sale", falls through to the rent
        // branch.
        if (CommunityDetailActivity.detailType.equals("sale")) {
            if (null != getSale_house_list()) {
                for (int i = 0; i < getSale_house_list().size(); i++) {
                    familyEntityArrayList.add(getSale_house_list().get(i).createFamilyEntity());
                }
            }
        } else {
            if (null != getRent_house_list()) {
                for (int i = 0; i < getRent_house_list().size(); i++) {
                    familyEntityArrayList.add(getRent_house_list().get(i).createFamilyEntity());
                }
            }
        }
        return familyEntityArrayList;
    }

    @Override
    public String getType() {
        return EALLParameters.communityDetailEntityName;
    }

    @Override
    public String getTitleCommunity() {
        return getCommunity_name();
    }

    /**
     * Gives the same text as getAveragePrice, so it is null whenever the average price is blank.
     */
    @Override
    public String getTitlePrice(Context context) {
        return getAveragePrice(context);
    }

    @Override
    public String getTitleAverage(Context context) {
        return null;
    }

    @Override
    public String getTitleAverageState() {
        return null;
    }

    @Override
    public String getTitleAverageExplain(Context context) {
        return null;
    }

    @Override
    public String getTitleCalculateNum() {
        return null;
    }

    @Override
    public String getTitleDiscount() {
        return null;
    }

    @Override
    public boolean isShowTitleAverage() {
        return true;
    }

    @Override
    public boolean isShowAverageInfo() {
        return false;
    }

    /**
     * Returns null when isEmptyZero flags the price, so callers must handle a missing price. For
     * sale, the raw price string is passed as the format argument of R.string.price_yuan_unit. For
     * rent, it first goes through FormatUtil.getNoDecimalString and then
     * R.string.price_yuan_every_month_unit is appended after it. The two paths therefore build the
     * text differently: one uses a format argument and the other uses concatenation.
     */
    public String getAveragePrice(Context context) {
        if (IsNullOrEmpty.isEmptyZero(getAverage_price())) {
            return null;
        } else {
            if (CommunityDetailActivity.detailType.equals("sale")) {
                return context.getString(R.string.price_yuan_unit, getAverage_price());
            } else {
                return FormatUtil.getNoDecimalString(getAverage_price()).concat(context.getString(R.string.price_yuan_every_month_unit));
            }
        }
    }

    /**
     * Returns the stored string as it is, possibly null; it does not fall back to the other kind's
     * count when the chosen one is missing.
     */
    public String getHouseCount() {
        if (CommunityDetailActivity.detailType.equals("sale")) {
            return getSale_house_count();
        } else {
            return getRent_house_count();
        }
    }

    /**
     * Checks with isEmpty, where getAveragePrice uses isEmptyZero, then wraps the stored fee in
     * R.string.community_property_fee; it returns null when the fee is blank.
     */
    public String getPropertyCost(Context context) {
        if (IsNullOrEmpty.isEmpty(getProperty_cost())) {
            return null;
        } else {
            return context.getString(R.string.community_property_fee, getProperty_cost());
        }
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getCommunity_name() {
        return community_name;
    }

    public void setCommunity_name(String community_name) {
        this.community_name = community_name;
    }

    public String getDeveloper_name() {
        return developer_name;
    }

    public void setDeveloper_name(String developer_name) {
        this.developer_name = developer_name;
    }

    public String getProperty_company() {
        return property_company;
    }

    public void setProperty_company(String property_company) {
        this.property_company = property_company;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getBiz_area_name() {
        return biz_area_name;
    }

    public void setBiz_area_name(String biz_area_name) {
        this.biz_area_name = biz_area_name;
    }

    public String getBuilt_year() {
        return built_year;
    }

    public void setBuilt_year(String built_year) {
        this.built_year = built_year;
    }

    public String getTotal_room_num() {
        return total_room_num;
    }

    public void setTotal_room_num(String total_room_num) {
        this.total_room_num = total_room_num;
    }

    public String getGreening_rate() {
        return greening_rate;
    }

    public void setGreening_rate(String greening_rate) {
        this.greening_rate = greening_rate;
    }

    public String getFloor_area_ratio() {
        return floor_area_ratio;
    }

    public void setFloor_area_ratio(String floor_area_ratio) {
        this.floor_area_ratio = floor_area_ratio;
    }

    public String getBuilding_type() {
        return building_type;
    }

    public void setBuilding_type(String building_type) {
        this.building_type = building_type;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getAverage_price() {
        return average_price;
    }

    public void setAverage_price(String average_price) {
        this.average_price = average_price;
    }

    public String getProperty_cost() {
        return property_cost;
    }

    public void setProperty_cost(String property_cost) {
        this.property_cost = property_cost;
    }

    public String getSale_house_count() {
        return sale_house_count;
    }

    public void setSale_house_count(String sale_house_count) {
        this.sale_house_count = sale_house_count;
    }

    public String getRent_house_count() {
        return rent_house_count;
    }

    public void setRent_house_count(String rent_house_count) {
        this.rent_house_count = rent_house_count;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public ArrayList<PhotoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(ArrayList<PhotoEntity> photos) {
        this.photos = photos;
    }

    public ArrayList<SaleHouseListEntity> getSale_house_list() {
        return sale_house_list;
    }

    public void setSale_house_list(ArrayList<SaleHouseListEntity> sale_house_list) {
        this.sale_house_list = sale_house_list;
    }

    public ArrayList<RentHouseListEntity> getRent_house_list() {
        return rent_house_list;
    }

    public void setRent_house_list(ArrayList<RentHouseListEntity> rent_house_list) {
        this.rent_house_list = rent_house_list;
    }

}
