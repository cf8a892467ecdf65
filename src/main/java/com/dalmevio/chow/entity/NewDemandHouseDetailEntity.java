/*
 * Holds the detail of one buy or rent demand: location by city, district and business area, the
 * wanted rooms, area, price and communities, ERP fields, status and deletion flags, and two lists
 * of matched and recommended houses with their counts. The nested AgentInfo carries the agent's
 * contact data. Fields keep underscore names that match their accessors, and each accessor reads
 * or writes one field with no checks or derived values.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 求购租详情
 */
public class NewDemandHouseDetailEntity implements ParserEntity, Serializable {

	/**
	 * Typed as the inner class AgentInfo, so building a value needs an enclosing
	 * NewDemandHouseDetailEntity instance.
	 */
	private AgentInfo agent_info;// 经纪人信息

	private String biz_area;// 区域名称

	/**
	 * The area id is a String while city_id and district_id are ints, so ids at these levels
	 * cannot be compared without conversion.
	 */
	private String biz_area_id;// 区域id

	private String city;// 城市名字

	private int city_id;// 城市id

	private String room_count;// 居室

	private String building_area;// 面积

	/**
	 * Several ids in one comma-separated string. Nothing here splits it or checks that its count
	 * matches the names in community.
	 */
	private String community_id;// 意向小区id，逗号分隔

	private String community;// 意向小区名称，逗号分隔

	public AgentInfo getAgent_info() {
		return agent_info;
	}

	public String getBiz_area() {
		return biz_area;
	}

	public String getBiz_area_id() {
		return biz_area_id;
	}

	public String getCity() {
		return city;
	}

	public int getCity_id() {
		return city_id;
	}

	public String getRoom_count() {
		return room_count;
	}

	public String getBuilding_area() {
		return building_area;
	}

	public String getCommunity_id() {
		return community_id;
	}

	public String getCommunity() {
		return community;
	}

	/**
	 * The setters for these four fields sit apart from the rest but work the same way, storing the
	 * argument as given.
	 */
	public void setRoom_count(String room_count) {
		this.room_count = room_count;
	}

	public void setBuilding_area(String building_area) {
		this.building_area = building_area;
	}

	public void setCommunity_id(String community_id) {
		this.community_id = community_id;
	}

	public void setCommunity(String community) {
		this.community = community;
	}

	public int getCreate_time() {
		return create_time;
	}

	public int getCustomer_id() {
		return customer_id;
	}

	public String getDistrict() {
		return district;
	}

	public int getDistrict_id() {
		return district_id;
	}

	public String getErp_status() {
		return erp_status;
	}

	public String getErp_user_id() {
		return erp_user_id;
	}

	public String getErp_user_name() {
		return erp_user_name;
	}

	public String getExpect_price() {
		return expect_price;
	}

	public String getFavorites() {
		return favorites;
	}

	public String getId() {
		return id;
	}

	public int getIf_deleted() {
		return if_deleted;
	}

	public int getMatch_house_count() {
		return match_house_count;
	}

	public List<NewDemandHouseDetailRecommendEntity> getMatch_house_list() {
		return match_house_list;
	}

	public int getRecommend_house_count() {
		return recommend_house_count;
	}

	public List<NewDemandHouseDetailRecommendEntity> getRecommend_house_list() {
		return recommend_house_list;
	}

	public int getStatus() {
		return status;
	}

	public String getTel() {
		return tel;
	}

	public String getType() {
		return type;
	}

	public int getUpdate_time() {
		return update_time;
	}

	public boolean isIf_erp() {
		return if_erp;
	}

	public void setAgent_info(AgentInfo agent_info) {
		this.agent_info = agent_info;
	}

	public void setBiz_area(String biz_area) {
		this.biz_area = biz_area;
	}

	public void setBiz_area_id(String biz_area_id) {
		this.biz_area_id = biz_area_id;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}

	public void setCreate_time(int create_time) {
		this.create_time = create_time;
	}

	public void setCustomer_id(int customer_id) {
		this.customer_id = customer_id;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setDistrict_id(int district_id) {
		this.district_id = district_id;
	}

	public void setErp_status(String erp_status) {
		this.erp_status = erp_status;
	}

	public void setErp_user_id(String erp_user_id) {
		this.erp_user_id = erp_user_id;
	}

	public void setErp_user_name(String erp_user_name) {
		this.erp_user_name = erp_user_name;
	}

	public void setExpect_price(String expect_price) {
		this.expect_price = expect_price;
	}

	public void setFavorites(String favorites) {
		this.favorites = favorites;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIf_deleted(int if_deleted) {
		this.if_deleted = if_deleted;
	}

	public void setIf_erp(boolean if_erp) {
		this.if_erp = if_erp;
	}

	public void setMatch_house_count(int match_house_count) {
		this.match_house_count = match_house_count;
	}

	public void setMatch_house_list(
			List<NewDemandHouseDetailRecommendEntity> match_house_list) {
		this.match_house_list = match_house_list;
	}

	public void setRecommend_house_count(int recommend_house_count) {
		this.recommend_house_count = recommend_house_count;
	}

	public void setRecommend_house_list(
			List<NewDemandHouseDetailRecommendEntity> recommend_house_list) {
		this.recommend_house_list = recommend_house_list;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdate_time(int update_time) {
		this.update_time = update_time;
	}

	/**
	 * Kept as an int, so it holds values up to 2147483647; a millisecond timestamp would overflow
	 * it.
	 */
	private int create_time;// 创建时间戳

	private int customer_id;

	private String district;

	private int district_id;

	/**
	 * erp_status is a String while status is an int. They are separate fields with no mapping
	 * between them here.
	 */
	private String erp_status;

	private String erp_user_id;

	private String erp_user_name;

	private String expect_price;

	/**
	 * A String rather than a boolean, so the caller must decide which text means favorited.
	 */
	private String favorites;// 是否已收藏

	private String id;

	/**
	 * if_deleted is an int flag and if_erp is a boolean; they are read through getIf_deleted and
	 * the boolean-style isIf_erp.
	 */
	private int if_deleted;

	private boolean if_erp;

	/**
	 * match_house_count is set independently of match_house_list, so it need not equal the list's
	 * size. The same holds for recommend_house_count and recommend_house_list.
	 */
	private int match_house_count;

	private List<NewDemandHouseDetailRecommendEntity> match_house_list;

	private int recommend_house_count;

	private List<NewDemandHouseDetailRecommendEntity> recommend_house_list;

	private int status;

	private String tel;

	private String type;

	private int update_time;

	/**
	 * A non-static inner class, so each instance holds a reference to its enclosing entity. It
	 * stores the agent's gender, id, agent_im, name and phone as strings.
	 */
	public class AgentInfo implements ParserEntity, Serializable {

		public String getAgent_gender() {
			return agent_gender;
		}

		public String getAgent_id() {
			return agent_id;
		}

		public String getAgent_im() {
			return agent_im;
		}

		public String getAgent_name() {
			return agent_name;
		}

		public String getAgent_tel() {
			return agent_tel;
		}

		public void setAgent_gender(String agent_gender) {
			this.agent_gender = agent_gender;
		}

		public void setAgent_id(String agent_id) {
			this.agent_id = agent_id;
		}

		public void setAgent_im(String agent_im) {
			this.agent_im = agent_im;
		}

		public void setAgent_name(String agent_name) {
			this.agent_name = agent_name;
		}

		public void setAgent_tel(String agent_tel) {
			this.agent_tel = agent_tel;
		}

		/**
		 * AgentInfo's fields come after its accessors; each getter and setter maps to the field of
		 * the same underscore name, and no value is checked.
		 */
		private String agent_gender;

		private String agent_id;

		private String agent_im;

		private String agent_name;

		private String agent_tel;
	}
}
