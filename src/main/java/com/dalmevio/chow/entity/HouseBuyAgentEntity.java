/*
 * Carries an agent's contact details as flat strings and converts them into an AgentBase for code
 * that expects that type.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class HouseBuyAgentEntity implements ParserEntity,Serializable{

    private String gender;
    private String im;
    private String user_name;
    private String uid;
    private String avatar;
    private String tel;
    private String company_name;

    /**
     * Creates a new AgentBase on each call from company_name, avatar, user_name and uid. Gender,
     * im and tel are not carried over, and authorized is always 0 whatever the source data holds;
     * null fields pass through as null.
     */
    public AgentBase getAgentBase() {
        AgentBase entity = new AgentBase();
        entity.setCompany(getCompany_name());
        entity.setUser_avatar(getAvatar());
        entity.setUser_name(getUser_name());
        entity.setUid(getUid());
        entity.setAuthorized(0);
        return entity;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getGender() {
        return gender;
    }

    public String getIm() {
        return im;
    }

    public String getTel() {
        return tel;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIm(String im) {
        this.im = im;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
