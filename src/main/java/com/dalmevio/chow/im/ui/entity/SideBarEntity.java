/*
 * A contact entry with a first letter, name, status, relation, ask state and contact details.
 * Entries sort by name and are equal when their names are equal, which keeps compareTo and equals
 * consistent. It is Serializable and declares a fixed serialVersionUID.
 */
package com.dalmevio.chow.im.ui.entity;

import java.io.Serializable;

public class SideBarEntity implements Serializable,
		Comparable<SideBarEntity>
{
	/**
	 * A fixed ID keeps the serialized form readable after a recompile, as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 7568703210691408085L;

	private String	avatar;	// 头像图片地址
	public String getAvatar()
	{
		return avatar;
	}
	
	public void setAvatar(String avatar)
	{
		this.avatar = avatar;
	}

	private String	department; //所属部门
	public String getDepartment()
	{
		return department;
	}
	public void setDepartment(String department)
	{
		this.department = department;
	}
	
	private String	telephone; //电话
	public String getTelephone()
	{
		return telephone;
	}

	public void setTelephone(String telephone)
	{
		this.telephone = telephone;
	}

	private String  user_id;
	public String getUser_id()
	{
		return user_id;
	}

	public void setUser_id(String user_id)
	{
		this.user_id = user_id;
	}
	
	private String	letter	= null;	// 首字母

	private String	name	= null;	// 姓名

	private String status = null;	//状态

	/**
	 * Selection flag; it starts false, and no constructor sets it.
	 */
	private boolean	checked	= false;
	private int relation;				//关系
	private String ask;				//求助状态
	private String gender;				//性别
	private String dep_tel;				//部门电话
	private String pyname;				//汉字的拼音
	
	
	
	
	public String getDep_tel()
	{
		return dep_tel;
	}

	public void setDep_tel(String dep_tel)
	{
		this.dep_tel = dep_tel;
	}

	public String getGender()
	{
		return gender;
	}

	public void setGender(String gender)
	{
		this.gender = gender;
	}

	public SideBarEntity(){
		
	}
	
	/**
	 * Each constructor sets only the fields it lists; the rest stay null, or 0 for relation.
	 */
	public SideBarEntity(String letter, String name) {
		this.letter = letter;
		this.name = name;

	}

	public SideBarEntity(String letter, String name, String status, int relation) {
		this.letter = letter;
		this.status = status;
		this.name = name;
		this.relation = relation;
	}
	
	public SideBarEntity(String letter, String name, int relation) {
		this.letter = letter;
		this.name = name;
		this.relation = relation;
	}

	public SideBarEntity(String letter, String name, String status,
			String ask, int relation, String department, String telephone, String user_id) {
		this.letter = letter;
		this.name = name;
		this.status = status;
		this.ask = ask;
		this.relation = relation;
		this.department = department;
		this.telephone = telephone;
		this.user_id = user_id;
	}

	public String getAsk()
	{
		return ask;
	}
	
	public void setAsk(String ask)
	{
		this.ask = ask;
	}
	
	public int getRelation()
	{
		return relation;
	}

	public void setRelation(int relation)
	{
		this.relation = relation;
	}


	public String getLetter()
	{
		return letter;
	}

	public void setLetter(String letter)
	{
		this.letter = letter;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public boolean isChecked()
	{
		return checked;
	}

	public void setChecked(boolean checked)
	{
		this.checked = checked;
	}

	/**
	 * Compares names with String.compareTo, so order follows char values rather than pyname, and
	 * the result is clamped to -1, 0 or 1. Example: "Li" against "Wang" compares 'L' (76) with 'W'
	 * (87), giving -11, which is returned as -1. A null name in this entry throws
	 * NullPointerException.
	 */
	@Override
	public int compareTo(SideBarEntity another)
	{
		String anotherPinyinName = another.getName();
		int size=this.name.compareTo(anotherPinyinName);
		return size > 0 ? 1 : (size < 0 ? -1 : 0);
	}


	/**
	 * Equality depends on name alone, so two entries with the same name but different user_id,
	 * status or relation are equal.
	 */
	@Override
	public boolean equals(Object o)
	{
		SideBarEntity u = (SideBarEntity) o;
		return u.getName().equals(this.name);
		
	}

	
	public String getPyname()
	{
		return pyname;
	}

	
	public void setPyname(String pyname)
	{
		this.pyname = pyname;
	}

	

}
