package com.dalmevio.chow.util;

import android.content.Context;

import com.dalmevio.chow.shareprefrence.AccountSharePreference;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import de.devland.esperandro.Esperandro;

public class StringUtils {
	/**
	 * "uid@host/resource" → "uid"; a value without '@' loses only its "/resource" part.
	 */
	public static String getJIDWithoutHost(String jid) {
		if (jid == null) {
			return null;
		}
		int at = jid.indexOf('@');
		if (at >= 0) {
			return jid.substring(0, at);
		}
		int slash = jid.indexOf('/');
		return slash >= 0 ? jid.substring(0, slash) : jid;
	}

	/**
	 * 32 lower-case hex characters.
	 */
	public static String md5(String string) {
		return MD5Tool.stringToMD5(string);
	}

	/**
	 * 全角转半角：全角空格变为空格，其余全角 ASCII 字符变为对应的半角字符，使 TextView 换行整齐。
	 * null stays null.
	 */
	public static String toDBC(String input) {
		if (input == null) {
			return null;
		}
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			if (c[i] == '\u3000') {
				c[i] = ' ';
			} else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
				c[i] = (char) (c[i] - 0xFEE0);
			}
		}
		return new String(c);
	}

	/**
	 * The whole hours from start to end inclusive as "HH:00", e.g. (0, 23) → "00:00" … "23:00".
	 */
	public static List<String> getListNumberString(int start, int end) {
		List<String> list = new ArrayList<String>();
		for (int i = start; i <= end; i++) {
			list.add(String.format(Locale.US, "%02d:00", i));
		}
		return list;
	}

	/**
	 * Reads the stream to its end as UTF-8; the caller closes it.
	 */
	public static String convertStreamToString(InputStream is) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = is.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toString("UTF-8");
	}

	/**
	 * 登录用户的称呼：保存的用户名，一个字的姓按性别加“先生/女士”；没有用户名时为 ""。
	 */
	public static String getUserNameFromAccountSharePreference(Context context) {
		AccountSharePreference preference = Esperandro.getPreferences(AccountSharePreference.class, context);
		String name = FormatUtil.getNameWithGender(preference.user_name(), preference.user_gender());
		return name == null ? "" : name;
	}
}
