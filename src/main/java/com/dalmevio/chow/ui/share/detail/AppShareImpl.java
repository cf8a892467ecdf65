/*
 * Describes a share of the app itself. The content text and the link come from string resources,
 * while every house-specific part is an empty string and isAutoPrice is false.
 */
package com.dalmevio.chow.ui.share.detail;

import android.content.Context;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.share.inter.IShareDetail;

public class AppShareImpl implements IShareDetail {
    @Override
    public String getValuationPrice(Context context) {
        // The app's share text is returned through the price getter. Whatever reads the price slot
        // of an IShareDetail therefore receives this description.
        return context.getString(R.string.share_app_content);
    }

    @Override
    public boolean isAutoPrice() {
        return false;
    }

    @Override
    public String getAutoValuationPrice(Context context) {
        // This is the only getter here that returns null. The house-detail parts below return
        // empty strings instead.
        return null;
    }

    @Override
    public String getImgUrl() {
        // The value is an empty string rather than null, so no image URL is supplied for the app
        // share.
        return "";
    }

    @Override
    public String getUrl(Context context) {
        return context.getString(R.string.share_app_url);
    }

    @Override
    public String getCommunityInfo(Context context) {
        return "";
    }

    @Override
    public String getBuildingAreaInfo(Context context) {
        return "";
    }

    @Override
    public String getBuildingInfo(Context context) {
        return "";
    }

    @Override
    public String getRomeInfo(Context context) {
        return "";
    }

    @Override
    public String getDecorationInfo(Context context) {
        return "";
    }

    @Override
    public String getTowardsInfo(Context context) {
        return "";
    }

    @Override
    public String getFiveYearsInfo(Context context) {
        return "";
    }

    @Override
    public String getUniqueHouseInfo(Context context) {
        return "";
    }

    @Override
    public String getCarportCountInfo(Context context) {
        return "";
    }
}
