/*
 * Carries the details of a report about a house listing: the agent's id, the reporter's name and
 * contact, the house uid and the reason. It implements ParserEntity and Serializable, and only its
 * getters and setters touch the five string fields.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * All fields are strings with no defaults, so any field not set reads as null.
 */
public class ReportHouseEntity implements ParserEntity, Serializable {

    /** 经纪人服务器ID */
    private String agent_id;

    /** 联系方式 */
    private String contact;

    /** 房源ID */
    private String house_uid;

    /** 姓名 */
    private String name;

    /** 原因 */
    private String reason;

    public String getAgent_id() {
        return this.agent_id;
    }

    public String getContact() {
        return this.contact;
    }

    public String getHouse_uid() {
        return this.house_uid;
    }

    public String getName() {
        return this.name;
    }

    public String getReason() {
        return this.reason;
    }

    public void setAgent_id(final String agent_id) {
        this.agent_id = agent_id;
    }

    public void setContact(final String contact) {
        this.contact = contact;
    }

    public void setHouse_uid(final String house_uid) {
        this.house_uid = house_uid;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setReason(final String reason) {
        this.reason = reason;
    }

}
