/*
 * Holds a sale-listing form as strings and turns it into HTTP form parameters through
 * trans2NameValue, which keeps only non-empty values. equals and hashCode both use uid, the three
 * counts, expect_price, account and community. community_id and city_id play no part in equality.
 * community_id starts as "0", so it reaches the parameter list unless a caller sets it to null or
 * empty.
 */
package com.dalmevio.chow.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * @ProjectName : Chow
 * @ClassName : HouseSaleAddDetail.java
 */
public class HouseSaleAddDetail implements ParserEntity, Serializable {

	private String uid;

	/**
	 * Defaults to "0", so trans2NameValue sends community_id even when setCommunity_id is never
	 * called.
	 */
	private String community_id = "0";

	private String city_id;

	private String community;

	private String room_count;

	private String hall_count;

	private String washroom_count;

	private String expect_price;

	private String account;

	public String getAccount() {
		return account;
	}

	public String getCity_id() {
		return city_id;
	}

	public String getCommunity() {
		return community;
	}

	public String getCommunity_id() {
		return community_id;
	}

	public String getExpect_price() {
		return expect_price;
	}

	public String getHall_count() {
		return hall_count;
	}

	public String getRoom_count() {
		return room_count;
	}

	public String getUid() {
		return uid;
	}

	public String getWashroom_count() {
		return washroom_count;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public void setCommunity_id(String community_id) {
		this.community_id = community_id;
	}

	public void setExpect_price(String expect_price) {
		this.expect_price = expect_price;
	}

	public void setHall_count(String hall_count) {
		this.hall_count = hall_count;
	}

	public void setRoom_count(String room_count) {
		this.room_count = room_count;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setWashroom_count(String washroom_count) {
		this.washroom_count = washroom_count;
	}

	/**
	 * TextUtils.isEmpty is true for both null and "", so neither adds a pair and the request
	 * carries no blank keys. trans2NameValue routes every field through here.
	 */
	private void addPairIfNotEmpty(ArrayList<BasicNameValuePair> list,
			String key, String value) {
		if (!TextUtils.isEmpty(value)) {
			list.add(new BasicNameValuePair(key, value));
		}
	}

	/**
	 * Each field check treats two nulls as equal and null against a value as unequal. Two details
	 * that differ only in community_id or city_id compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		HouseSaleAddDetail that = (HouseSaleAddDetail) o;

		if (uid != null ? !uid.equals(that.uid) : that.uid != null)
			return false;
		if (room_count != null ? !room_count.equals(that.room_count)
				: that.room_count != null)
			return false;
		if (hall_count != null ? !hall_count.equals(that.hall_count)
				: that.hall_count != null)
			return false;
		if (washroom_count != null ? !washroom_count
				.equals(that.washroom_count) : that.washroom_count != null)
			return false;
		if (expect_price != null ? !expect_price.equals(that.expect_price)
				: that.expect_price != null)
			return false;
		if (account != null ? !account.equals(that.account)
				: that.account != null)
			return false;
		return community != null ? community.equals(that.community)
				: that.community == null;

	}

	/**
	 * Mixes the same seven fields as equals, in the same order, with 31 as the multiplier and 0
	 * for null, so equal objects always hash alike. Int overflow wraps, which still gives a usable
	 * hash.
	 */
	@Override
	public int hashCode() {
		int result = uid != null ? uid.hashCode() : 0;
		result = 31 * result + (room_count != null ? room_count.hashCode() : 0);
		result = 31 * result + (hall_count != null ? hall_count.hashCode() : 0);
		result = 31 * result
				+ (washroom_count != null ? washroom_count.hashCode() : 0);
		result = 31 * result
				+ (expect_price != null ? expect_price.hashCode() : 0);
		result = 31 * result + (account != null ? account.hashCode() : 0);
		result = 31 * result + (community != null ? community.hashCode() : 0);
		return result;
	}

	/**
	 * Builds request parameters in a fixed order. Fields that are null or empty are dropped, so
	 * the array can be shorter than nine. uid names the house being edited.
	 */
	public NameValuePair[] trans2NameValue() {
		ArrayList<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		addPairIfNotEmpty(list, "community_id", community_id);
		addPairIfNotEmpty(list, "city_id", city_id);
		addPairIfNotEmpty(list, "room_count", room_count);
		addPairIfNotEmpty(list, "hall_count", hall_count);
		addPairIfNotEmpty(list, "washroom_count", washroom_count);
		addPairIfNotEmpty(list, "expect_price", expect_price);
		addPairIfNotEmpty(list, "community", community);
		addPairIfNotEmpty(list, "account", account);
		addPairIfNotEmpty(list, "uid", uid);
		// The array is sized to the list, so toArray fills it in place. Example: with only
		// community_id "0" and uid "u1" set, the result has two pairs, community_id first and uid
		// second.
		BasicNameValuePair[] BasicNameValuePair = new BasicNameValuePair[list
				.size()];
		list.toArray(BasicNameValuePair);
		return BasicNameValuePair;
	}
}
