/*
 * Returns the envelope data, or its member under the given title, as plain text, since parseText
 * passes it back unchanged. A null or empty title selects the whole data.
 */
package com.dalmevio.chow.api.parser;

/**
 * 对String的解析，在外层包装最外层key
 */
public class TitleStringParser extends AbstractJSONParser<String> {

	private String title;

	public TitleStringParser(String title) {
		super();
		this.title = title;
	}

	@Override
	protected String getTitleKey() {
		return title;
	}

	@Override
	protected String parseItem(String json) {
		return parseText(json);
	}

	protected String parseText(String str) {
		return str;
	}

}
