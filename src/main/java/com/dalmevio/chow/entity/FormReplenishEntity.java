/*
 * Collects the fields of a supplementary house form and turns them into HTTP name/value pairs.
 * trans2NameValue adds each field under a snake_case key in a fixed order. Before that, joinPhotos
 * folds the photo list into one semicolon-separated string, and addParam drops any value that is
 * null or exactly "".
 */
package com.dalmevio.chow.entity;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class FormReplenishEntity implements ParserEntity, Serializable {
	private String underLoan;
	private String waitingLicense;
	private String buildingNo;
	private String unitNo;
	private String roomNo;
	private String note;
	private String uid;
	private String expectPrice;
	/**
	 * The list passed to setPhotos is stored as is, so later changes the caller makes to it are
	 * seen by joinPhotos.
	 */
	private ArrayList<String> photos;
	private String fullPaid;
	private String urgent;

	/**
	 * Null and "" entries are skipped, but the separator depends only on the index. ["a","b"]
	 * gives a;b, while ["a",""] gives a; because the last slot was empty. A null list gives "".
	 */
	private String joinPhotos() {
		String photoArr = "";
		if (photos != null) {
			int size = photos.size();
			for (int i = 0; i < size; i++) {
				String photo = photos.get(i);
				if (photo != null && !"".equals(photo)) {
					if (i == size - 1) {
						photoArr += photo;
					} else {
						photoArr += photo + ";";
					}
				}
			}
		}
		return photoArr;
	}

	private void addParam(ArrayList<BasicNameValuePair> list, String param,
			String value) {
		if (!isEmptyValue(value)) {
			list.add(new BasicNameValuePair(param, value));
		}
	}

	/**
	 * Only null and "" count as empty; a string of spaces is still sent.
	 */
	private boolean isEmptyValue(String value) {
		if (value == null || value.equals(""))
			return true;
		else
			return false;
	}

	public String getBuilding_no() {
		return buildingNo;
	}

	public String getExpect_price() {
		return expectPrice;
	}

	public String getFull_paid() {
		return fullPaid;
	}

	public String getNote() {
		return note;
	}

	public ArrayList<String> getPhotos() {
		return photos;
	}

	public String getRoom_no() {
		return roomNo;
	}

	public String getUid() {
		return uid;
	}

	public String getUnder_loan() {
		return underLoan;
	}

	public String getUnit_no() {
		return unitNo;
	}

	public String getUrgent() {
		return urgent;
	}

	public String getWaiting_license() {
		return waitingLicense;
	}

	public void setBuilding_no(String building_no) {
		this.buildingNo = building_no;
	}

	public void setExpect_price(String expect_price) {
		this.expectPrice = expect_price;
	}

	public void setFull_paid(String full_paid) {
		this.fullPaid = full_paid;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setPhotos(ArrayList<String> photos) {
		this.photos = photos;
	}

	public void setRoom_no(String room_no) {
		this.roomNo = room_no;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUnder_loan(String under_loan) {
		this.underLoan = under_loan;
	}

	public void setUnit_no(String unit_no) {
		this.unitNo = unit_no;
	}

	public void setUrgent(String urgent) {
		this.urgent = urgent;
	}

	public void setWaiting_license(String waiting_license) {
		this.waitingLicense = waiting_license;
	}

	public NameValuePair[] trans2NameValue() {
		ArrayList<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		addParam(list, "uid", uid);
		addParam(list, "expect_price", expectPrice);
		addParam(list, "building_no", buildingNo);
		addParam(list, "unit_no", unitNo);
		addParam(list, "room_no", roomNo);
		// When joinPhotos returns "", as it does for a null or all-empty list, no photos pair is
		// sent at all.
		addParam(list, "photos", joinPhotos());
		addParam(list, "full_paid", fullPaid);
		addParam(list, "urgent", urgent);
		addParam(list, "under_loan", underLoan);
		addParam(list, "waiting_license", waitingLicense);
		addParam(list, "note", note);
		BasicNameValuePair[] params = new BasicNameValuePair[list.size()];
		list.toArray(params);
		return params;
	}

}
