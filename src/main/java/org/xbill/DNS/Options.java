/*
 * Holds process-wide DNS lookup options in a static map, filled when the class loads from the
 * dnsjava.options system property. Keys are stored lower-cased, and so are values given through
 * set, so lookups ignore case. The map stays null until the first set, and every reader treats
 * null as no options.
 */
package org.xbill.DNS;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * A set of options used in DNS lookups.
 * 在DNS lookups使用的一组选项
 * 
 */

public final class Options {

private static Map options;

static {
	// Reading the property can be denied with a SecurityException; it is swallowed here, and the
	// class loads with no options.
	try {
		refresh();
	}
	catch (SecurityException e) {
	}
}

public static boolean check(String option) {
	if (options == null)
		return false;
	// Presence alone counts, so an option stored with the value false still checks as true.
	Object o = options.get(option.toLowerCase());
	return (o != null);
}

public static void clear() {
	options = null;
}

public static int intValue(String option) {
	String s = value(option);
	if (s != null) {
		try {
			int val = Integer.parseInt(s);
			// Zero, negative, non-numeric and missing values all give -1, so callers can treat -1
			// as unset.
			if (val > 0)
				return val;
		} catch (NumberFormatException e) {
		}
	}
	return -1;
}public static void refresh() {
	// Entries are added or overwritten but never removed. For example, edns,timeout=5 stores edns
	// as true and timeout as 5, while a token such as timeout= stores an empty value.
	String prop;
	prop = System.getProperty("dnsjava.options");
	if (prop != null) {
		StringTokenizer st = new StringTokenizer(prop, ",");
		while (st.hasMoreTokens()) {
			String option = st.nextToken();
			int equals = option.indexOf('=');
			if (equals == -1)
				set(option);
			else
				set(option.substring(0, equals),
				    option.substring(equals + 1));
		}
	}
 }	
public static void set(String option) {
	if (options == null)
		options = new HashMap();
	options.put(option.toLowerCase(), "true");
  }
public static void set(String option, String value) {
	if (options == null)
		options = new HashMap();
	options.put(option.toLowerCase(), value.toLowerCase());
  }
public static void unset(String option) {
	if (options != null)
		options.remove(option.toLowerCase());
}

public static String value(String option) {
	if (options == null)
		return null;
	return (String)options.get(option.toLowerCase());
}

}
