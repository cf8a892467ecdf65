/*
 * Copies a Baidu SDK BDLocation into a plain holder of strings, then turns those strings into HTTP
 * name/value pairs for a request. wrapLocationFromBD does the copy and converts the coordinates to
 * text. trans2NameValue then builds the parameter array in a fixed order, leaving out any value
 * that IsNullOrEmpty treats as empty.
 */
package com.dalmevio.chow.entity;

import com.baidu.location.BDLocation;
import com.dalmevio.chow.util.IsNullOrEmpty;

import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class EallLocation {
	private String addrStr;
	private String province;
	private String city;
	private String district;
	private String street;
	private String cityCode;
	private String streetNumber;
	private String latitude;
	private String longitude;

	/**
	 * Adds the pair only when IsNullOrEmpty.isEmpty rejects the value, so empty fields are left
	 * out rather than sent blank.
	 */
	private void addParam(ArrayList<BasicNameValuePair> list, String param,
			String value) {
		if (!IsNullOrEmpty.isEmpty(value)) {
			list.add(new BasicNameValuePair(param, value));
		}
	}

	/**
	 * Returns null for a null input rather than an empty holder, so callers must check the result.
	 */
	public static EallLocation wrapLocationFromBD(BDLocation bdLocation) {
		if (bdLocation == null) {
			return null;
		} else {
			EallLocation eallLocation = new EallLocation();
			eallLocation.setAddrStr(bdLocation.getAddrStr());
			eallLocation.setProvince(bdLocation.getProvince());
			eallLocation.setCity(bdLocation.getCity());
			eallLocation.setDistrict(bdLocation.getDistrict());
			eallLocation.setStreet(bdLocation.getStreet());
			eallLocation.setCityCode(bdLocation.getCityCode());
			eallLocation.setStreetNumber(bdLocation.getStreetNumber());
			// String.valueOf on the SDK doubles always produces text such as "31.2", so these two
			// fields are never null after wrapping.
			eallLocation.setLatitude(String.valueOf(bdLocation.getLatitude()));
			eallLocation.setLongitude(String.valueOf(bdLocation.getLongitude()));
			return eallLocation;
		}

	}

	public String getAddrStr() {
		return addrStr;
	}

	public String getCity() {
		return city;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getDistrict() {
		return district;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getProvince() {
		return province;
	}

	public String getStreet() {
		return street;
	}

	public String getStreetNumber() {
		return streetNumber;
	}

	public void setAddrStr(String addrStr) {
		this.addrStr = addrStr;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public void setStreetNumber(String streetNumber) {
		this.streetNumber = streetNumber;
	}

	public NameValuePair[] trans2NameValue() {
		ArrayList<BasicNameValuePair> list = new ArrayList<BasicNameValuePair>();
		addParam(list, "addrStr", addrStr);
		addParam(list, "province", province);
		addParam(list, "city", city);
		addParam(list, "district", district);
		addParam(list, "street", street);
		addParam(list, "cityCode", cityCode);
		addParam(list, "streetNumber", streetNumber);
		addParam(list, "latitude", latitude);
		addParam(list, "longitude", longitude);
		// The combined value is literal text plus both coordinates. With latitude "31.2" and
		// longitude "121.5" it reads latitude='31.2 longitude='121.5, and a null coordinate is
		// written as the text null.
		addParam(list, "location", "latitude='" + latitude
				+ " longitude='" + longitude);
		// Sizing the array to list.size() lets toArray fill it in place, and the pairs keep the
		// order in which they were added.
		BasicNameValuePair[] params = new BasicNameValuePair[list.size()];
		list.toArray(params);
		return params;
	}
}
