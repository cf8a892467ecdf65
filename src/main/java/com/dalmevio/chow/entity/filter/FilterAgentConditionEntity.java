/*
 * Carries the search criteria for an agent list: keyword, coordinates, city, district, business
 * area and a recommend flag. Setters accept City, District and BizArea objects and copy their ids
 * and names into string fields, and getCityEntity rebuilds a City from those fields.
 * getDistrictText joins the names into a location label, and formatParams turns the fields into
 * request parameters, leaving out empty ones.
 */
package com.dalmevio.chow.entity.filter;

import android.content.Context;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.util.IsNullOrEmpty;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FilterAgentConditionEntity implements Serializable {

    private String keyword;
    private String latitude;
    private String longitude;
    private String city_id;
    private String city_name;
    private String district_id;
    private String district_name;
    private String biz_area_id;
    private String biz_area_name;
    private String is_recommend;

    /**
     * Starts as false and changes only through setCurrentCity or setCityEntity; getCityEntity
     * copies it into the City it builds.
     */
    private boolean currentCity = false;

    public String getBiz_area_id() {
        return biz_area_id;
    }

    public String getBiz_area_name() {
        return biz_area_name;
    }

    /**
     * Builds a new City from the stored name and id on each call, so changing the returned object
     * leaves this entity's fields as they were.
     */
    public City getCityEntity() {
        City city = new City(getCity_name(), getCity_id());
        city.setCurrentCity(isCurrentCity());
        return city;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    /**
     * Returns only the city name when no district is set or the district equals the buxian
     * resource string. Otherwise it appends the district and, when the business area is non-empty
     * and not buxian, appends the area too. For example, city A, district B and area C give
     * "A-B-C", while district B with area buxian gives "A-B".
     */
    public String getDistrictText(Context context) {
        if (IsNullOrEmpty.isEmpty(getDistrict_name()) || getDistrict_name().equals(context.getString(R.string.buxian))) {
            return getCity_name();
        } else {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(getCity_name() + "-" + getDistrict_name());
            if (!IsNullOrEmpty.isEmpty(getBiz_area_name()) && !getBiz_area_name().equals(context.getString(R.string.buxian))) {
                stringBuffer.append("-" + getBiz_area_name());
            }
            return stringBuffer.toString();
        }
    }

    public String getDistrict_id() {
        return district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getIs_recommend() {
        return is_recommend;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public boolean isCurrentCity() {
        return currentCity;
    }

    /**
     * Copies the id and name out of the BizArea; a null argument throws NullPointerException.
     */
    public void setBizAreaEntity(BizArea bizAreaEntity) {
        setBiz_area_id(bizAreaEntity.getBiz_area_id());
        setBiz_area_name(bizAreaEntity.getBiz_area());
    }

    public void setBiz_area_id(String biz_area_id) {
        this.biz_area_id = biz_area_id;
    }

    public void setBiz_area_name(String biz_area_name) {
        this.biz_area_name = biz_area_name;
    }

    /**
     * Turns whatever getId returns into text by concatenating it with an empty string, then copies
     * the name and the current-city flag.
     */
    public void setCityEntity(City cityEntity) {
        setCity_id(cityEntity.getId() + "");
        setCity_name(cityEntity.getName());
        setCurrentCity(cityEntity.isCurrentCity());
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCurrentCity(boolean isCurrentCity) {
        this.currentCity = isCurrentCity;
    }

    /**
     * Copies the district id and name only, so a business area set earlier stays until it is
     * replaced.
     */
    public void setDistrictEntity(District districtEntity) {
        setDistrict_id(districtEntity.getDistrict_id());
        setDistrict_name(districtEntity.getDistrict());
    }

    public void setDistrict_id(String district_id) {
        this.district_id = district_id;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setIs_recommend(String is_recommend) {
        this.is_recommend = is_recommend;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "FilterAgentConditionEntity{" +
                "city_id='" + city_id + '\'' +
                ", city_name='" + city_name + '\'' +
                ", district_id='" + district_id + '\'' +
                ", district_name='" + district_name + '\'' +
                ", biz_area_id='" + biz_area_id + '\'' +
                ", biz_area_name='" + biz_area_name + '\'' +
                '}';
    }

    public FilterAgentConditionEntity updateEntity(FilterConditionEntity conditionEntity) {
        return this;
    }

    /**
     * Keyword, coordinates, city and recommend flag are added only when addParam finds them
     * non-empty. District and business area must also pass the isEmptyZero check before addParam
     * sees them. Parameters appear in this fixed order, and the list is copied into an array sized
     * exactly to the entries added, so the array has no null slots.
     */
    public NameValuePair[] formatParams() {
        ArrayList<BasicNameValuePair> basicNameValuePairs = new ArrayList<BasicNameValuePair>();
        addParam(basicNameValuePairs, "keyword", getKeyword());
        addParam(basicNameValuePairs, "latitude", getLatitude());
        addParam(basicNameValuePairs, "longitude", getLongitude());
        addParam(basicNameValuePairs, "city_id", getCity_id());
        addParam(basicNameValuePairs, "is_recommend", getIs_recommend());
        if (!IsNullOrEmpty.isEmptyZero(getDistrict_id()) ) {
            addParam(basicNameValuePairs, "district_id", getDistrict_id());
        }
        if (!IsNullOrEmpty.isEmptyZero(getBiz_area_id())) {
            addParam(basicNameValuePairs, "biz_area_id", getBiz_area_id());
        }
        BasicNameValuePair[] results = new BasicNameValuePair[basicNameValuePairs.size()];
        basicNameValuePairs.toArray(results);
        return results;
    }

    /**
     * Skips any value that IsNullOrEmpty.isEmpty reports as empty, so an absent field never
     * becomes a parameter.
     */
    private void addParam(ArrayList<BasicNameValuePair> basicNameValuePairs, String param, String value) {
        if (!IsNullOrEmpty.isEmpty(value)) {
            basicNameValuePairs.add(new BasicNameValuePair(param, value));
        }
    }

}
