/*
 * Holds the detail of one new home project: address, decoration, title, unit price and price
 * range, offers, favorite flag and main layout, plus extra info items, tags and the agent's
 * details. Accessors use underscore names such as getPay_max over camelCase fields, and each reads
 * or writes one field.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 新房详情信息
 */
public class NewHomeDetailEntity implements Serializable {

    private String address;// 地址

    private String decoration;// 装修名称

    private String id;

    private String title;// 房源名称

    private String unitPay;// 单价

    /**
     * payMin and payMax are strings set independently; nothing orders them or parses them as
     * numbers.
     */
    private String payMax;// 最高价格

    private String payMin;// 最低价格

    private String preferential;// 优惠

    /**
     * Kept as a String, so the caller must interpret its text as favorited or not.
     */
    private String ifFavorite;// 是否收藏

    private String mainHouseType;// 主力户型

    public String getAddress() {
        return address;
    }

    public String getDecoration() {
        return decoration;
    }

    public List<ExtraEntity> getExtra() {
        return extra;
    }

    public String getId() {
        return id;
    }

    public String getIf_favorite() {
        return ifFavorite;
    }

    public String getMain_house_type() {
        return mainHouseType;
    }

    public String getPay_max() {
        return payMax;
    }

    public String getPay_min() {
        return payMin;
    }

    public String getPreferential() {
        return preferential;
    }

    public List<TagEntity> getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit_pay() {
        return unitPay;
    }

    public AgentInfomationEntity getUserInfo() {
        return userInfo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDecoration(String decoration) {
        this.decoration = decoration;
    }

    public void setExtra(List<ExtraEntity> extra) {
        this.extra = extra;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIf_favorite(String if_favorite) {
        this.ifFavorite = if_favorite;
    }

    public void setMain_house_type(String main_house_type) {
        this.mainHouseType = main_house_type;
    }

    public void setPay_max(String pay_max) {
        this.payMax = pay_max;
    }

    public void setPay_min(String pay_min) {
        this.payMin = pay_min;
    }

    public void setPreferential(String preferential) {
        this.preferential = preferential;
    }

    public void setTag(List<TagEntity> tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnit_pay(String unit_pay) {
        this.unitPay = unit_pay;
    }

    /**
     * The parameter is named user_info, but it writes the camelCase userInfo field that
     * getUserInfo reads.
     */
    public void setUserInfo(AgentInfomationEntity user_info) {
        this.userInfo = user_info;
    }

    /**
     * These three fields are package-private and declared after the accessors. setExtra and setTag
     * store the given lists themselves, and each field stays null until it is set.
     */
    List<ExtraEntity> extra;// 额外信息

    List<TagEntity> tag;// 标签

    AgentInfomationEntity userInfo;// 经纪人信息
}
