/*
 * Binds the four TextViews of a TradingEntityAdapter row holder by resource id through
 * ButterKnife's Finder, and nulls them again in reset. findRequiredView fails when an id is absent
 * from the source view, and the quoted string names the field in that failure message.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class TradingEntityAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TradingEntityAdapter.ViewHolder target, Object source) {
    target.typeView = (TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.titleView = (TextView) finder.findRequiredView(source, R.id.tv_house_title, "field 'tvTitle'");
    target.priceView = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.statusView = (TextView) finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
  }

  public static void reset(TradingEntityAdapter.ViewHolder target) {
    target.typeView = null;
    target.titleView = null;
    target.priceView = null;
    target.statusView = null;
  }
}
