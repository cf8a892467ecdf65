/*
 * Serializable bean with three text fields, desc, website and tel. Its plain getters and setters
 * do no checking.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class AboutAppEntity implements ParserEntity, Serializable {

	private String desc;
	private String website;
	private String tel;

	public String getDesc() {
		return desc;
	}

	public String getTel() {
		return tel;
	}

	public String getWebsite() {
		return website;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

}
