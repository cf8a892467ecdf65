/*
 * Holds a house message's content as four strings (img, id, text, desc) plus BaseEntity's extra
 * fields. Unlike HouseDetailEntity, it has no type or alter_info field and is not Serializable.
 */
package com.dalmevio.chow.im.ui.entity;

public class HouseEntity extends BaseEntity
{
	private String img;
	
	private String id;
	
	private String text;
	
	private String desc;
	
	
	public String getDesc()
	{
		return desc;
	}

	public String getId()
	{
		return id;
	}
	
	public String getImg()
	{
		return img;
	}
	
	
	public void setDesc(String desc)
	{
		this.desc = desc;
	}
	
	

	public String getText()
	{
		return text;
	}

	public void setId(String id)
	{
		this.id = id;
	}
	
	public void setImg(String img)
	{
		this.img = img;
	}
	
	public void setText(String text)
	{
		this.text = text;
	}
}
