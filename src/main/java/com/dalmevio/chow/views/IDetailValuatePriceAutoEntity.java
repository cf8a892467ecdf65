/*
 * Supplies the valuation strings that DetailValuatePriceView shows. getValuationPrice must parse
 * as a double, since the view compares it to zero.
 */
package com.dalmevio.chow.views;

import android.content.Context;

public interface IDetailValuatePriceAutoEntity {
    String getValuationPrice();

    String getBtnTitle(Context context);

    String getPreTime(Context context);

    String getupdateTime(Context context);

    String getSumPrice(Context context);

    String getPrice(Context context);

    String getId(Context context);

    String getTitle(Context context);

    String getSharePrice(Context context);
}
