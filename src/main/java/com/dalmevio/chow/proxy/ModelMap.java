package com.dalmevio.chow.proxy;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Control写入、UI读取的数据。int键与GInteger相同，String键与GString相同。
 * 约定：1 = 第一页，2 = 下一页，GInteger(3) = 总数。
 */
public class ModelMap {

	private final Map<Object, Object> map = Collections.synchronizedMap(new HashMap<Object, Object>());

	public void put(int key, Object value) {
		map.put(new GInteger(key), value);
	}

	public void put(String key, Object value) {
		map.put(new GString(key), value);
	}

	public void put(GInteger key, Object value) {
		map.put(key, value);
	}

	public void put(GString key, Object value) {
		map.put(key, value);
	}

	public <V> V get(int key) {
		return get(new GInteger(key));
	}

	public <V> V get(String key) {
		return get(new GString(key));
	}

	@SuppressWarnings("unchecked")
	public <V> V get(GInteger key) {
		return (V) map.get(key);
	}

	@SuppressWarnings("unchecked")
	public <V> V get(GString key) {
		return (V) map.get(key);
	}

	@SuppressWarnings("rawtypes")
	public List getList(int key) {
		return (List) get(key);
	}

	@SuppressWarnings("rawtypes")
	public List getList(String key) {
		return (List) get(key);
	}

	@SuppressWarnings("rawtypes")
	public List getList(GInteger key) {
		return (List) get(key);
	}

	@SuppressWarnings("rawtypes")
	public List getList(GString key) {
		return (List) get(key);
	}

	public static class GInteger {
		private final int value;

		public GInteger(int value) {
			this.value = value;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof GInteger && ((GInteger) o).value == value;
		}

		@Override
		public int hashCode() {
			return value;
		}
	}

	public static class GString {
		private final String value;

		public GString(String value) {
			this.value = value;
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof GString && (value == null ? ((GString) o).value == null : value.equals(((GString) o).value));
		}

		@Override
		public int hashCode() {
			return value == null ? 0 : value.hashCode() + 1;
		}
	}
}
