/*
 * Collects the attributes entered for a house valuation request and flattens them into HTTP form
 * name-value pairs. Counts and floors start at "-1" and the two flags at "0", so unset values are
 * still non-empty and are included. trans2NameValue goes through the fields in a fixed order and
 * drops only null or empty ones. equals and hashCode compare field values, so two requests with
 * the same inputs match.
 */
package com.dalmevio.chow.entity;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HouseEvaluateAddDetail implements ParserEntity {

    private String community_id;
    private String house_type;
    private String building_area;
    /**
     * A default of "-1" marks a count or floor that was not chosen. Because it is non-empty, it
     * passes addPairIfNotEmpty and goes into the form as -1.
     */
    private String room_count = "-1";
    private String hall_count = "-1";
    private String washroom_count = "-1";
    private String floor_total = "-1";
    private String floor = "-1";
    private String carport_count ;
    private String decoration;
    private String towards;
    private String built_year;
    /**
     * The flags default to "0", which is also non-empty and is therefore always included unless
     * set to null or "".
     */
    private String five_years = "0";
    private String unique_house = "0";

    /**
     * Blank means null or exactly empty; a string of only spaces counts as filled and is sent.
     */
    private boolean isBlank(String value) {
        return value == null || value.equals("");
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getHouse_type() {
        return house_type;
    }

    public void setHouse_type(String house_type) {
        this.house_type = house_type;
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

    public String getFloor_total() {
        return floor_total;
    }

    public void setFloor_total(String floor_total) {
        this.floor_total = floor_total;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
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

    /**
     * Compares all fourteen fields by value, with two nulls counting as equal; the instanceof test
     * lets a subclass instance compare equal to this class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HouseEvaluateAddDetail)) return false;

        HouseEvaluateAddDetail that = (HouseEvaluateAddDetail) o;

        if (building_area != null ? !building_area.equals(that.building_area) : that.building_area != null)
            return false;
        if (built_year != null ? !built_year.equals(that.built_year) : that.built_year != null)
            return false;
        if (carport_count != null ? !carport_count.equals(that.carport_count) : that.carport_count != null)
            return false;
        if (community_id != null ? !community_id.equals(that.community_id) : that.community_id != null)
            return false;
        if (decoration != null ? !decoration.equals(that.decoration) : that.decoration != null)
            return false;
        if (five_years != null ? !five_years.equals(that.five_years) : that.five_years != null)
            return false;
        if (hall_count != null ? !hall_count.equals(that.hall_count) : that.hall_count != null)
            return false;
        if (house_type != null ? !house_type.equals(that.house_type) : that.house_type != null)
            return false;
        if (room_count != null ? !room_count.equals(that.room_count) : that.room_count != null)
            return false;
        if (floor != null ? !floor.equals(that.floor) : that.floor != null) return false;
        if (floor_total != null ? !floor_total.equals(that.floor_total) : that.floor_total != null)
            return false;
        if (washroom_count != null ? !washroom_count.equals(that.washroom_count) : that.washroom_count != null)
            return false;
        if (towards != null ? !towards.equals(that.towards) : that.towards != null) return false;
        if (unique_house != null ? !unique_house.equals(that.unique_house) : that.unique_house != null)
            return false;

        return true;
    }

    /**
     * Combines twelve fields with the usual multiply-by-31 scheme and leaves out floor and
     * floor_total. Equal objects still get equal hashes, because equals checks every field used
     * here.
     */
    @Override
    public int hashCode() {
        int result = community_id != null ? community_id.hashCode() : 0;
        result = 31 * result + (house_type != null ? house_type.hashCode() : 0);
        result = 31 * result + (building_area != null ? building_area.hashCode() : 0);
        result = 31 * result + (room_count != null ? room_count.hashCode() : 0);
        result = 31 * result + (hall_count != null ? hall_count.hashCode() : 0);
        result = 31 * result + (washroom_count != null ? washroom_count.hashCode() : 0);
        result = 31 * result + (carport_count != null ? carport_count.hashCode() : 0);
        result = 31 * result + (decoration != null ? decoration.hashCode() : 0);
        result = 31 * result + (towards != null ? towards.hashCode() : 0);
        result = 31 * result + (built_year != null ? built_year.hashCode() : 0);
        result = 31 * result + (five_years != null ? five_years.hashCode() : 0);
        result = 31 * result + (unique_house != null ? unique_house.hashCode() : 0);
        return result;
    }

    /**
     * Pairs come out in the order of the calls below, each keyed by its field name. A fresh object
     * with only community_id set gives eight pairs: community_id; room_count, hall_count,
     * washroom_count, floor and floor_total at -1; and five_years and unique_house at 0.
     */
    public NameValuePair[] trans2NameValue() {
        ArrayList<BasicNameValuePair> tmpList = new ArrayList<BasicNameValuePair>();

        addPairIfNotEmpty(tmpList, "community_id", community_id);
        addPairIfNotEmpty(tmpList, "house_type", house_type);
        addPairIfNotEmpty(tmpList, "building_area", building_area);
        addPairIfNotEmpty(tmpList, "room_count", room_count);
        addPairIfNotEmpty(tmpList, "hall_count", hall_count);
        addPairIfNotEmpty(tmpList, "washroom_count", washroom_count);
        addPairIfNotEmpty(tmpList, "floor", floor);
        addPairIfNotEmpty(tmpList, "floor_total", floor_total);
        addPairIfNotEmpty(tmpList, "carport_count", carport_count);
        addPairIfNotEmpty(tmpList, "decoration", decoration);
        addPairIfNotEmpty(tmpList, "towards", towards);
        addPairIfNotEmpty(tmpList, "built_year", built_year);
        addPairIfNotEmpty(tmpList, "five_years", five_years);
        addPairIfNotEmpty(tmpList, "unique_house", unique_house);

        // The array is sized from the list, so toArray fills it in place with no trailing null
        // slots.
        BasicNameValuePair[] formKV = new BasicNameValuePair[tmpList.size()];
        tmpList.toArray(formKV);
        return formKV;
    }

    /**
     * Setting a field to "" or null leaves its key out of the result entirely, rather than sending
     * an empty value.
     */
    private void addPairIfNotEmpty(ArrayList<BasicNameValuePair> list, String key, String value) {
        if (!isBlank(value)) {
            list.add(new BasicNameValuePair(key, value));
        }
    }
}
