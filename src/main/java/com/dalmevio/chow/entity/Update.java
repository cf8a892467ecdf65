/*
 * Holds a version update notice: force, url and version values, all kept as plain strings. Nothing
 * here parses or compares them.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 版本更新
 * 
 */
public class Update implements ParserEntity, Serializable {

	private String force;
	private String url;
	private String version;

	public String getForce() {
		return force;
	}

	public String getUrl() {
		return url;
	}

	public String getVersion() {
		return version;
	}

	public void setForce(String force) {
		this.force = force;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
