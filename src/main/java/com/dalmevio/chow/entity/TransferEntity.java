/*
 * Holds one trade progress stage: status, title and color strings, plus a list of
 * TransferDataEntity step details.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 交易进度
 * 
 */
public class TransferEntity implements ParserEntity, Serializable {
	private String status;
	private String title;
	private String color;

	public String getColor() {
		return color;
	}

	/**
	 * Unlike the other fields, this one is package-private, so same-package code can reach it
	 * directly as well as through getData and setData.
	 */
	List<TransferDataEntity> data;

	public List<TransferDataEntity> getData() {
		return data;
	}

	public String getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setData(List<TransferDataEntity> data) {
		this.data = data;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
