/*
 * Serializable bean with a title and a url string. Both are null until set and come back unchanged
 * from the getters.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

public class ActivitesDetailEntity implements ParserEntity, Serializable {
	private String title;
	private String url;

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
