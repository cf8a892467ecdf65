/*
 * Holds a bonus message's content as four strings: text, desc, visit_desc and visit_id. All four
 * stay null until set, and the class also carries BaseEntity's extra fields.
 */
package com.dalmevio.chow.im.ui.entity;

public class BonusEntity extends BaseEntity
{

	private String desc;
	
	private String text;
	
	private String visit_desc;
	
	private String visit_id;
	
	public String getDesc()
	{
		return desc;
	}
	
	public String getText()
	{
		return text;
	}
	
	public String getVisit_desc()
	{
		return visit_desc;
	}
	
	public String getVisit_id()
	{
		return visit_id;
	}
	
	public void setDesc(String desc)
	{
		this.desc = desc;
	}
	
	public void setText(String text)
	{
		this.text = text;
	}
	
	public void setVisit_desc(String visit_desc)
	{
		this.visit_desc = visit_desc;
	}
	
	public void setVisit_id(String visit_id)
	{
		this.visit_id = visit_id;
	}
	

}
