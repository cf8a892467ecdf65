/*
 * Holds one demand's criteria, mostly as int min/max pairs for price, area, rooms, floor and house
 * age, and turns them into short display strings. Each text method treats a bound at or below zero
 * as unset. When both bounds are unset it returns one fixed text; otherwise it prints one value or
 * a min-to-max range with a fixed suffix. getDistrictText needs a Context to compare place names
 * against the R.string.buxian text. The rest are plain accessors, and the class implements
 * IParserEntity rather than ParserEntity.
 */
package com.dalmevio.chow.entity;

import android.content.Context;

import com.dalmevio.chow.R;
import com.dalmevio.chow.util.IsNullOrEmpty;

public class DemandHouseEntity implements IParserEntity {

    private int id;
    private int customer_id;
    private String uid;
    /**
     * city_id and community_id are strings while district_id and region_id are ints, so ids are
     * not handled uniformly.
     */
    private String city_id;
    private String city;
    private String district;
    private int district_id;
    private String region;
    private int region_id;
    private String community;
    private String community_id;
    /**
     * Each min_/max_ pair is read by one text method below, where a value at or below zero counts
     * as no bound.
     */
    private int min_price;
    private int max_price;
    private int min_building_area;
    private int max_building_area;
    private int min_room_count;
    private int max_room_count;
    private int min_floor;
    private int max_floor;
    private String house_type;
    private String towards;
    private int min_house_age;
    private int max_house_age;
    private String decoration;
    private int full_paid;
    private long create_time;
    private long update_time;
    private int deleted;
    private String note;
    private int agent_count;
    private int view_count;
    private int report_count;
    private int urgent;

    /**
     * Returns the fixed text when both bounds are at most 0. The second fixed form is chosen only
     * when min is exactly 200 and max is at most 0; any other range prints "min-max" plus the
     * suffix. For example, 80 and 120 give "80-120" plus the suffix, while 150 and 0 give "150-0"
     * plus the suffix.
     */
    public String getAreaText() {
        if (getMin_building_area() <= 0 && getMax_building_area() <= 0) {
            return "\u4e0d\u9650";
        } else if (getMin_building_area() == 200 && getMax_building_area() <= 0) {
            return "200\u33a1\u4ee5\u4e0a";
        } else {
            return getMin_building_area() + "-" + getMax_building_area() + "\u33a1";
        }
    }

    /**
     * Equal bounds print one number, so 3 and 3 give "3" plus the suffix. Otherwise both numbers
     * are joined by a fixed separator, so 0 and 5 give "0", the separator, "5" and the suffix. The
     * both-unset check runs first, so equal bounds of 0 still give the fixed text.
     */
    public String getFloorText() {
        if (getMin_floor() <= 0 && getMax_floor() <= 0) {
            return "\u4e0d\u9650";
        } else if (getMin_floor() == getMax_floor()) {
            return getMax_floor() + "\u5c42";
        } else {
            return getMin_floor() + "\u81f3" + getMax_floor() + "\u5c42";
        }
    }

    /**
     * Follows the same rules as getFloorText, applied to room counts: 2 and 2 give "2" plus its
     * suffix, while 2 and 4 give the two numbers joined by the separator.
     */
    public String getRoomText() {
        if (getMin_room_count() <= 0 && getMax_room_count() <= 0) {
            return "\u4e0d\u9650";
        } else if (getMin_room_count() == getMax_room_count()) {
            return getMax_room_count() + "\u5ba4";
        } else {
            return getMin_room_count() + "\u81f3" + getMax_room_count() + "\u5ba4";
        }
    }

    /**
     * Has the same shape as getAreaText, with 600 as the only minimum that picks the second fixed
     * form. So 600 with max 0 gives that form, 100 and 300 give "100-300" plus the suffix, and 500
     * with max 0 gives "500-0" plus the suffix.
     */
    public String getPriceText() {
        if (getMin_price() <= 0 && getMax_price() <= 0) {
            return "\u4e0d\u9650";
        } else if (getMin_price() == 600 && getMax_price() <= 0) {
            return "600\u4e07\u4ee5\u4e0a";
        } else {
            return getMin_price() + "-" + getMax_price() + "\u4e07";
        }
    }

    /**
     * Works like getFloorText, except that the single-value branch also requires min above 0. So 5
     * and 5 give "5" plus the suffix, and 0 and 10 give "0", the separator, "10" and the suffix.
     */
    public String getYearText() {
        if (getMin_house_age() <= 0 && getMax_house_age() <= 0) {
            return "\u4e0d\u9650";
        } else if (getMin_house_age() == getMax_house_age() && getMin_house_age() > 0) {
            return getMax_house_age() + "\u5e74";
        } else {
            return getMin_house_age() + "\u81f3" + getMax_house_age() + "\u5e74";
        }
    }

    /**
     * Falls back to the city when the district is blank or equals the R.string.buxian text, and
     * that city may itself be null. Otherwise it starts with the district and appends "-" and the
     * region only when the region is neither blank nor that same text. So district "A" with region
     * "B" gives "A-B", and with a blank region gives just "A".
     */
    public String getDistrictText(Context context) {
        if (IsNullOrEmpty.isEmpty(getDistrict()) || getDistrict().equals(context.getString(R.string.buxian))) {
            return getCity();
        } else {
            StringBuffer districtText = new StringBuffer();
            districtText.append(getDistrict());
            if (!IsNullOrEmpty.isEmpty(getRegion()) && !getRegion().equals(context.getString(R.string.buxian))) {
                districtText.append("-" + getRegion());
            }
            return districtText.toString();
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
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

    public int getDistrict_id() {
        return district_id;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getRegion_id() {
        return region_id;
    }

    public void setRegion_id(int region_id) {
        this.region_id = region_id;
    }

    public String getCommunity() {
        return community;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public int getMin_price() {
        return min_price;
    }

    public void setMin_price(int min_price) {
        this.min_price = min_price;
    }

    public int getMax_price() {
        return max_price;
    }

    public void setMax_price(int max_price) {
        this.max_price = max_price;
    }

    public int getMin_building_area() {
        return min_building_area;
    }

    public void setMin_building_area(int min_building_area) {
        this.min_building_area = min_building_area;
    }

    public int getMax_building_area() {
        return max_building_area;
    }

    public void setMax_building_area(int max_building_area) {
        this.max_building_area = max_building_area;
    }

    public int getMin_room_count() {
        return min_room_count;
    }

    public void setMin_room_count(int min_room_count) {
        this.min_room_count = min_room_count;
    }

    public int getMax_room_count() {
        return max_room_count;
    }

    public void setMax_room_count(int max_room_count) {
        this.max_room_count = max_room_count;
    }

    public int getMin_floor() {
        return min_floor;
    }

    public void setMin_floor(int min_floor) {
        this.min_floor = min_floor;
    }

    public int getMax_floor() {
        return max_floor;
    }

    public void setMax_floor(int max_floor) {
        this.max_floor = max_floor;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
    }

    public String getTowards() {
        return towards;
    }

    public void setTowards(String towards) {
        this.towards = towards;
    }

    public int getMin_house_age() {
        return min_house_age;
    }

    public void setMin_house_age(int min_house_age) {
        this.min_house_age = min_house_age;
    }

    public int getMax_house_age() {
        return max_house_age;
    }

    public void setMax_house_age(int max_house_age) {
        this.max_house_age = max_house_age;
    }

    public String getDecoration() {
        return decoration;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public int getFull_paid() {
        return full_paid;
    }

    public void setFull_paid(int full_paid) {
        this.full_paid = full_paid;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getAgent_count() {
        return agent_count;
    }

    public void setAgent_count(int agent_count) {
        this.agent_count = agent_count;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public int getReport_count() {
        return report_count;
    }

    public void setReport_count(int report_count) {
        this.report_count = report_count;
    }

    public int getUrgent() {
        return urgent;
    }

    public void setUrgent(int urgent) {
        this.urgent = urgent;
    }

}
