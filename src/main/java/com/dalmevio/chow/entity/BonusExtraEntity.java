/*
 * Holds one bonus order's counters, money values and timestamps as parsed from a response. Every
 * field has its own independent getter and setter. The class never compares or derives one counter
 * from another, so to_finish_count or bonus_left_count are stored as given and not computed from
 * plan_count or paid_count. Whatever fills the object is responsible for keeping the counters
 * consistent with each other.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class BonusExtraEntity implements ParserEntity,Serializable{

	/**
	 * An identifier kept as a String, with no format check in this class.
	 */
	private String id;          
	/**
	 * The order this bonus record belongs to, kept as a String.
	 */
	private String order_id;        
	private String sale_house_id;     //bonus_order关联的销售表        
	private String customer_id;       //业务员id                     
	private int bonus;         //业务员赏金                   
	private int plan_count;      //计划总共多少套                   
	private int paid_count;        //已经付款多少套                  
	private int appointment_count;     //多少套房源预约,包括ck和业务员预约                   
	private int approved_count;       //多少套房源审核过                  
	private int reserved_count;       //多少套房源已经被预定                   
	private int visited_count;         //业务员多少看房        
	private int visited_no_bonus_count;    //多少套看房没有获取赏金的      
	/**
	 * Any other int can be stored; the setter does not limit the value.
	 */
	private int status;            //是否已经完成 0 未完成 1 完成                
	private String start_time;       //开始时间                   
	private String end_time;          //结束时间                 
	/**
	 * The two timestamps, like start_time and end_time, are kept as strings and never parsed here,
	 * so their format is whatever was supplied.
	 */
	private String update_time;                     
	private String create_time;                     
	private int to_finish_count;       //多少套没有完成支付的                   
	private int bonus_left_count;       //还剩多少套房获取赏金         
	/**
	 * An int, so only whole amounts are stored; it defaults to 0 when never set.
	 */
	private int balance;        //单笔订单的余额
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getOrder_id() {
		return order_id;
	}
	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}
	public String getSale_house_id() {
		return sale_house_id;
	}
	public void setSale_house_id(String sale_house_id) {
		this.sale_house_id = sale_house_id;
	}
	public String getCustomer_id() {
		return customer_id;
	}
	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}
	public int getBonus() {
		return bonus;
	}
	public void setBonus(int bonus) {
		this.bonus = bonus;
	}
	public int getPlan_count() {
		return plan_count;
	}
	public void setPlan_count(int plan_count) {
		this.plan_count = plan_count;
	}
	public int getPaid_count() {
		return paid_count;
	}
	public void setPaid_count(int paid_count) {
		this.paid_count = paid_count;
	}
	public int getAppointment_count() {
		return appointment_count;
	}
	public void setAppointment_count(int appointment_count) {
		this.appointment_count = appointment_count;
	}
	public int getApproved_count() {
		return approved_count;
	}
	public void setApproved_count(int approved_count) {
		this.approved_count = approved_count;
	}
	public int getReserved_count() {
		return reserved_count;
	}
	public void setReserved_count(int reserved_count) {
		this.reserved_count = reserved_count;
	}
	public int getVisited_count() {
		return visited_count;
	}
	public void setVisited_count(int visited_count) {
		this.visited_count = visited_count;
	}
	public int getVisited_no_bonus_count() {
		return visited_no_bonus_count;
	}
	public void setVisited_no_bonus_count(int visited_no_bonus_count) {
		this.visited_no_bonus_count = visited_no_bonus_count;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public String getStart_time() {
		return start_time;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public String getEnd_time() {
		return end_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	public String getCreate_time() {
		return create_time;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	public int getTo_finish_count() {
		return to_finish_count;
	}
	public void setTo_finish_count(int to_finish_count) {
		this.to_finish_count = to_finish_count;
	}
	public int getBonus_left_count() {
		return bonus_left_count;
	}
	public void setBonus_left_count(int bonus_left_count) {
		this.bonus_left_count = bonus_left_count;
	}
	public int getBalance() {
		return balance;
	}
	public void setBalance(int balance) {
		this.balance = balance;
	}
	
	
}
