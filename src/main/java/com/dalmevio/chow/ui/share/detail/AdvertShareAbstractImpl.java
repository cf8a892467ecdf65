/*
 * A do-nothing base for IShareDetail: every text and URL getter returns null and isAutoPrice
 * returns false, so a subclass overrides only the parts it can supply.
 */
package com.dalmevio.chow.ui.share.detail;

import android.content.Context;

import com.dalmevio.chow.ui.share.inter.IShareDetail;

/**
 * This class is not abstract and can be instantiated as is. Every getter returns null rather than
 * an empty string, so any caller that reads a part a subclass does not override receives null.
 */
public class AdvertShareAbstractImpl implements IShareDetail{
    @Override
    public String getValuationPrice(Context context) {
        return null;
    }

    @Override
    public boolean isAutoPrice() {
        return false;
    }

    @Override
    public String getAutoValuationPrice(Context context) {
        return null;
    }

    @Override
    public String getImgUrl() {
        return null;
    }

    @Override
    public String getUrl(Context context) {
        return null;
    }

    @Override
    public String getCommunityInfo(Context context) {
        return null;
    }

    @Override
    public String getBuildingAreaInfo(Context context) {
        return null;
    }

    @Override
    public String getBuildingInfo(Context context) {
        return null;
    }

    @Override
    public String getRomeInfo(Context context) {
        return null;
    }

    @Override
    public String getDecorationInfo(Context context) {
        return null;
    }

    @Override
    public String getTowardsInfo(Context context) {
        return null;
    }

    @Override
    public String getFiveYearsInfo(Context context) {
        return null;
    }

    @Override
    public String getUniqueHouseInfo(Context context) {
        return null;
    }

    @Override
    public String getCarportCountInfo(Context context) {
        return null;
    }
}
