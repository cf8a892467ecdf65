/*
 * Serializable bean holding an image string and a url string. The empty constructor leaves both
 * null for setters; the two-argument one sets both at once.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class ADEntity implements ParserEntity, Serializable {
	private String image;
	private String url;

	public ADEntity() {

	}

	public ADEntity(String image, String url) {
		super();
		this.image = image;
		this.url = url;
	}

	public String getImage() {
		return image;
	}

	public String getUrl() {
		return url;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
