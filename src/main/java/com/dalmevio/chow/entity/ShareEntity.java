/*
 * Holds the content, image, title and url returned for a share message. These are plain strings,
 * set and read through accessors with no checks, and unset values stay null.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 分享消息返回实体
 */
public class ShareEntity implements ParserEntity, Serializable {

	private String content;
	private String image;
	private String title;
	private String url;

	public String getContent() {
		return content;
	}

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
