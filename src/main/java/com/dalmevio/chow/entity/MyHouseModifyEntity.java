/*
 * Collects the values submitted to change a listing: description, price, status, an image string
 * and the uploaded image results.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 提交修改房源信息实体类
 */
public class MyHouseModifyEntity implements Serializable {

	private String desc;// 描述

	/**
	 * img and imgData are separate: a single string here and a list of UploadImageBackEntity
	 * below. Each has its own setter, and nothing keeps the two in sync.
	 */
	private String img;// 图片

	private String price;// 价格

	private String status;// 房源状态

	public String getDesc() {
		return desc;
	}

	public String getImg() {
		return img;
	}

	public List<UploadImageBackEntity> getImg_data() {
		return imgData;
	}

	public String getPrice() {
		return price;
	}

	public String getStatus() {
		return status;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setImg_data(List<UploadImageBackEntity> img_data) {
		this.imgData = img_data;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	List<UploadImageBackEntity> imgData;// 图片数据
}
