/*
 * Bundles a new house detail from four parts: the NewHomeDetailEntity, its community information,
 * a list of house types and a list of images, each with a camelCase getter and setter and no
 * logic.
 */
package com.dalmevio.chow.entity;

import java.util.List;

/**
 * 新房详情
 */
public class NewHouseDetailEntity implements ParserEntity {

	public CommunityInfoEntity getCommunityInfo() {
		return communityInfo;
	}

	public List<HouseTypeEntity> getHousetype() {
		return housetype;
	}

	public NewHomeDetailEntity getNewhouse() {
		return newhouse;
	}

	public List<RoomImageEntity> getNewhouseimage() {
		return newhouseimage;
	}

	public void setCommunityInfo(CommunityInfoEntity communityInfo) {
		this.communityInfo = communityInfo;
	}

	public void setHousetype(List<HouseTypeEntity> housetype) {
		this.housetype = housetype;
	}

	public void setNewhouse(NewHomeDetailEntity newhouse) {
		this.newhouse = newhouse;
	}

	public void setNewhouseimage(List<RoomImageEntity> newhouseimage) {
		this.newhouseimage = newhouseimage;
	}

	/**
	 * Each of the four parts is null until its setter runs, so readers need to check it before
	 * use.
	 */
	NewHomeDetailEntity newhouse;// 新房信息

	CommunityInfoEntity communityInfo;// 小区信息

	List<HouseTypeEntity> housetype;// 户型列表

	List<RoomImageEntity> newhouseimage;// 房源图片列表
}
