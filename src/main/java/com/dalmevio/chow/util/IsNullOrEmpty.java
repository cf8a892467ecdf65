/*
 * Tests whether a string is empty, treating null, "" and the literal text "null" alike. The
 * variants also count "不限" or "0" as empty. A string made only of spaces is not empty.
 */
package com.dalmevio.chow.util;

public class IsNullOrEmpty {
	public static boolean isEmpty(String string) {
		return string == null || "".equals(string) || "null".equals(string);
	}
	
	public static boolean isEmptyNoLimited(String string) {
		return string==null || "".equals(string) || "null".equals(string) || "不限".equals(string);
	}
	
	public static boolean isEmptyZero(String string) {
		return string == null || "".equals(string) || "null".equals(string) || "0".equals(string);
	}
}
