/*
 * Holds one bonus record for a sale house. It contains the bonus and balance, a set of usage
 * counts, start, end, create and update times, a status, customer and sale house ids, and the sale
 * house itself as a nested HouseSaleEntity. Field names are snake_case and match their accessors,
 * and every accessor stores or returns the value without checks or conversion.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 购房券实体
 * 
 */
public class VisitBonusEntity implements ParserEntity, Serializable {
    /**
     * Counts come in two forms. The appointment, approved, paid, plan, visited and
     * visited-without-bonus counts are strings, while bonus_left_count, reserved_count and
     * to_finish_count are ints, so only the int ones can be used in arithmetic without parsing.
     */
    private String appointment_count;
    private String approved_count;
    /**
     * balance is an int that reads as 0 when unset, while bonus is kept as text.
     */
    private int balance;
    private String bonus;
    private int bonus_left_count;
    /**
     * All four time fields are strings, so any ordering or date arithmetic needs the caller to
     * parse them first.
     */
    private String create_time;
    private String customer_id;
    private String end_time;
    private String id;
    private String paid_count;
    private String plan_count;
    private int reserved_count;
    /**
     * Nothing here ties sale_house_id to the nested sale_house. Each is set on its own, so either
     * can be null while the other is set.
     */
    private HouseSaleEntity sale_house;
    private String sale_house_id;
    private String start_time;
    /**
     * status is a string here, so compare it with equals rather than ==.
     */
    private String status;
    private int to_finish_count;
    private String update_time;
    private String visited_count;
    private String visited_no_bonus_count;

    public String getAppointment_count() {
        return appointment_count;
    }

    public String getApproved_count() {
        return approved_count;
    }

    public int getBalance() {
        return balance;
    }

    public String getBonus() {
        return bonus;
    }

    public int getBonus_left_count() {
        return bonus_left_count;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getId() {
        return id;
    }

    public String getPaid_count() {
        return paid_count;
    }

    public String getPlan_count() {
        return plan_count;
    }

    public int getReserved_count() {
        return reserved_count;
    }

    /**
     * Returns the stored nested object itself, so changes made through it are seen by every holder
     * of this entity.
     */
    public HouseSaleEntity getSale_house() {
        return sale_house;
    }

    public String getSale_house_id() {
        return sale_house_id;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getStatus() {
        return status;
    }

    public int getTo_finish_count() {
        return to_finish_count;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getVisited_count() {
        return visited_count;
    }

    public String getVisited_no_bonus_count() {
        return visited_no_bonus_count;
    }

    public void setAppointment_count(String appointment_count) {
        this.appointment_count = appointment_count;
    }

    public void setApproved_count(String approved_count) {
        this.approved_count = approved_count;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setBonus_left_count(int bonus_left_count) {
        this.bonus_left_count = bonus_left_count;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaid_count(String paid_count) {
        this.paid_count = paid_count;
    }

    public void setPlan_count(String plan_count) {
        this.plan_count = plan_count;
    }

    public void setReserved_count(int reserved_count) {
        this.reserved_count = reserved_count;
    }

    public void setSale_house(HouseSaleEntity sale_house) {
        this.sale_house = sale_house;
    }

    public void setSale_house_id(String sale_house_id) {
        this.sale_house_id = sale_house_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTo_finish_count(int to_finish_count) {
        this.to_finish_count = to_finish_count;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setVisited_count(String visited_count) {
        this.visited_count = visited_count;
    }

    public void setVisited_no_bonus_count(String visited_no_bonus_count) {
        this.visited_no_bonus_count = visited_no_bonus_count;
    }
}
