/*
 * Adds customer id, status, valuated price and its own bonus to the visit data inherited from
 * VistInfoEntity.
 */
package com.dalmevio.chow.entity;

public class AppointmentsEntity extends VistInfoEntity implements ParserEntity{

	private String customer_id;
	
	private String status;
	
	/**
	 * Holds the bonus for this subclass. The setBonus and getBonus overrides both read and write
	 * this field.
	 */
	private String bonus2;
	
	private String valuate_price;
	
	public String getCustomer_id() {
		return customer_id;
	}

	public String getStatus() {
		return status;
	}

	public String getValuate_price() {
		return valuate_price;
	}

	/**
	 * Writes to bonus2, so getBonus below returns whatever was last set here.
	 */
	@Override
	public void setBonus(String bonus) {
		this.bonus2 = bonus;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}


	public void setStatus(String status) {
		this.status = status;
	}


	public void setValuate_price(String valuate_price) {
		this.valuate_price = valuate_price;
	}

	@Override
	public String getBonus() {
		return bonus2;
	}
	
}
