/*
 * Carries the results of a loan calculation (total, term, interest, grand total and the monthly
 * payment amounts) between Android components as a Parcelable. writeToParcel and CREATOR must
 * handle the fields in exactly the same order. The number of payments is written before the array
 * so that reading can size the array first.
 */
package com.dalmevio.chow.entity;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("ParcelCreator") 
public class CalculatorResultEntity implements Parcelable{
	/**
	 * 房屋总费用
	 */
	private double total;
	/**
	 * 期限
	 */
	private String proied;
	/**
	 * 利息
	 */
	private double interest;
	/**
	 * 总金额
	 */
	private double totalResult;
	/**
	 * 月供
	 */
	private double[] monthPays;
	/**
	 * 月供次数
	 */
	private int monthPayCount;
	
	public double getInterest() {
		return interest;
	}
	
	public double[] getMonthPays() {
		return monthPays;
	}
	
	public String getProied() {
		return proied;
	}
	
	public double getTotal() {
		return total;
	}
	
	public double getTotalResult() {
		return totalResult;
	}
	
	public void setInterest(double interest) {
		this.interest = interest;
	}
	
	
	/**
	 * Keeps monthPayCount equal to the array length, so 360 payments give a count of 360. The
	 * array must not be null here.
	 */
	public void setMonthPays(double[] monthPays) {
		this.monthPays = monthPays;
		// writeToParcel writes this count before the array, and createFromParcel uses it to size
		// the buffer.
		this.monthPayCount=monthPays.length;
	}
	
	public void setProied(String proied) {
		this.proied = proied;
	}
	
	public void setTotal(double total) {
		this.total = total;
	}
	
	public void setTotalResult(double totalResult) {
		this.totalResult = totalResult;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(total);
		dest.writeString(proied);
		dest.writeDouble(interest);
		dest.writeDouble(totalResult);
		dest.writeInt(monthPayCount);
		// When monthPays was never set, the count is still 0 and an empty array is written, so
		// reading back yields an empty array and not null.
		dest.writeDoubleArray(monthPays != null ? monthPays : new double[0]);
	}
	
	public final static Parcelable.Creator<CalculatorResultEntity> CREATOR=new Creator<CalculatorResultEntity>() {
		
		@SuppressWarnings("deprecation")
		@Override
		public CalculatorResultEntity createFromParcel(Parcel source) {
			CalculatorResultEntity entity = new CalculatorResultEntity();
			entity.setTotal(source.readDouble());
			entity.setProied(source.readString());
			entity.setInterest(source.readDouble());
			entity.setTotalResult(source.readDouble());
			double[] pays= new double[source.readInt()];
			source.readDoubleArray(pays);
			entity.setMonthPays(pays);
			return entity;
		}
		@Override
		public CalculatorResultEntity[] newArray(int size) {
			return new CalculatorResultEntity[size];
		}
	};
}
