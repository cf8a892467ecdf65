/*
 * Pairs a title with an ArrayList of Float values. The list reference is stored and returned as
 * given, so callers share the same list.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 存有标题和数据
 * 
 *
 */
public class TitleData implements Serializable {

	private ArrayList<Float> data;
	private String title;

	public ArrayList<Float> getData() {
		return data;
	}

	public String getTitle() {
		return title;
	}

	public void setData(ArrayList<Float> data) {
		this.data = data;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
