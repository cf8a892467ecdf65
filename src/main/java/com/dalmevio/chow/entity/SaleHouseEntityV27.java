/*
 * Carries one owner listing record: location, layout counts, price, owner and timing values, plus
 * two lists of agent summaries. Besides its plain accessors, trans2NameValue turns a fixed subset
 * of the string fields into request parameters. It passes each one through addParam, which drops
 * null or empty values, so the lists and numeric fields never reach the parameters. Accessor names
 * use underscore forms such as getCity_id, while the fields are camelCase.
 */
package com.dalmevio.chow.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 我的房源
 * 
 */
public class SaleHouseEntityV27 implements ParserEntity, Serializable {

	private SaleHouseAgentInfo agentInfo;
	private String city;
	private String cityId;
	private String community;
	private String communityId;
	private long createTime;
	private List<SimpleAgentInfo> doneSurveyList;
	/**
	 * Price, room, hall and washroom counts and remaining days are kept as strings, so they go
	 * into the request parameters unchanged, and an empty value is simply left out.
	 */
	private String expectPrice;
	private String hallCount;
	private String houseId;
	private String id;
	/**
	 * ifDeleted and status are ints and read as 0 when never set.
	 */
	private int ifDeleted;
	private String ownerId;
	private String remainingDays;
	private String roomCount;
	private long seeTime;
	private int status;
	private String syncKey;
	/**
	 * The tel value is sent under the parameter key account, not tel.
	 */
	private String tel;
	private String title;
	private List<SimpleAgentInfo> todoSurveyList;
	private String type;
	private long updateTime;
	private String washroomCount;

	/**
	 * 把非空的属性值作为请求参数加入列表
	 * 
	 * @param params
	 * @param key
	 * @param value
	 */
	private void addParam(ArrayList<BasicNameValuePair> params, String key,
			String value) {
		// TextUtils.isEmpty is true for both null and a zero-length string, so neither adds a
		// pair; a single space is not empty and is sent.
		if (!TextUtils.isEmpty(value)) {
			params.add(new BasicNameValuePair(key, value));
		}
	}

	public SaleHouseAgentInfo getAgent_info() {
		return agentInfo;
	}

	public String getCity() {
		return city;
	}

	public String getCity_id() {
		return cityId;
	}

	public String getCommunity() {
		return community;
	}

	public String getCommunity_id() {
		return communityId;
	}

	public long getCreate_time() {
		return createTime;
	}

	public List<SimpleAgentInfo> getDone_survey_list() {
		return doneSurveyList;
	}

	public String getExpect_price() {
		return expectPrice;
	}

	public String getHall_count() {
		return hallCount;
	}

	public String getHouse_id() {
		return houseId;
	}

	public String getId() {
		return id;
	}

	public int getIf_deleted() {
		return ifDeleted;
	}

	public String getOwner_id() {
		return ownerId;
	}

	public String getRemaining_days() {
		return remainingDays;
	}

	public String getRoom_count() {
		return roomCount;
	}

	public long getSee_time() {
		return seeTime;
	}

	public int getStatus() {
		return status;
	}

	public String getSync_key() {
		return syncKey;
	}

	public String getTel() {
		return tel;
	}

	public String getTitle() {
		return title;
	}

	public List<SimpleAgentInfo> getTodo_survey_list() {
		return todoSurveyList;
	}

	public String getType() {
		return type;
	}

	public long getUpdate_time() {
		return updateTime;
	}

	public String getWashroom_count() {
		return washroomCount;
	}

	public void setAgent_info(SaleHouseAgentInfo agentInfo) {
		this.agentInfo = agentInfo;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCity_id(String cityId) {
		this.cityId = cityId;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public void setCommunity_id(String communityId) {
		this.communityId = communityId;
	}

	public void setCreate_time(long createTime) {
		this.createTime = createTime;
	}

	public void setDone_survey_list(List<SimpleAgentInfo> doneSurveyList) {
		this.doneSurveyList = doneSurveyList;
	}

	public void setExpect_price(String expectPrice) {
		this.expectPrice = expectPrice;
	}

	public void setHall_count(String hallCount) {
		this.hallCount = hallCount;
	}

	public void setHouse_id(String houseId) {
		this.houseId = houseId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIf_deleted(int ifDeleted) {
		this.ifDeleted = ifDeleted;
	}

	public void setOwner_id(String ownerId) {
		this.ownerId = ownerId;
	}

	public void setRemaining_days(String remainingDays) {
		this.remainingDays = remainingDays;
	}

	public void setRoom_count(String roomCount) {
		this.roomCount = roomCount;
	}

	public void setSee_time(long seeTime) {
		this.seeTime = seeTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSync_key(String syncKey) {
		this.syncKey = syncKey;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTodo_survey_list(List<SimpleAgentInfo> todoSurveyList) {
		this.todoSurveyList = todoSurveyList;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdate_time(long updateTime) {
		this.updateTime = updateTime;
	}

	public void setWashroom_count(String washroomCount) {
		this.washroomCount = washroomCount;
	}

	/**
	 * Builds the parameters in a fixed order: id, community_id, room_count, hall_count,
	 * washroom_count, expect_price, community, city, account, type. Absent values shrink the array
	 * instead of leaving gaps; for example, with only id and city set the result has two pairs,
	 * with id first. Status, times, owner, title and the survey lists are never included.
	 */
	public NameValuePair[] trans2NameValue() {
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		addParam(params, "id", id);
		addParam(params, "community_id", communityId);
		addParam(params, "room_count", roomCount);
		addParam(params, "hall_count", hallCount);
		addParam(params, "washroom_count", washroomCount);
		addParam(params, "expect_price", expectPrice);
		addParam(params, "community", community);
		addParam(params, "city", city);
		addParam(params, "account", tel);
		addParam(params, "type", type);

		// The array is sized to the filtered list, so toArray fills it in place and returns this
		// same array.
		BasicNameValuePair[] postpars = new BasicNameValuePair[params.size()];
		params.toArray(postpars);
		return postpars;
	}

}
