/*
 * Pairs a module type key with a display name and a checked flag, and maps the type to a drawable
 * resource for display.
 */
package com.dalmevio.chow.entity;

import com.dalmevio.chow.R;

import java.io.Serializable;

/**
 * 登录成功之后的进入的模块
 * 
 */
public class TypeName implements ParserEntity, Serializable {

	private boolean checked;
	private String type;
	private String name;

	public TypeName() {

	}

	public TypeName(String type, String name) {
		this.type = type;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getResId() {
		int resId = 0;
		// A switch on a String calls hashCode and equals on it, so a null type throws
		// NullPointerException. Any type not listed, such as a misspelled key, returns 0 instead
		// of a resource id.
		switch (getType()) {
			case "new_house" :
				resId = R.drawable.xf;
				break;
			case "rent_house" :
				resId = R.drawable.zf;
				break;
			case "gold_agent" :
				resId = R.drawable.jpjjr;
				break;
			case "second_house" :
				resId = R.drawable.esf;
				break;
			default :
				break;
		}
		return resId;
	}

	public String getType() {
		return type;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setType(String type) {
		this.type = type;
	}
}
