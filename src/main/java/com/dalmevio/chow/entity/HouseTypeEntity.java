/*
 * Describes one floor-plan image: its layout and image type, plus a full-size URL and a thumbnail
 * URL, all as plain strings.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * @Description 户型图实体
 */
public class HouseTypeEntity implements ParserEntity, Serializable {
	/**
	 * 户型
	 */
	private String house_type;

	/**
	 * 类型
	 */
	private String image_type;

	/**
	 * 原文件地址
	 */
	private String url;

	/**
	 * 缩略图地址
	 */
	private String small_url;

	public String getHouse_type() {
		return house_type;
	}

	public String getImage_type() {
		return image_type;
	}

	/**
	 * Returns the thumbnail address, while getUrl returns the full-size file.
	 */
	public String getSmall_url() {
		return small_url;
	}

	public String getUrl() {
		return url;
	}

	public void setHouse_type(String house_type) {
		this.house_type = house_type;
	}

	public void setImage_type(String image_type) {
		this.image_type = image_type;
	}

	public void setSmall_url(String small_url) {
		this.small_url = small_url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
