/*
 * Holds one deal's payment, unit price and room area as unparsed strings, together with the agent
 * information and a list of ExtraEntity items, all exposed through plain accessors.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class DealDetailEntity implements ParserEntity,Serializable {

    private String payment;

    private String unit_price;

    private String room_area;

    /**
     * userInfo and extra have package access, so classes in this package can bypass the accessors;
     * both are null until set.
     */
    AgentInfomationEntity userInfo;

    java.util.List<ExtraEntity> extra;

    public void setPayment(String payment){
        this.payment = payment;
    }
    public String getPayment(){
        return this.payment;
    }
    public void setUnit_price(String unit_price){
        this.unit_price = unit_price;
    }
    public String getUnit_price(){
        return this.unit_price;
    }
    public void setRoom_area(String room_area){
        this.room_area = room_area;
    }
    public String getRoom_area(){
        return this.room_area;
    }
    public void setUserInfo(AgentInfomationEntity userInfo){
        this.userInfo = userInfo;
    }
    public AgentInfomationEntity getUserInfo(){
        return this.userInfo;
    }
    public void setExtra(java.util.List<ExtraEntity> extra){
        this.extra = extra;
    }
    public java.util.List<ExtraEntity> getExtra(){
        return this.extra;
    }
}
