/*
 * Pairs an int type code with a BonusEntity content object, the type-plus-content shape of a bonus
 * message.
 */
package com.dalmevio.chow.im.ui.entity;

public class JSONBonusEntity
{
	private int type;

	private BonusEntity content;

	public BonusEntity getContent()
	{
		return content;
	}

	public int getType()
	{
		return type;
	}

	public void setContent(BonusEntity content)
	{
		this.content = content;
	}

	public void setType(int type)
	{
		this.type = type;
	}

}
