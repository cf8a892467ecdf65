/*
 * Holds a valuation attached to a notification: the agent and agent id, price, expected days,
 * content, timestamps and the valued house. getHouseEvaluateMan builds a HouseEvaluateMan from
 * part of these fields and leaves the rest out.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class NotificationValuationEntity implements ParserEntity,Serializable{

    private AgentBase agent;
    private String agent_id;
    private String create_time;
    private String id;
    private String price;
    private String update_time;
    /**
     * valuation_house is a nested object and valuation_house_id is a separate string; nothing here
     * keeps the two consistent.
     */
    private NotificationValuationHouseEntity valuation_house;
    private String valuation_house_id;
    private String expect_days;
    private String content;

    public AgentBase getAgent() {
        return agent;
    }

    public String getAgent_id() {
        return agent_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getExpect_days() {
        return expect_days;
    }
    
    /**
     * Creates a new HouseEvaluateMan on each call and copies six values into it: agent, agent_id,
     * price, expect_days, content and update_time. id, create_time, valuation_house and
     * valuation_house_id are not copied. The agent object is passed by reference, so both objects
     * share it, and null values are copied as null.
     */
    public HouseEvaluateMan getHouseEvaluateMan() {
        HouseEvaluateMan evaluateInfo = new HouseEvaluateMan();
        evaluateInfo.setAgent(agent);
        evaluateInfo.setAgent_id(agent_id);
        evaluateInfo.setPrice(price);
        evaluateInfo.setExpect_days(expect_days);
        evaluateInfo.setContent(content);
        evaluateInfo.setUpdate_time(update_time);
        return evaluateInfo;
    }

    public String getId() {
        return id;
    }

    public String getPrice() {
        return price;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public NotificationValuationHouseEntity getValuation_house() {
        return valuation_house;
    }

    public String getValuation_house_id() {
        return valuation_house_id;
    }

    public void setAgent(AgentBase agent) {
        this.agent = agent;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setExpect_days(String expect_days) {
        this.expect_days = expect_days;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setValuation_house(NotificationValuationHouseEntity valuation_house) {
        this.valuation_house = valuation_house;
    }

    public void setValuation_house_id(String valuation_house_id) {
        this.valuation_house_id = valuation_house_id;
    }
}
