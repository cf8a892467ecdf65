/*
 * Binds a price history row's price, time and difference text views into a
 * PriceHistoryAdapter.ViewHolder by ID; reset nulls all three.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class PriceHistoryAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PriceHistoryAdapter.ViewHolder target, Object source) {
    View view;
    // Every lookup is required, so the row layout must contain all three IDs or binding fails with
    // the field named.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.priceText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.timeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_diff, "field 'tvDiff'");
    target.diffText = (TextView) view;
  }

  public static void reset(PriceHistoryAdapter.ViewHolder target) {
    target.priceText = null;
    target.timeText = null;
    target.diffText = null;
  }
}
