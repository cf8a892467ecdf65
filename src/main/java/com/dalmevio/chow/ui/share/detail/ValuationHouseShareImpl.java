/*
 * Builds the share text and link for a house valuation from a valuation detail record and a price
 * entity. The price text and the record id come from the price entity. When that entity is a
 * HouseEvaluateAuto, isAutoPrice is true and an auto flag is added to the URL. Each info getter
 * formats one present field of the record into a string resource followed by a fullwidth comma, or
 * returns an empty string. The five-year and unique-house parts appear only when their flag is
 * "1".
 */
package com.dalmevio.chow.ui.share.detail;

import android.content.Context;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseEvaluateAuto;
import com.dalmevio.chow.entity.HouseEvaluateDetailR;
import com.dalmevio.chow.ui.share.ShareManager;
import com.dalmevio.chow.ui.share.inter.IShareDetail;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.views.IDetailValuatePriceAutoEntity;

public class ValuationHouseShareImpl implements IShareDetail{
    private HouseEvaluateDetailR house;
    private IDetailValuatePriceAutoEntity valuation;


    public ValuationHouseShareImpl(HouseEvaluateDetailR house,
                                   IDetailValuatePriceAutoEntity valuation){
        this.house=house;
        this.valuation=valuation;
    }
    @Override
    public String getValuationPrice(Context context) {
        // Delegates entirely to the valuation entity, which formats its own share price text.
        return valuation.getSharePrice(context);
    }

    @Override
    public boolean isAutoPrice() {
        // A null valuation also yields false, because instanceof is false for null.
        return valuation instanceof HouseEvaluateAuto;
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
        // For example, uid 7 and id 3 give VALUATION_SHARE_URL followed by "7/3?auto=1" for an
        // automatic valuation and "7/3" otherwise.
        if(valuation instanceof HouseEvaluateAuto){
            return ShareManager.VALUATION_SHARE_URL + house.getUid() + "/" + valuation.getId(context)+"?auto=1";

        }
        return ShareManager.VALUATION_SHARE_URL+house.getUid()+"/"+valuation.getId(context);
    }

    @Override
    public String getCommunityInfo(Context context) {
        String content = "";
        if (IsNullOrEmpty.isEmpty(house.getCommunity())) {
            return content;
        }
        content = String.format(context.getString(R.string.share_item_community),
                house.getCommunity()).concat("\uff0c");
        return content;
    }

    @Override
    public String getBuildingAreaInfo(Context context) {
        String content = "";
        // isZeroOrEmpty treats the string "0" like a missing value, so a zero area is left out.
        if (isZeroOrEmpty(house.getBuilding_area())) {
            return content;
        }

        content = String.format(context.getString(R.string.share_item_building_area),
                house.getBuilding_area()).concat("\uff0c");
        return content;
    }

    private String appendComma(String text) {
        if (IsNullOrEmpty.isEmpty(text)) {
            return "";
        }
        return text.concat("\uff0c");
    }

    /**
     * Only the exact string "0" counts as zero. Values such as "0.0" or " 0" pass through and are
     * printed.
     */
    private boolean isZeroOrEmpty(String value) {
        return value == null || value.equals("") || value.equals("0");
    }

    @Override
    public String getBuildingInfo(Context context) {
        return "";
    }

    @Override
    public String getRomeInfo(Context context) {
        // Uses the record's room, hall and washroom counts. appendComma drops the part when
        // FormatUtil returns empty text.
        return appendComma(FormatUtil.getRoomHallString(house.getRoom_count(), house
                .getHall_count(), house.getWashroom_count()));
    }

    @Override
    public String getDecorationInfo(Context context) {
        String content = "";
        // Skipped when the decoration is null, empty or "0". Unlike the sale detail share, this
        // part ends with a comma.
        if (isZeroOrEmpty(house.getDecoration())) {
            return content;
        }
        content = String.format(context.getString(R.string.share_item_decoration),
                house.getDecoration())
                .concat("\uff0c");
        return content;
    }

    @Override
    public String getTowardsInfo(Context context) {
        String content = "";
        if (isZeroOrEmpty(house.getTowards())) {
            return content;
        }
        content = String.format(context.getString(R.string.share_item_towards),
                house.getTowards())
                .concat("\uff0c");
        return content;
    }

    @Override
    public String getFiveYearsInfo(Context context) {
        String content = "";

        // Only the exact string "1" adds the five-year text; null, "0" or any other value gives
        // empty. Calling equals on the constant avoids a NullPointerException when the flag is
        // null.
        if (!"1".equals(house.getFive_years())) {
            return content;
        } else {
            content = context.getString(R.string.share_item_five_years).concat(
                    "\uff0c");
        }
        return content;
    }

    @Override
    public String getUniqueHouseInfo(Context context) {
        String content = "";
        // Follows the same rule as the five-year flag: only "1" adds the unique-house text.
        if (!"1".equals(house.getUnique_house())) {
            return content;
        } else {
            content = context.getString(R.string.share_item_unique_house).concat(
                    "\uff0c");
        }

        return content;
    }

    @Override
    public String getCarportCountInfo(Context context) {
        String content = "";
        // This check uses IsNullOrEmpty rather than isZeroOrEmpty. The count is inserted into the
        // resource string exactly as given.
        if (IsNullOrEmpty.isEmpty(house.getCarport_count())) {
            return content;
        }
        content = String.format(context.getString(R.string.share_item_carport_count),
                house.getCarport_count()).concat("\uff0c");
        return content;
    }
}
