/*
 * Read-only contract the detail page's middle section uses for prices, price difference, counts
 * and uid; the text getters take a Context for resources.
 */
package com.dalmevio.chow.views;

import android.content.Context;

public interface DetailMidEntity {
    public boolean isSold();

    public String getAvgPrice(Context context);

    public int getAvg_price_diff();

    public String getAvgDiff(Context context);

    public String getAppointMent(Context context);

    public String getVisitCount(Context context);

    public String getSentCount(Context context);

    public String getUid();
    public String getExpectPrice(Context context);
}
