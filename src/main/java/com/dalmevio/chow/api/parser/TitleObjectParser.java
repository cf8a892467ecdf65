/*
 * Maps envelope data onto a ParserEntity subtype through fastjson's JSON.parseObject with the
 * class given at construction. With a title only that member is mapped; the one-argument
 * constructor passes a null title, so the whole data text is mapped.
 */
package com.dalmevio.chow.api.parser;

import com.alibaba.fastjson.JSON;
import com.dalmevio.chow.entity.ParserEntity;

/**
 * 对Object的解析，在外层包装最外层key
 * 
 * @param <T>
 */
public class TitleObjectParser<T extends ParserEntity> extends AbstractJSONParser<T> {

	private String title;
	private Class<T> clazz;

	public TitleObjectParser(Class<T> clazz) {
		this(null, clazz);
	}

	public TitleObjectParser(String title, Class<T> clazz) {
		super();
		this.title = title;
		this.clazz = clazz;
	}

	@Override
	protected String getTitleKey() {
		return title;
	}

	@Override
	protected T parseItem(String json) {
		return parseObject(json);
	}

	protected T parseObject(String str) {
		return JSON.parseObject(str, clazz);
	}

}
