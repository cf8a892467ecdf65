/*
 * Pairs an int type code with a TextEntity content object, the type-plus-content shape used for
 * text messages.
 */
package com.dalmevio.chow.im.ui.entity;

public class JSONTextEntity
{
	private int type;
	
	private TextEntity content;
	
	public int getType()
	{
		return type;
	}
	
	public TextEntity getContent()
	{
		return content;
	}
	
	public void setContent(TextEntity content)
	{
		this.content = content;
	}
	
	public void setType(int type)
	{
		this.type = type;
	}
	
	
}
