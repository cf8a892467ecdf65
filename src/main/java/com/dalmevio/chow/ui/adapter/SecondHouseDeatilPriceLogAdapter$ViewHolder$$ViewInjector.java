/*
 * Looks up the five views of a price history row by id and assigns each to its
 * SecondHouseDeatilPriceLogAdapter.ViewHolder field with a cast. findRequiredView fails, naming
 * the quoted field text, when an id is missing from the inflated row. A view of a different class
 * fails at the cast.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class SecondHouseDeatilPriceLogAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SecondHouseDeatilPriceLogAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_nowprice, "field 'tvNowprice'");
    target.nowPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_oldprice, "field 'tvOldprice'");
    target.oldPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_nowprice, "field 'rlNowprice'");
    target.nowPriceLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_updown, "field 'ivUpdown'");
    target.upDownIcon = (ImageView) view;
  }

  /**
   * Must clear every field that inject sets, so the two methods stay one for one.
   */
  public static void reset(SecondHouseDeatilPriceLogAdapter.ViewHolder target) {
    target.time = null;
    target.nowPrice = null;
    target.oldPrice = null;
    target.nowPriceLayout = null;
    target.upDownIcon = null;
  }
}
