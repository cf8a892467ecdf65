/*
 * Pairs an int type code with a ShareLocationEntity content object, the type-plus-content shape
 * used for location messages.
 */
package com.dalmevio.chow.im.ui.entity;

public class JSONShareLocationEntity
{
	private int type;
	
	private ShareLocationEntity content;
	
	public ShareLocationEntity getContent()
	{
		return content;
	}
	
	public int getType()
	{
		return type;
	}
	
	public void setContent(ShareLocationEntity content)
	{
		this.content = content;
	}
	
	public void setType(int type)
	{
		this.type = type;
	}
	
}
