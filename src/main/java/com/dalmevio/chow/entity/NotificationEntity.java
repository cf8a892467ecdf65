/*
 * Models one notification as a flat bean that can carry many payloads at once. These are a demand
 * house, a sale house, a sale-house-to-ERP record, an appointment, a valuation, a visit and a
 * visit bonus, plus a single agent and an agent list. Each payload field is independent and is
 * simply stored and returned. The class never checks which ones are set, so callers must test each
 * for null before reading it. Fields are declared next to their accessors rather than grouped
 * together.
 */
package com.dalmevio.chow.entity;

import com.dalmevio.chow.ui.adapter.SaleHouseToErpEntity;

import java.io.Serializable;
import java.util.List;

public class NotificationEntity implements ParserEntity,Serializable{
    /**
     * demand_customer_id is an int, so an absent value reads as 0. customer_id further down is a
     * String and reads as null instead.
     */
    private int demand_customer_id;

    public int getDemand_customer_id() {
        return demand_customer_id;
    }

    public void setDemand_customer_id(int demand_customer_id) {
        this.demand_customer_id = demand_customer_id;
    }

    public DemandHouseEntity getDemand_house() {
        return demand_house;
    }

    public void setDemand_house(DemandHouseEntity demand_house) {
        this.demand_house = demand_house;
    }

    private DemandHouseEntity demand_house;
    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    /**
     * This field's type is imported from the ui.adapter package, so this entity depends on that
     * package at compile time.
     */
    private SaleHouseToErpEntity sale_house_to_erp;

    public SaleHouseToErpEntity getSale_house_to_erp() {
        return sale_house_to_erp;
    }

    public void setSale_house_to_erp(SaleHouseToErpEntity sale_house_to_erp) {
        this.sale_house_to_erp = sale_house_to_erp;
    }

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * date is a long while create_time and update_time are strings, so the three time values need
     * different handling.
     */
    private long date;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    private AgentBase agent;

    public AgentBase getAgent() {
        return agent;
    }

    public void setAgent(AgentBase agent) {
        this.agent = agent;
    }

    /**
     * agents and agent are separate fields, and setting one leaves the other as it was.
     */
    private List<AgentBase> agents;

    public List<AgentBase> getAgents() {
        return agents;
    }

    public void setAgents(List<AgentBase> agents) {
        this.agents = agents;
    }

    private String create_time;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    private String customer_id;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String relate_id;

    public String getRelate_id() {
        return relate_id;
    }

    public void setRelate_id(String relate_id) {
        this.relate_id = relate_id;
    }

    private NotificationSaleHouseEntity sale_house;

    public NotificationSaleHouseEntity getSale_house() {
        return sale_house;
    }

    public void setSale_house(NotificationSaleHouseEntity sale_house) {
        this.sale_house = sale_house;
    }

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private String update_time;

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    private AppointmentsEntity appointment;

    public AppointmentsEntity getAppointment() {
        return appointment;
    }

    /**
     * The parameter is named appointments but holds a single AppointmentsEntity, which is stored
     * in the appointment field.
     */
    public void setAppointment(AppointmentsEntity appointments) {
        this.appointment = appointments;
    }


    private NotificationValuationEntity valuation;

    public NotificationValuationEntity getValuation() {
        return valuation;
    }

    public void setValuation(NotificationValuationEntity valuation) {
        this.valuation = valuation;
    }

    private VistInfoEntity visit;

    public VistInfoEntity getVisit() {
        return visit;
    }

    public void setVisit(VistInfoEntity visit) {
        this.visit = visit;
    }

    private VisitBonusEntity visit_bonus;

    public VisitBonusEntity getVisit_bonus() {
        return visit_bonus;
    }

    public void setVisit_bonus(VisitBonusEntity visit_bonus) {
        this.visit_bonus = visit_bonus;
    }


}
