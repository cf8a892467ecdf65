/*
 * Holds one record of visit-bonus figures as plain text, read and written only through its getter
 * and setter pairs, and carried inside WrapWorkingBonusEntity as its visit_bonus. Every field,
 * including the counts, the balance and the four time fields, is a String, so nothing here parses,
 * range-checks or adds them up. A caller that needs numbers must convert them itself and handle
 * null, empty or non-numeric values. Setters store whatever they receive, null included, and no
 * field is derived from another.
 */
package com.dalmevio.chow.entity;

public class VisitBonusWorking implements ParserEntity {

	/**
	 * Field names keep their underscores and each accessor mirrors them (getOrder_id,
	 * setOrder_id), so renaming a field means renaming both accessors and every caller that uses
	 * them.
	 */
	private String id;
	private String order_id;
	private String sale_house_id;
	private String customer_id;
	private String bonus;
	/**
	 * The count fields from here through visited_no_bonus_count, plus to_finish_count,
	 * reserved_count and bonus_left_count below, are text; comparing two of them as strings orders
	 * them by character, so "10" sorts before "9".
	 */
	private String paid_count;
	private String plan_count;
	private String appointment_count;
	private String approved_count;
	private String visited_count;
	private String visited_no_bonus_count;
	private String status;
	/**
	 * Times are kept as unparsed text; nothing here fixes their format, and start_time and
	 * end_time are not checked against each other.
	 */
	private String start_time;
	private String end_time;
	private String update_time;
	private String create_time;
	private String to_finish_count;
	private String reserved_count;
	private String bonus_left_count;
	/**
	 * balance and has_history are text too, so a yes/no test on has_history is a string comparison
	 * the caller must write.
	 */
	private String balance;
	private String has_history;

	public String getAppointment_count() {
		return appointment_count;
	}

	public String getApproved_count() {
		return approved_count;
	}

	public String getBalance() {
		return balance;
	}

	public String getBonus() {
		return bonus;
	}

	public String getBonus_left_count() {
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

	public String getHas_history() {
		return has_history;
	}

	public String getId() {
		return id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getPaid_count() {
		return paid_count;
	}

	public String getPlan_count() {
		return plan_count;
	}

	public String getReserved_count() {
		return reserved_count;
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

	public String getTo_finish_count() {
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

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setBonus(String bonus) {
		this.bonus = bonus;
	}

	public void setBonus_left_count(String bonus_left_count) {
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

	public void setHas_history(String has_history) {
		this.has_history = has_history;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setPaid_count(String paid_count) {
		this.paid_count = paid_count;
	}

	public void setPlan_count(String plan_count) {
		this.plan_count = plan_count;
	}

	public void setReserved_count(String reserved_count) {
		this.reserved_count = reserved_count;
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

	public void setTo_finish_count(String to_finish_count) {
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
