/*
 * Carries the agent attached to a house-detail response: a numeric user id, an IM account and a
 * user name. It implements ParserEntity and Serializable and has only plain getters and setters.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 房源详情信息经纪人信息
 */
public class SaleHouseAgentInfo implements ParserEntity, Serializable {

    /** 用户ID */
    private int id;

    /** im账号 */
    private String im;

    /** 用户名 */
    private String user_name;

    /**
     * The id is a primitive int, so an agent whose id was never set reads as 0 rather than null.
     */
    public int getId() {
        return this.id;
    }

    public String getIm() {
        return this.im;
    }

    public String getUser_name() {
        return this.user_name;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void setIm(final String im) {
        this.im = im;
    }

    public void setUser_name(final String user_name) {
        this.user_name = user_name;
    }
}
