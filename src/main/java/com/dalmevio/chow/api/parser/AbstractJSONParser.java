/*
 * Turns a server reply made of a "code", a "desc" and a "data" field into typed results. Each
 * entry point sends the reply through extractData, which checks the code and then either returns
 * the data text or throws. If getTitleKey gives a non-empty key, the data text is parsed again as
 * an object. The member under that key is taken out, and the rest of the object stays in the json
 * field for getExtByTitle. Subclasses supply only the title key and parseItem. parser hands the
 * chosen text to parseItem once, and parserList calls it once per array element.
 */
package com.dalmevio.chow.api.parser;

import com.dalmevio.chow.event.message.EventCenter;
import com.dalmevio.chow.event.message.EventMessage;
import com.dalmevio.chow.event.message.MessageType;
import com.dalmevio.chow.exception.DalmevioJSONException;
import com.dalmevio.chow.exception.DalmevioServiceException;
import com.dalmevio.chow.exception.NonException;

import java.util.ArrayList;
import java.util.Collection;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONParser 简单封装 子类只用 实现parseItem和getTitleKey方法
 * 
 * @param <T>
 */
public abstract class AbstractJSONParser<T> implements JSONParser<T> {
	/**
	 * Holds the leftover fields of the last "data" object after its title key was removed. It is
	 * written only when a title key is set, it is read by getExtByTitle, and it is null before
	 * that.
	 */
	protected JSONObject json;

	/**
	 * 获取Data key 如果返回""或者null 表示没用 根目录的data的key
	 * 
	 * @return
	 */
	protected abstract String getTitleKey();

	/**
	 * 获取array Item 的 T
	 * 
	 * @param json
	 * @return
	 */
	protected abstract T parseItem(String json);

	/**
	 * With no title key, "data" must itself be array text. With a key, "data" must be an object,
	 * and its member under that key becomes the array. Example: data {"list":[a,b],"total":2} with
	 * key "list" returns [a,b] and leaves {"total":2} in json.
	 */
	private final JSONArray parseArray(JSONObject obj) throws DalmevioJSONException, DalmevioServiceException {
		try {
			JSONArray jsonArray = null;
			if (getTitleKey() == null || getTitleKey().equals("")) {
				jsonArray = new JSONArray(extractData(obj));
			} else {
				json = new JSONObject(extractData(obj));
				// optJSONArray yields null when the key is missing or not an array, so an empty
				// array is used in that case.
				jsonArray = json.optJSONArray(getTitleKey());
				if (jsonArray == null) {
					jsonArray = new JSONArray();
				}
				// Dropping the titled member leaves only the side fields, such as "total" in the
				// example above, for getExtByTitle to read.
				json.remove(getTitleKey());
			}
			return jsonArray;

		} catch (JSONException e) {
			// Only the message is carried over into DalmevioJSONException, not the original
			// exception.
			throw new DalmevioJSONException(e.getMessage());
		}
	}

	/**
	 * Same steps as parseArray, but the titled member is read with optString. It gives "" when the
	 * key is missing, and gives object or array values as their JSON text, which parseItem can
	 * then map.
	 */
	private final String parseString(JSONObject obj) throws DalmevioJSONException, DalmevioServiceException {
		try {
			String object = null;
			if (getTitleKey() == null || getTitleKey().equals("")) {
				object = extractData(obj);
			} else {
				json = new JSONObject(extractData(obj));
				object = json.optString(getTitleKey());
				json.remove(getTitleKey());
			}
			return object;
		} catch (JSONException e) {
			throw new DalmevioJSONException(e.getMessage());
		}
	}

	/**
	 * Maps the envelope's "code" to a result. Zero or positive returns "data" as a string, or ""
	 * if absent. Every negative code throws. -405 and -999/-403 also post an event before throwing
	 * a NonException with an empty message. A missing "code", or a missing "desc" on an error
	 * path, becomes DalmevioJSONException.
	 */
	private static String extractData(JSONObject obj) throws DalmevioJSONException, DalmevioServiceException {
		int code = 0;
		String data = "";
		try {
			code = obj.getInt("code");
		} catch (JSONException je) {
			throw new DalmevioJSONException(je.getMessage());
		}

		// An object or array under "data" comes back as its JSON text, which parseArray and
		// parseString parse again.
		if (code >= 0) {
			data = obj.optString("data");
		} else if (code == -142) {
			// For -142 the message is the whole reply text, not "desc", so this branch works even
			// when "desc" is absent.
			throw new DalmevioServiceException(obj.toString());
		} else if (code == -405) {// token失效
			String desc;
			try {
				desc = obj.getString("desc");
			} catch (JSONException e) {
				throw new DalmevioJSONException(e.getMessage());
			}
			// The desc text travels only in the event, because the NonException thrown next has an
			// empty message.
			EventCenter.getInstance().addMessage(new EventMessage(MessageType.TOKENEXPRICE, desc));
			throw new NonException("");
		} else if (code == -999 || code == -403) {
			String desc;
			try {
				desc = obj.getString("desc");
			} catch (JSONException e) {
				throw new DalmevioJSONException(e.getMessage());
			}
			EventCenter.getInstance().addMessage(new EventMessage(MessageType.FORLOGINOUT, desc));
			throw new NonException("");
		} else if (code == -1) {
			String desc;
			try {
				desc = obj.getString("desc");
			} catch (JSONException e) {
				throw new DalmevioJSONException(e.getMessage());
			}
			// Unlike -405, -999 and -403, code -1 posts no event and passes desc as the exception
			// message.
			throw new NonException(desc);
		} else {
			String desc;
			try {
				desc = obj.getString("desc");
			} catch (JSONException e) {
				throw new DalmevioJSONException(e.getMessage());
			}
			// Any other negative code, for example -2, ends here with desc as the message.
			throw new DalmevioServiceException(desc);
		}
		return data;
	}

	/**
	 * 解析wrap的string
	 * 
	 * @param jsonStr
	 * @return
	 */
	@SneakyThrows
	public static String parserWrapString(String jsonStr) {
		// Malformed text is not wrapped into DalmevioJSONException here, unlike in parser(String).
		// @SneakyThrows lets the exceptions from extractData leave without a throws clause.
		JSONObject obj = new JSONObject(jsonStr);
		return extractData(obj);
	}

	/**
	 * Returns "" when json is still null or lacks the key. Otherwise it reads the side fields left
	 * by the most recent parse that used a title key.
	 */
	public String getExtByTitle(String key) {
		String object = "";
		if (null != json && json.has(key))
			object = json.optString(key);
		return object;
	}

	/**
	 * 解析String转换为json，解析的时候处理错误
	 */
	@Override
	@SneakyThrows
	public final T parser(String json) {
		// Wraps the JSONException object itself rather than just its message, which differs from
		// the other catch blocks.
		try {
			JSONObject jsonObj = new JSONObject(json);
			return parser(jsonObj);
		} catch (JSONException e) {
			throw new DalmevioJSONException(e);
		}
	}

	/**
	 * 解析JSONObject对象
	 * 
	 * @throws DalmevioJSONException
	 * @throws NonException
	 */
	@Override
	public final T parser(JSONObject jsonObject) throws DalmevioJSONException, DalmevioServiceException {
		// parseString has already checked the code, so parseItem receives either the whole data
		// text or only the titled member.
		String data = parseString(jsonObject);
		return parseItem(data);
	}

	/**
	 * 解析List，有错直接抛出异常，如果解析过程中错误或者 任何元素有错直接抛出异常
	 */
	@Override
	@SneakyThrows
	public final ArrayList<T> parserList(String json) {
		// Example: data [x,y] with no title key produces two parseItem calls and a two-element
		// list. An empty or missing titled array yields an empty list.
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonArray = parseArray(jsonObject);
			int count = jsonArray.length();
			ArrayList<T> list = new ArrayList<T>(count);
			T t = null;
			for (int i = 0; i < count; i++) {
				String itemObj = jsonArray.getString(i);
				t = parseItem(itemObj);
				list.add(t);
			}
			return list;
		} catch (JSONException e) {
			// A failure on any element ends the call, and no partial list is returned.
			throw new DalmevioJSONException(e.getMessage());
		}
	}

	/**
	 * 把list data 解析出来
	 */
	@Override
	public final void parserList(String json, Collection<T> list) throws DalmevioJSONException,DalmevioServiceException {
		// Adds to the caller's collection without clearing it first. If an element fails, the
		// items added before it stay in the collection.
		try {
			JSONObject jsonObject = new JSONObject(json);
			JSONArray jsonArray = parseArray(jsonObject);
			int count = jsonArray.length();
			T t = null;
			for (int i = 0; i < count; i++) {
				String itemObj = jsonArray.getString(i);
				t = parseItem(itemObj);
				list.add(t);
			}
		} catch (JSONException e) {
			throw new DalmevioJSONException(e.getMessage());
		}

	}
}
