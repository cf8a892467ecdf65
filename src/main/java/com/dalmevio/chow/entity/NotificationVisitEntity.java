/*
 * Holds one visit record from a notification: the linked sale house, customer and agent, the
 * client's name and gender, the visit time, a note, bonus status, bonus id and amount, the
 * appointment id, and timestamps. Every field is a string that its getter and setter return and
 * store unchanged, and each is declared just above them.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class NotificationVisitEntity implements ParserEntity,Serializable{

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String sale_house_id;

    public String getSale_house_id() {
        return sale_house_id;
    }

    public void setSale_house_id(String sale_house_id) {
        this.sale_house_id = sale_house_id;
    }

    private String customer_id;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    private String agent_id;

    public String getAgent_id() {
        return agent_id;
    }

    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    private String client_name;

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    private String client_gender;

    public String getClient_gender() {
        return client_gender;
    }

    public void setClient_gender(String client_gender) {
        this.client_gender = client_gender;
    }

    /**
     * visit_time is a string, as are create_time and update_time, so ordering visits by time needs
     * parsing; string order matches time order only if the format allows it.
     */
    private String visit_time;

    public String getVisit_time() {
        return visit_time;
    }

    public void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    private String note;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    private String bonus_status;

    public String getBonus_status() {
        return bonus_status;
    }

    public void setBonus_status(String bonus_status) {
        this.bonus_status = bonus_status;
    }

    /**
     * appointment_id refers to an appointment only by id; unlike NotificationEntity, this class
     * holds no appointment object.
     */
    private String appointment_id;

    public String getAppointment_id() {
        return appointment_id;
    }

    public void setAppointment_id(String appointment_id) {
        this.appointment_id = appointment_id;
    }

    private String bonus_id;

    public String getBonus_id() {
        return bonus_id;
    }

    public void setBonus_id(String bonus_id) {
        this.bonus_id = bonus_id;
    }

    /**
     * bonus is text, so the amount must be parsed before any arithmetic. bonus_id and bonus_status
     * are separate strings that this class never checks against each other.
     */
    private String bonus;

    public String getBonus() {
        return bonus;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    private String update_time;

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }


}
