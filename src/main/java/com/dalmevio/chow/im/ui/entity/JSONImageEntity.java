/*
 * Pairs an int type code with an ImageEntity content object, the type-plus-content shape used for
 * image messages.
 */
package com.dalmevio.chow.im.ui.entity;

public class JSONImageEntity
{
	private int type;

	private ImageEntity content;

	public ImageEntity getContent()
	{
		return content;
	}

	public int getType()
	{
		return type;
	}

	public void setContent(ImageEntity content)
	{
		this.content = content;
	}

	public void setType(int type)
	{
		this.type = type;
	}
	
	
}
