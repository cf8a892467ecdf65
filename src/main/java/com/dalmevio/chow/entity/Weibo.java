/*
 * Holds share parameters as strings and turns them into an HTTP name/value array through
 * trans2NameValue, which adds a pair for each field that is neither null nor empty, in a fixed
 * order.
 */
package com.dalmevio.chow.entity;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Weibo {
	private String content;
	private String weibo_token;
	private String platform;
	private String openid;
	private String url;

	private void addIfNotEmpty(ArrayList<BasicNameValuePair> pairs, String key, String value) {
		if (!isNullOrEmpty(value)) {
			pairs.add(new BasicNameValuePair(key, value));
		}
	}

	private boolean isNullOrEmpty(String value) {
		// Only null and "" count as empty; a value made of spaces is still sent.
		return value == null || value.equals("");
	}

	public String getContent() {
		return content;
	}

	public String getOpenid() {
		return openid;
	}

	public String getPlatform() {
		return platform;
	}

	public String getUrl() {
		return url;
	}

	public String getWeibo_token() {
		return weibo_token;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setWeibo_token(String weibo_token) {
		this.weibo_token = weibo_token;
	}

	/**
	 * For example, with only content and url set the result has two pairs, content then url; with
	 * nothing set it is an empty array, not null.
	 */
	public NameValuePair[] trans2NameValue() {
		ArrayList<BasicNameValuePair> pairs = new ArrayList<BasicNameValuePair>();
		addIfNotEmpty(pairs, "content", content);
		addIfNotEmpty(pairs, "weibo_token", weibo_token);
		addIfNotEmpty(pairs, "platform", platform);
		addIfNotEmpty(pairs, "openid", openid);
		addIfNotEmpty(pairs, "url", url);
		BasicNameValuePair[] res = new BasicNameValuePair[pairs.size()];
		pairs.toArray(res);
		return res;
	}
}
