/*
 * Holds chart data: column labels, a list of MarketDateEntity points, and max. max is stored as
 * given and is never computed from the points.
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.List;

public class MarketChildEntity implements ParserEntity, Serializable {
	private List<String> cols;

	private List<MarketDateEntity> date;

	private double max;

	public List<String> getCols() {
		return cols;
	}

	public List<MarketDateEntity> getDate() {
		return date;
	}

	public double getMax() {
		return max;
	}

	public void setCols(List<String> cols) {
		this.cols = cols;
	}

	public void setDate(List<MarketDateEntity> date) {
		this.date = date;
	}

	public void setMax(double max) {
		this.max = max;
	}

}
