/*
 * Two mutable static strings, both starting empty, that any code in the process can read or
 * overwrite.
 */
package com.dalmevio.chow.im.ui.entity;

public class IMTagClass
{
	public static String tagValue = "";

	public static String tagLabel = "";
}
