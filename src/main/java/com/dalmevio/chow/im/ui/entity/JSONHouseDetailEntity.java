/*
 * Pairs an int type code with a HouseDetailEntity content object, the type-plus-content shape used
 * for house-detail messages.
 */
package com.dalmevio.chow.im.ui.entity;

/**
 * 委托卖房实体
 */
public class JSONHouseDetailEntity
{
	private int type;

	private HouseDetailEntity content;

	public HouseDetailEntity getContent()
	{
		return content;
	}

	public int getType()
	{
		return type;
	}

	public void setContent(HouseDetailEntity content)
	{
		this.content = content;
	}

	public void setType(int type)
	{
		this.type = type;
	}

}
