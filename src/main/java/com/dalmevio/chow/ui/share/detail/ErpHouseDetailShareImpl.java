/*
 * Builds the share text and link for a house sale detail record. Each info getter checks one field
 * of the stored house. If the field is present, the getter formats it into a string resource and
 * appends a fullwidth comma; otherwise it returns an empty string. The decoration part ends with
 * an ideographic full stop instead of a comma. getUrl picks a base URL by the constructor's type
 * and appends the house id. The building, five-year, unique-house, carport and auto-price parts
 * are always empty.
 */
package com.dalmevio.chow.ui.share.detail;

import android.content.Context;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseBuyDetailEntity;
import com.dalmevio.chow.entity.PhotoEntity;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.share.ShareManager;
import com.dalmevio.chow.ui.share.inter.IShareDetail;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;

import de.devland.esperandro.Esperandro;

import java.util.ArrayList;

public class ErpHouseDetailShareImpl implements IShareDetail {
    private HouseBuyDetailEntity house;
    private Context context;
    /**
     * Selects the base URL in getUrl. The two-argument constructor leaves it at 0, so that
     * constructor always gets the type-0 URL.
     */
    private int type;

    public ErpHouseDetailShareImpl(HouseBuyDetailEntity house, Context context) {
        this.house = house;
        this.context = context;
    }

    public ErpHouseDetailShareImpl(HouseBuyDetailEntity house, Context context, int type) {
        this.house = house;
        this.context = context;
        this.type = type;
    }

    @Override
    public String getValuationPrice(Context context) {
        String content = "";
        // Returns empty when the sale price is missing or not above zero. A non-numeric price
        // makes parseDouble throw NumberFormatException.
        if (IsNullOrEmpty.isEmpty(house.getSale_price()) || Double.parseDouble(house.getSale_price()) <= 0) {
            return content;
        }
        // Formats with the context stored by the constructor, not the parameter as the other
        // getters do.
        content = String.format(this.context.getString(R.string.share_item_erp_price),
                house.getSale_price()).concat("\uff0c");
        return content;
    }

    @Override
    public boolean isAutoPrice() {
        return false;
    }

    @Override
    public String getAutoValuationPrice(Context context) {
        return "";
    }

    @Override
    public String getImgUrl() {
        ArrayList<PhotoEntity> photoEntities = house.getPhotos();
        // Only the first photo is used. A null or empty list, or a null first entry, gives an
        // empty string instead of throwing.
        if (photoEntities == null || photoEntities.size() == 0) {
            return "";
        } else if (photoEntities.get(0) == null) {
            return "";
        }
        return photoEntities.get(0).getThumb();
    }

    @Override
    public String getUrl(Context context) {
        AccountSharePreference preference = Esperandro.getPreferences(
                AccountSharePreference.class, context);
        String url = "";
        // A type outside 0 to 2 leaves url empty, and the result is then just the house id. For
        // example, type 1 with id 42 gives HOUSE_SHARE_URL_TYPE_1 followed by "42".
        switch (type) {
            case 0:
                url = ShareManager.HOUSE_SHARE_URL_TYPE_0;
                break;
            case 1:
                url = ShareManager.HOUSE_SHARE_URL_TYPE_1;
                break;
            case 2:
                url = ShareManager.HOUSE_SHARE_URL_TYPE_2;
                break;

        }
        return url + house.getId();
    }

    /**
     * Appends a fullwidth comma to non-empty text. Null or empty text gives an empty string, so no
     * lone separator is produced.
     */
    private String appendComma(String text) {
        if (IsNullOrEmpty.isEmpty(text)) {
            return "";
        }
        return text.concat("\uff0c");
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
        // This getter fills the building-area slot with the unit price. Both sale price and unit
        // price must be present, even though only the unit price is printed. A unit price of zero
        // or less yields nothing, and a non-numeric one throws.
        if (IsNullOrEmpty.isEmpty(house.getSale_price()) || IsNullOrEmpty.isEmpty(house.getUnit_price())) {
            return content;
        }
        if (Double.parseDouble(house.getUnit_price()) <= 0) {
            return content;
        }
        content = String.format(context.getString(R.string.share_item_sale_price_unit),
                house.getUnit_price())
                .concat("\uff0c");
        return content;
    }

    @Override
    public String getBuildingInfo(Context context) {
        return "";
    }

    @Override
    public String getRomeInfo(Context context) {
        // FormatUtil builds the room, hall and washroom text from the three counts. appendComma
        // drops the part entirely when that text is empty.
        return appendComma(FormatUtil.getRoomHallString(house.getRoom(), house.getLiving_room(),
                house.getWashroom()));
    }

    @Override
    public String getDecorationInfo(Context context) {
        String content = "";
        if (IsNullOrEmpty.isEmpty(house.getDecoration())) {
            return content;
        }
        // This is the only part here that ends with an ideographic full stop rather than a comma.
        content = String.format(context.getString(R.string.share_item_decoration),
                house.getDecoration())
                .concat("\u3002");
        return content;
    }

    @Override
    public String getTowardsInfo(Context context) {
        String content = "";
        if (IsNullOrEmpty.isEmpty(house.getDirection())) {
            return content;
        }
        content = String.format(context.getString(R.string.share_item_towards),
                house.getDirection())
                .concat("\uff0c");
        return content;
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
