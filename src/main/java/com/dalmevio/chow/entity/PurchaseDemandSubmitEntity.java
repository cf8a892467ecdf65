/*
 * Collects the values a user enters for a purchase demand as nullable strings and turns them into
 * HTTP form parameters. Setters fill the fields one by one, then formatParams walks a fixed key
 * order and uses addElement to build an array of Apache HttpClient NameValuePair objects. Fields
 * left null are left out of the request entirely, so a caller only needs to set what the user
 * chose.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 提交购房需求实体类
 */
public class PurchaseDemandSubmitEntity implements ParserEntity, Serializable {

    /**
     * Every field is a String, even ids and counts, because formatParams passes each value through
     * unchanged as a request parameter value.
     */
    private String biz_area_id;

    private String building_area;

    private String city_id;

    private String community_id;

    private String decoration;

    private String district_id;

    private String floor;

    private String full_paid;

    private String house_age;

    private String house_type;

    private String note;

    private String price;

    private String room_count;

    private String towards;

    private String urgent;

    /**
     * 增加键值（值为null时不添加）
     */
    public void addElement(final ArrayList<BasicNameValuePair> list, final String key, final String value) {
        // Only null is filtered, so any non-null value, whatever its content, becomes a parameter.
        // The list must not be null, because add is called on it directly.
        if (value != null) {
            list.add(new BasicNameValuePair(key, value));
        }
    }

    /**
     * 格式化参数，获取参数数组对象
     *
     * @return NameValuePair[] 参数数组对象
     */
    public NameValuePair[] formatParams() {

        // Built fresh on each call, so calling formatParams twice gives two independent arrays
        // that reflect the field values at the time of each call.
        final ArrayList<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();

        // The order of these calls fixes the order of parameters in the result. For example, with
        // only city_id and price set, the array holds exactly two pairs: city_id first, then
        // price.
        this.addElement(list, "city_id", this.city_id);// 城市id
        this.addElement(list, "district_id", this.district_id);// 区域id
        this.addElement(list, "biz_area_id", this.biz_area_id);// 商圈id
        this.addElement(list, "price", this.price);// 价格
        this.addElement(list, "room_count", this.room_count);// 室数
        this.addElement(list, "building_area", this.building_area);// 面积
        this.addElement(list, "house_type", this.house_type);// 户型
        this.addElement(list, "floor", this.floor);// 楼层
        this.addElement(list, "towards", this.towards);// 朝向
        this.addElement(list, "decoration", this.decoration);// 装修
        this.addElement(list, "house_age", this.house_age);// 房龄
        this.addElement(list, "note", this.note);// 备注
        this.addElement(list, "community_id", this.community_id);// 小区id
        this.addElement(list, "urgent", this.urgent);// 急卖
        this.addElement(list, "full_paid", this.full_paid);// 一次付清
        // The array is sized from the list, so its length equals the number of non-null fields,
        // from 0 when nothing is set up to 15 when everything is set.
        return list.toArray(new BasicNameValuePair[list.size()]);
    }

    public String getBiz_area_id() {
        return this.biz_area_id;
    }

    public String getBuilding_area() {
        return this.building_area;
    }

    public String getCity_id() {
        return this.city_id;
    }

    public String getCommunity_id() {
        return this.community_id;
    }

    public String getDecoration() {
        return this.decoration;
    }

    public String getDistrict_id() {
        return this.district_id;
    }

    public String getFloor() {
        return this.floor;
    }

    public String getFull_paid() {
        return this.full_paid;
    }

    public String getHouse_age() {
        return this.house_age;
    }

    public String getHouse_type() {
        return this.house_type;
    }

    public String getNote() {
        return this.note;
    }

    public String getPrice() {
        return this.price;
    }

    public String getRoom_count() {
        return this.room_count;
    }

    public String getTowards() {
        return this.towards;
    }

    public String getUrgent() {
        return this.urgent;
    }

    public void setBiz_area_id(final String biz_area_id) {
        this.biz_area_id = biz_area_id;
    }

    public void setBuilding_area(final String building_area) {
        this.building_area = building_area;
    }

    public void setCity_id(final String city_id) {
        this.city_id = city_id;
    }

    public void setCommunity_id(final String community_id) {
        this.community_id = community_id;
    }

    public void setDecoration(final String decoration) {
        this.decoration = decoration;
    }

    public void setDistrict_id(final String district_id) {
        this.district_id = district_id;
    }

    public void setFloor(final String floor) {
        this.floor = floor;
    }

    public void setFull_paid(final String full_paid) {
        this.full_paid = full_paid;
    }

    public void setHouse_age(final String house_age) {
        this.house_age = house_age;
    }

    public void setHouse_type(final String house_type) {
        this.house_type = house_type;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public void setPrice(final String price) {
        this.price = price;
    }

    public void setRoom_count(final String room_count) {
        this.room_count = room_count;
    }

    public void setTowards(final String towards) {
        this.towards = towards;
    }

    public void setUrgent(final String urgent) {
        this.urgent = urgent;
    }
}
