/*
 * Serializable bean for agent detail. It holds an AgentBase with the basic profile, location text
 * (city, district, biz_area, communities), review and count figures, and a blocked flag.
 * getUserEntity starts from the base's UserEntity and adds the blocked value, so base must be set
 * before it is called.
 */
package com.dalmevio.chow.entity;

import com.dalmevio.chow.im.db.UserEntity;

import java.io.Serializable;

public class AgentDetail implements ParserEntity, Serializable {
    private AgentBase base;
    private String biz_area;
    private String city;
    private String communities;
    private String district;
    private int review_able;
    /**
     * review_count is text, while valuation_count and visit_count are ints that default to 0.
     */
    private String review_count;
    /**
     * This review_rate is a float. It is separate from AgentBase.review_rate, which is a String
     * starting at "0".
     */
    private float review_rate;
    private int valuation_count;
    private int visit_count;

    private int blocked;

    public AgentBase getBase() {
        return base;
    }

    public String getBiz_area() {
        return biz_area;
    }

    public int getBlocked() {
        return blocked;
    }

    public String getCity() {
        return city;
    }

    public String getCommunities() {
        return communities;
    }

    public String getDistrict() {
        return district;
    }

    public int getReview_able() {
        return review_able;
    }

    public String getReview_count() {
        return review_count;
    }

    public float getReview_rate() {
        return review_rate;
    }

    public UserEntity getUserEntity() {

        UserEntity userEntity = base.getUserEntity();

        // The int is passed through unchanged and is 0 when blocked was never set.
        userEntity.setIsblocked(blocked);

        return userEntity;

    }

    public int getValuation_count() {
        return valuation_count;
    }

    public int getVisit_count() {
        return visit_count;
    }

    public void setBase(AgentBase base) {
        this.base = base;
    }

    public void setBiz_area(String biz_area) {
        this.biz_area = biz_area;
    }

    public void setBlocked(int blocked) {
        this.blocked = blocked;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCommunities(String communities) {
        this.communities = communities;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setReview_able(int review_able) {
        this.review_able = review_able;
    }

    public void setReview_count(String review_count) {
        this.review_count = review_count;
    }

    public void setReview_rate(float review_rate) {
        this.review_rate = review_rate;
    }

    public void setValuation_count(int valuation_count) {
        this.valuation_count = valuation_count;
    }

    public void setVisit_count(int visit_count) {
        this.visit_count = visit_count;
    }

}
