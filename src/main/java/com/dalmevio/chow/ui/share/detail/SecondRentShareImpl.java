/*
 * Supplies the share title, content, URL and image for a house detail. Each value is read from the
 * share block nested inside the house, and null or empty values become empty strings.
 */
package com.dalmevio.chow.ui.share.detail;

import android.content.Context;

import com.dalmevio.chow.entity.SaleHouseDetailEntity;
import com.dalmevio.chow.ui.share.inter.IShareInfo;
import com.dalmevio.chow.util.IsNullOrEmpty;

public class SecondRentShareImpl implements IShareInfo{

    private SaleHouseDetailEntity house;
    private Context context;

    public SecondRentShareImpl(SaleHouseDetailEntity house, Context context){
        this.house=house;
        this.context=context;
    }
    @Override
    public String getShareTitle(Context context) {
        // Only the last field is checked. If getHouse() or getShare() returns null, this throws
        // NullPointerException. The stored context and the parameter are both unused.
        return IsNullOrEmpty.isEmpty(house.getHouse().getShare().getTitle())?"":house.getHouse().getShare().getTitle();
    }

    @Override
    public String getShareContent(Context context) {
        return IsNullOrEmpty.isEmpty(house.getHouse().getShare().getContent())?"":house.getHouse().getShare().getContent();
    }

    @Override
    public String getShareUrl(Context context) {
        return IsNullOrEmpty.isEmpty(house.getHouse().getShare().getUrl())?"":house.getHouse().getShare().getUrl();
    }

    @Override
    public String getShareImgUrl(Context context) {
        return IsNullOrEmpty.isEmpty(house.getHouse().getShare().getImage())?"":house.getHouse().getShare().getImage();
    }
}
