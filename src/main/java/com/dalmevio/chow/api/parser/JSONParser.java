package com.dalmevio.chow.api.parser;

import com.dalmevio.chow.exception.DalmevioJSONException;
import com.dalmevio.chow.exception.DalmevioServiceException;

import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONObject;

/**
 * 解析JSON的Parser
 * 
 * @param <T>
 */
public interface JSONParser<T> {

	/**
	 * 解析String转换为json，解析的时候处理错误
	 */
	public T parser(String json);

	/**
	 * 解析JSONObject对象
	 * 
	 * @throws NonException
	 */
	public T parser(JSONObject jsonObject) throws DalmevioJSONException, DalmevioServiceException;

	/**
	 * 解析List，有错直接抛出异常，如果解析过程中错误或者 任何元素有错直接抛出异常
	 */
	public ArrayList<T> parserList(String json);

	/**
	 * 把list data 解析出来
	 */
	public void parserList(String json, Collection<T> list) throws DalmevioJSONException, DalmevioServiceException;

}
