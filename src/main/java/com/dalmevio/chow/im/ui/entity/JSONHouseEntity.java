/*
 * Pairs an int type code with a HouseEntity content object, the type-plus-content shape of a house
 * message.
 */
package com.dalmevio.chow.im.ui.entity;

public class JSONHouseEntity
{
	private int type;

	private HouseEntity content;

	public HouseEntity getContent()
	{
		return content;
	}

	public int getType()
	{
		return type;
	}

	public void setContent(HouseEntity content)
	{
		this.content = content;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	
}
