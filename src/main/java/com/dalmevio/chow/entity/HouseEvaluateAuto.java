/*
 * Holds one automatic valuation result and presents it through IDetailValuatePriceAutoEntity.
 * Every value is kept as a string; the Context methods fill resource format strings and pass
 * prices through FormatUtil.getThousandString. getPrice(Context) formats unit_price, while
 * getSumPrice and getSharePrice format the total price.
 */
package com.dalmevio.chow.entity;

import android.content.Context;

import com.dalmevio.chow.R;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.views.IDetailValuatePriceAutoEntity;

import java.io.Serializable;

public class HouseEvaluateAuto implements IDetailValuatePriceAutoEntity,Serializable {

    private String id;
    private String valuation_house_id;
    private String price;
    private String unit_price;
    private String expect_days;
    private String create_time;
    private String update_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValuation_house_id() {
        return valuation_house_id;
    }

    public void setValuation_house_id(String valuation_house_id) {
        this.valuation_house_id = valuation_house_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public String getExpect_days() {
        return expect_days;
    }

    public void setExpect_days(String expect_days) {
        this.expect_days = expect_days;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }


    @Override
    public String getTitle(Context context) {
        return  context.getString(R.string.card_title_auto);
    }

    @Override
    public String getPrice(Context context) {
        return  String.format(context.getString(R.string.card_price), FormatUtil.getThousandString(getUnit_price()));
    }

    /**
     * The Context is ignored; the result is the same id that getId() returns.
     */
    @Override
    public String getId(Context context) {
        return id;
    }

    /**
     * Returns the raw price string, unlike getSumPrice, which formats it with thousands grouping.
     */
    @Override
    public String getValuationPrice() {
        return getPrice();
    }


    @Override
    public String getPreTime(Context context) {
        return  String.format(context.getString(R.string.card_pretime), getExpect_days());
    }

    @Override
    public String getBtnTitle(Context context) {
        return context.getString(R.string.card_btn_title2);
    }

    @Override
    public String getSharePrice(Context context) {
        return  String.format(context.getString(R.string.share_item_price_auto_no_flag),FormatUtil.getThousandString(getPrice()));
    }

    @Override
    public String getSumPrice(Context context) {
        return String.format(context.getString(R.string.card_price_sum), FormatUtil.getThousandString(getPrice()));
    }

    /**
     * update_time holds seconds as a decimal string, and multiplying by 1000 gives the
     * milliseconds the formatter takes, so "60" becomes 60000. When IsNullOrEmpty.isEmpty reports
     * the value empty the result is null; any other non-numeric text makes Long.valueOf throw
     * NumberFormatException.
     */
    @Override
    public String getupdateTime(Context context) {
        if (IsNullOrEmpty.isEmpty(getUpdate_time())) {
            return null;
        }
        return FormatUtil.convertLongToString(Long.valueOf(getUpdate_time())*1000, "yyyy-MM-dd HH:mm");
    }
}
