/*
 * Holds a push payload as two strings, subtype and text, both null until they are set.
 */
package com.dalmevio.chow.im.ui.entity;

public class PushEntity
{
	private String subtype;
	
	private String text;
	
	public String getSubtype()
	{
		return subtype;
	}
	
	public String getText()
	{
		return text;
	}
	
	public void setSubtype(String subtype)
	{
		this.subtype = subtype;
	}
	
	public void setText(String text)
	{
		this.text = text;
	}
	
	
}
