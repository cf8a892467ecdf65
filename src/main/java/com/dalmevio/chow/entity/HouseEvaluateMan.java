/*
 * Holds one house valuation record, filled through its setters, and serves it to views through
 * IDetailValuatePriceEntity. The plain getters return their fields unchanged, except content,
 * which turns null into an empty string. The Context-taking methods build display text by placing
 * fields into string resources. Prices go through FormatUtil.getThousandString, and the update
 * time goes through FormatUtil.convertLongToString.
 */
package com.dalmevio.chow.entity;

import android.content.Context;

import com.dalmevio.chow.R;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.views.IDetailValuatePriceEntity;

import java.io.Serializable;

public class HouseEvaluateMan implements ParserEntity,IDetailValuatePriceEntity, Serializable {

	/**
	 * id : ""
	 * agent_id : ""
	 * agent : {}
	 * price : ""
	 * update_time : ""
	 * unit_price : ""
	 * auto_price : ""
	 * expect_days : ""
	 * content : ""
	 */

	private String id;
	private String agentId;
	private AgentBase agent;
	private String price;
	private String updateTime;
	private String unitPrice;
	private String autoPrice;
	private String expectDays;
	private String content;

	public AgentBase getAgent() {
		return agent;
	}

	public String getAgent_id() {
		return agentId;
	}

	public String getAuto_price() {
		return autoPrice;
	}

	/**
	 * Null content comes back as "", so getContent(Context) never hands null to a view.
	 */
	public String getContent() {
		return content==null?"":content;
	}

	public String getExpect_days() {
		return expectDays;
	}

	public String getId() {
		return id;
	}

	public String getPrice() {
		return price;
	}


	public String getUnit_price() {
		return unitPrice;
	}

	public String getUpdate_time() {
		return updateTime;
	}

	public void setAgent(AgentBase agent) {
		this.agent = agent;
	}

	public void setAgent_id(String agentId) {
		this.agentId = agentId;
	}

	/**
	 * An empty value or "-1" here makes getSharePrice leave out the auto-price line.
	 */
	public void setAuto_price(String autoPrice) {
		this.autoPrice = autoPrice;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setExpect_days(String expectDays) {
		this.expectDays = expectDays;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPrice(String price) {
		this.price = price;
	}


	public void setUnit_price(String unitPrice) {
		this.unitPrice = unitPrice;
	}

	public void setUpdate_time(String updateTime) {
		this.updateTime = updateTime;
	}

	@Override
	public String getValuationPrice() {
		return this.getPrice();
	}

	@Override
	public String getTitle(Context context) {
		return context.getString(R.string.card_title);
	}

	@Override
	public String getBtnTitle(Context context) {
		return context.getString(R.string.card_btn_title);
	}

	@Override
	public AgentBase getAgent(Context context) {
		return getAgent();
	}

	@Override
	public String getId(Context context) {
		return getId();
	}

	@Override
	public String getPreTime(Context context) {
		return String.format(context.getString(R.string.card_pretime),getExpect_days());
	}

	/**
	 * The update time is parsed as a whole number and multiplied by 1000 before formatting, e.g.
	 * "1400468706" becomes 1400468706000. A null or non-numeric value makes Long.valueOf throw
	 * NumberFormatException.
	 */
	@Override
	public String getupdateTime(Context context) {
		return FormatUtil.convertLongToString(Long.valueOf(getUpdate_time())*1000, "yyyy-MM-dd HH:mm");
	}

	@Override
	public String getContent(Context context) {
		return getContent();
	}

	/**
	 * This places the unit price into card_price, while getSumPrice places the total price into
	 * card_price_sum. getValuationPrice returns the raw total unchanged.
	 */
	@Override
	public String getPrice(Context context) {
		return String.format(context.getString(R.string.card_price), FormatUtil.getThousandString(getUnit_price()));
	}

	@Override
	public String getSumPrice(Context context) {
		return String.format(context.getString(R.string.card_price_sum), FormatUtil.getThousandString(getPrice()));
	}

	/**
	 * With no auto price, or one equal to "-1", the share text holds only the line built from
	 * price. Otherwise the auto-price line comes first and the price line is appended straight
	 * after it, with no separator added here.
	 */
	@Override
	public String getSharePrice(Context context) {
		if(IsNullOrEmpty.isEmpty(autoPrice)||autoPrice.equals("-1")){
			return String.format(context.getString(R.string.share_item_price_man),FormatUtil.getThousandString(getPrice()));
		}else{
			return String.format(context.getString(R.string.share_item_price_auto),FormatUtil.getThousandString(getAuto_price()))+String.format(context.getString(R.string.share_item_price_man),FormatUtil.getThousandString(getPrice()));
		}
	}
}
