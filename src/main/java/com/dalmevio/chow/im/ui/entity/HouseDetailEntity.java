/*
 * Holds the content of a house-detail message as six strings: img, id, text, desc, type and
 * alter_info, plus BaseEntity's extra fields. It is Serializable, unlike HouseEntity, and also has
 * the type and alter_info fields that HouseEntity lacks. Every field stays null until its setter
 * is called.
 */
package com.dalmevio.chow.im.ui.entity;

import java.io.Serializable;

/**
 * 委托卖房 对应的实体
 */
public class HouseDetailEntity extends BaseEntity implements Serializable
{

	private String img;

	private String id;

	private String text;

	private String desc;
	
	private String type;
	
	private String alter_info;

	public String getAlter_info(){
		return alter_info;
	}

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

	public String getText()
	{
		return text;
	}
	
	public String getType(){
		return type;
	}

	public void setAlter_info(String alter_info){
		this.alter_info=alter_info;
	}

	public void setDesc(String desc)
	{
		this.desc = desc;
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
	
	public void setType(String type){
		this.type=type;
	}

}
