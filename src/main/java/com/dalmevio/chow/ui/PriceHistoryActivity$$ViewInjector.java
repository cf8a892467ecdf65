/*
 * Binds the list view of PriceHistoryActivity's layout to its priceListView field, failing if that
 * id is absent. reset sets the field back to null.
 */
package com.dalmevio.chow.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class PriceHistoryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.PriceHistoryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_price_list, "field 'lvPriceList'");
    target.priceListView = (android.widget.ListView) view;
  }

  public static void reset(com.dalmevio.chow.ui.PriceHistoryActivity target) {
    target.priceListView = null;
  }
}
