/*
 * Holds the returned update content as description, new version and url strings. getNew_version
 * and setNew_version map to the newVersion field.
 */
package com.dalmevio.chow.entity;

/**
 * 返回版本更新的内容
 * 
 */
public class UpdateEntity implements ParserEntity {

	private String desc;
	private String newVersion;
	private String url;

	public String getDesc() {
		return desc;
	}

	public String getNew_version() {
		return newVersion;
	}

	public String getUrl() {
		return url;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setNew_version(String newVersion) {
		this.newVersion = newVersion;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
