/*
 * Serializable bean for an agent's basic profile, with helpers built on top of it.
 * containQueryKeyText matches a search string against the name, getLetter derives a head character
 * from the name through CN2Pinyin, and getUserEntity copies selected fields into a new UserEntity.
 * company, company_store and user_name start with a fixed placeholder text, and review_rate starts
 * as "0". These keep those values unless a setter replaces them.
 */
package com.dalmevio.chow.entity;

import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.utils.CN2Pinyin;

import java.io.Serializable;

public class AgentBase implements ParserEntity, Serializable {
    private String company = "未知";
    private String company_store = "未知";
    /**
     * authorized and only_erp are ints and are 0 when never set.
     */
    private int authorized;
    private String id;
    private int only_erp;
    private String p_version;
    private String phone;
    private String review_rate = "0";
    private String self_intro;
    private String uid;
    private String user_avatar;
    private String user_name = "未知";

    /**
     * Returns true in three cases: the query is empty, user_name contains the query as typed, or
     * the CN2Pinyin.getPYFromCN form of user_name contains the upper-cased query. For example, a
     * query of "zh" is matched as "ZH". user_name must not be null, because contains is called on
     * it.
     */
    public boolean containQueryKeyText(String queryText) {

        String userName_Pingyin = CN2Pinyin.getPYFromCN(user_name);

        return "".equals(queryText) || user_name.contains(queryText)
                || userName_Pingyin.contains(queryText.toUpperCase());
    }

    public int getAuthorized() {
        return authorized;
    }

    public String getCompany() {
        return company;
    }

    public String getCompany_store() {
        return company_store;
    }

    public String getId() {
        return id;
    }

    public String getLetter() {
        return CN2Pinyin.getPinYinHeadChar(user_name);
    }

    public int getOnly_erp() {
        return only_erp;
    }

    public String getP_version() {
        return p_version;
    }

    public String getPhone() {
        return phone;
    }

    public String getReview_rate() {
        return review_rate;
    }

    public String getSelf_intro() {
        return self_intro;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Builds a new UserEntity on each call. It copies company, avatar and name, stores uid as the
     * target and copies authorized. id, phone, company_store, review_rate and self_intro are not
     * carried over.
     */
    public UserEntity getUserEntity() {

        UserEntity userEntity = new UserEntity();

        userEntity.setCompany(getCompany());
        userEntity.setImg(getUser_avatar());
        userEntity.setNickname(getUser_name());
        userEntity.setTarget(getUid());
        userEntity.setAuthorized(getAuthorized());

        return userEntity;

    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAuthorized(int authorized) {
        this.authorized = authorized;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompany_store(String company_store) {
        this.company_store = company_store;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOnly_erp(int only_erp) {
        this.only_erp = only_erp;
    }

    public void setP_version(String p_version) {
        this.p_version = p_version;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReview_rate(String review_rate) {
        this.review_rate = review_rate;
    }

    public void setSelf_intro(String self_intro) {
        this.self_intro = self_intro;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
