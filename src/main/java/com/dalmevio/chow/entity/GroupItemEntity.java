package com.dalmevio.chow.entity;

import java.io.Serializable;

/**
 * 分组菜单项：名称和图标（drawable 资源 id），如搜索页的二手房/新房/租房切换菜单。
 */
public class GroupItemEntity implements Serializable {

	private String name;
	private int resDrawable;

	public GroupItemEntity(String name, int resDrawable) {
		this.name = name;
		this.resDrawable = resDrawable;
	}

	public String getName() {
		return name;
	}

	public int getResDrawable() {
		return resDrawable;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setResDrawable(int resDrawable) {
		this.resDrawable = resDrawable;
	}
}
