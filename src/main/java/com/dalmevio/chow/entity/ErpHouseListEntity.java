/*
 * Represents one house row in a list and builds its display strings on demand from raw fields.
 * getPrice, getDiff, getHouseInfo and getPlaceInfo combine stored values with FormatUtil helpers
 * and with string resources from the Context passed in. The IErpHouse methods isFavorite, isSale,
 * isValid, isNew, getTitle and getPhotoUrl just forward to the plain getters. equals and hashCode
 * rest on houseId alone, so two rows with the same houseId are equal whatever their other fields
 * hold.
 */
package com.dalmevio.chow.entity;

import android.content.Context;

import com.dalmevio.chow.R;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;

import java.io.Serializable;

public class ErpHouseListEntity extends BaseHouseListEntity implements IErpHouse,ParserEntity,Serializable {
	/**
	 * Kept apart from houseId: getId and setId use houseId, and hid takes no part in equality.
	 */
	private String hid ;
	private String houseId;
	private String salePrice ;
	private String coverPhoto;
	private String district;
	private String bizArea;
	private String community2;
	private long updateTime;
	private long createTime;
	/**
	 * A signed change in sale price; getDiff reads its sign to choose the up or down label.
	 */
	private double salePriceDiff;

    private int favorites;
    private String roomCount;
    private String hallCount;
    private double buildingArea;
    private String towards;
    private int sale;
    private int valid;
    private int isNew;
    private double salePriceUnit;
    private int recentContacted;






	/**
	 * Forwards the favorites int unchanged; no conversion to 0 or 1 happens here.
	 */
	@Override
    public int isFavorite() {
		return getFavorites();
	}

    public int getRecentContacted() {
        return recentContacted;
    }

    public void setRecentContacted(int recentContacted) {
        this.recentContacted = recentContacted;
    }

    public double getSale_price_unit() {
        return salePriceUnit;
    }

    public void setSale_price_unit(double sale_price_unit) {
        this.salePriceUnit = sale_price_unit;
    }

    public int getIs_new() {
		return isNew;
	}

	public int getValid() {
		return valid;
	}

	public int getSale() {
		return sale;
	}

	public double getSale_price_diff() {
		return salePriceDiff;
	}

	public void setSale_price_diff(double sale_price_diff) {
		this.salePriceDiff = sale_price_diff;
	}

	public long getCreate_time() {
		return createTime;
	}

	public void setCreate_time(long create_time) {
		this.createTime = create_time;
	}

	public long getUpdate_time() {
		return updateTime;
	}

	public void setUpdate_time(long update_time) {
		this.updateTime = update_time;
	}

	public String getTowards() {
		return towards;
	}

	public void setTowards(String towards) {
		this.towards = towards;
	}

	public double getBuilding_area() {
		return buildingArea;
	}

	public void setBuilding_area(double building_area) {
		this.buildingArea = building_area;
	}

	public String getHall_count() {
		return hallCount;
	}

	public void setHall_count(String hall_count) {
		this.hallCount = hall_count;
	}

	public String getRoom_count() {
		return roomCount;
	}

	public void setRoom_count(String room_count) {
		this.roomCount = room_count;
	}

	public int getFavorites() {
		return favorites;
	}

	public void setFavorites(int favorites) {
		this.favorites = favorites;
	}

	@Override
	public String getPrice(Context context) {
		return FormatUtil.getNoDecimalString(getSale_price())
				.concat(context.getString(R.string.unit_price_filter));
	}

	@Override
	public String getDiff(Context context) {
		// The sign chooses the branch. A positive diff gets the number, the unit, a space and the
		// up label. A negative diff uses its absolute value with the down label, so -1500 and 1500
		// show the same number and differ only in the label. Zero gets the number and the unit,
		// with no space and no label.
		double diffPrice = getSale_price_diff();
		String diffStr = "";
		if (diffPrice > 0) {
			diffStr = FormatUtil.getNoDecimalString(diffPrice)
					.concat(context.getString(R.string.unit_price_filter))
					.concat(" ")
					.concat(context
							.getString(R.string.unit_price_diff_up));
		} else if (diffPrice < 0) {
			diffStr = FormatUtil.getNoDecimalString(Math.abs(diffPrice))
					.concat(context.getString(R.string.unit_price_filter))
					.concat(" ")
					.concat(context
							.getString(R.string.unit_price_diff_down));
		} else {
			diffStr = FormatUtil.getNoDecimalString(diffPrice).concat(
					context.getString(R.string.unit_price_filter));
		}

		return diffStr;
	}

	@Override
	public String getTitle() {
		return getCommunity();
	}

	@Override
	public String getHouseInfo() {
		// Integer.parseInt throws NumberFormatException when either count is null or not an
		// integer string, so both must hold numeric text before this is called.
		return FormatUtil.getRoomHallStringFilter(
				Integer.parseInt(getRoom_count()),
				Integer.parseInt(getHall_count()),
				FormatUtil.getNoDecimalString(getBuilding_area()),
				getTowards());
	}



	@Override
	public String getPlaceInfo() {
		// The ternary covers the whole expression, so an empty district gives "" even when bizArea
		// is set. With district A and bizArea B the result is AB, with no separator.
		return IsNullOrEmpty.isEmpty(getDistrict())?"":getDistrict()
				.concat(IsNullOrEmpty.isEmpty(getBiz_area())?"":getBiz_area());
	}

	@Override
	public int isSale() {
		return getSale();
	}

	@Override
	public int isValid() {
		return getValid();
	}

	@Override
	public String getPhotoUrl() {
		// Returns the same value as getCover_photo.
		return coverPhoto;
	}

	@Override
	public int isNew() {
		return getIs_new();
	}

	public String getHid() {
		return hid;
	}

	public void setHid(String hid) {
		this.hid = hid;
	}

	@Override
	public String getId() {
		return houseId;
	}

	@Override
	public void setId(String houseId) {
		this.houseId = houseId;
	}

	@Override
	public String getSale_price() {
		return salePrice;
	}

	@Override
	public void setSale_price(String salePrice) {
		this.salePrice = salePrice;
	}

	public String getCover_photo() {
		return coverPhoto;
	}

	public void setCover_photo(String coverPhoto) {
		this.coverPhoto = coverPhoto;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getBiz_area() {
		return bizArea;
	}

	public void setBiz_area(String bizArea) {
		this.bizArea = bizArea;
	}

	@Override
	public String getCommunity() {
		return community2;
	}

	@Override
	public void setCommunity(String community) {
		this.community2 = community;
	}

	@Override
	public boolean equals(Object object) {
		boolean flag = false;

		// Because getClass must match exactly, a subclass instance never equals this class. A null
		// id on either side makes the result false, even when an object is compared with itself.
		if ((object != null) && (getClass() == object.getClass())) {
			ErpHouseListEntity other = (ErpHouseListEntity) object;
			if ((getId() != null) && (other.getId() != null)) {
				if (getId().equals(other.getId())) {
					flag = true;
				}
			}
		}
		return flag;
	}

	@Override
	public int hashCode() {
		// Matches equals by hashing houseId alone, with 0 for a null id.
		return getId() == null ? 0 : getId().hashCode();
	}

}
