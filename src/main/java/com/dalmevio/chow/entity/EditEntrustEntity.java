/*
 * Carries a titled list of EntrustEntity items as a parseable, serializable value with no logic of
 * its own.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

public class EditEntrustEntity implements ParserEntity, Serializable {
	private String title;
	List<EntrustEntity> entrusts;

	/**
	 * The list is exposed as data but stored in entrusts; it is null until setData is called.
	 */
	public List<EntrustEntity> getData() {
		return entrusts;
	}

	public String getTitle() {
		return title;
	}

	public void setData(List<EntrustEntity> data) {
		this.entrusts = data;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
