/*
 * Returns one of a fixed table of six-digit hex strings, chosen by the position's remainder after
 * dividing by ten.
 */
package com.dalmevio.chow.util;

public class ColorPicker {
	private static final String[] colorHexes = new String[] {
		"3e546e","497882","5a7f6f","5a6a48","93895d","977557","a98375","a68686", "886e78", "927f90", "7d7e94"};

	public static String pick(int position) {
		return colorHexes[position % 10]; // wraps around every 10 positions
	}
}
