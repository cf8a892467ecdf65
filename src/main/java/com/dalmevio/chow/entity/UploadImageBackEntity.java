/*
 * Holds the url and value strings returned after an image upload, with plain accessors that store
 * and return them unchanged.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 上传图片成功后返回的数据
 * 
 *
 */
public class UploadImageBackEntity implements ParserEntity,Serializable {

	private String url;
	private String value;
	public String getUrl() {
		return url;
	}
	public String getValue() {
		return value;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setValue(String value) {
		this.value = value;
	}

}
