/*
 * Wraps a list of VisitTime entries with an int unset value; the list is null until set and unset
 * reads 0 by default.
 */
package com.dalmevio.chow.entity;

import java.util.List;

public class WarpVisitTime implements ParserEntity {

	private int unset;
	private List<VisitTime> visit_time;

	public int getUnset() {
		return unset;
	}

	public List<VisitTime> getVisit_time() {
		return visit_time;
	}

	public void setUnset(int unset) {
		this.unset = unset;
	}

	public void setVisit_time(List<VisitTime> visit_time) {
		this.visit_time = visit_time;
	}

}
