/*
 * Holds one rate entry: a start date, a percent multiplier and an array of base rates by term
 * band. It yields an adjusted rate for a loan year, or a display label.
 */
package com.dalmevio.chow.ui.calculator.entity;

import java.math.BigDecimal;

/**
 * 单条利率对象（使用其下的getRate(int)来获取某个期限的拆分利率）
 * 
 */
public class ARateItem {

	private CharSequence date;
	private int percent;
	private float[] rate;

	// 按贷款年限取利率数组中对应的下标
	private int getRateIndex(int year) {
		// Indexes count back from the end. With five rates, years up to 1, 2-3, 4-5 and over 5 map
		// to 1, 2, 3 and 4. A two-rate array gives 0 up to 5 years and 1 above.
		int index = rate.length;
		if (year > 5) {
			index -= 1;
		} else if (index == 2) {
			index -= 2;
		} else if (year > 3 && year <= 5) {
			index -= 2;
		} else if (year > 1 && year <= 3) {
			index -= 3;
		} else {
			index -= 4;
		}
		return index;
	}

	public BigDecimal getBigRate(int year) {
		BigDecimal bigRate = new BigDecimal(Float.toString(rate[getRateIndex(year)]))
				.multiply(new BigDecimal(percent)).divide(new BigDecimal(100));
		return bigRate;
	}

	/**
	 * 
	 * @return 开始作用时间
	 */
	public CharSequence getDate() {
		return date;
	}

	/**
	 * 
	 * @return 取得拼装好的显示文字
	 */
	public String getDisPlayString() {
		StringBuffer buf = new StringBuffer(date);
		// Percent 110 shows as 1.1倍. Below 100 every zero is stripped, so 70 shows as 7折.
		if (percent > 100) {

			buf.append("利率上限").append("(").append(percent / 100f).append("倍")
					.append(")");
		} else if (percent == 100) {
			buf.append("基准利率");
		} else {
			buf.append("利率下限").append("(")
					.append(String.valueOf(percent).replaceAll("0", ""))
					.append("折").append(")");
		}
		return buf.toString();
	}

	/**
	 * 
	 * @param year
	 *            按照年限从利率数组中拆分出利率
	 * @return 按百分比折算后的利率
	 */
	public float getRate(int year) {
		// A base of 4.9 at percent 110 gives about 5.39.
		return rate[getRateIndex(year)] * percent / 100f;
	}

	public void setDate(CharSequence date) {
		this.date = date;
	}

	public void setPercent(int percent) {
		this.percent = percent;
	}

	public void setRate(float[] rate) {
		this.rate = rate;
	}

}
