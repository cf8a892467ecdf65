/*
 * Serializable app configuration bean. It holds a cal_url string, a list of CityListEntity, an
 * Update object and an AppConfigDealInfoEntity, each read and written through plain accessors.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

public class APPConfigEntity implements ParserEntity, Serializable {

	private String cal_url;
	/**
	 * city_list, update and deal_info are package-private, unlike cal_url, so code in the same
	 * package can reach them without the accessors.
	 */
	List<CityListEntity> city_list;
	Update update;

	AppConfigDealInfoEntity deal_info;

	public String getCal_url() {
		return cal_url;
	}

	public List<CityListEntity> getCity_list() {
		return city_list;
	}

	public AppConfigDealInfoEntity getDeal_info() {
		return deal_info;
	}

	public Update getUpdate() {
		return update;
	}

	public void setCal_url(String cal_url) {
		this.cal_url = cal_url;
	}

	public void setCity_list(List<CityListEntity> city_list) {
		this.city_list = city_list;
	}

	public void setDeal_info(AppConfigDealInfoEntity deal_info) {
		this.deal_info = deal_info;
	}

	public void setUpdate(Update update) {
		this.update = update;
	}

}
