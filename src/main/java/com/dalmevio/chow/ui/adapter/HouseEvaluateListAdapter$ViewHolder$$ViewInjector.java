/*
 * Binds the four view fields of the valuation-card holder by id inside a row view and nulls them
 * again in reset; findRequiredView fails if any id is missing, and the quoted text only labels
 * that failure.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class HouseEvaluateListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HouseEvaluateListAdapter.ViewHolder target, Object source) {
    target.describe = (TextView) finder.findRequiredView(source, R.id.tv_describe, "field 'mTvDescribe'");
    target.housePrice = (TextView) finder.findRequiredView(source, R.id.tv_house_price, "field 'mTvHousePrice'");
    target.priceTitle = (TextView) finder.findRequiredView(source, R.id.tv_title_valuation_price, "field 'mTvHousePriceTitle'");
    target.pricePanel = (RelativeLayout) finder.findRequiredView(source, R.id.rl_price, "field 'mRlHousePrice'");
  }

  public static void reset(HouseEvaluateListAdapter.ViewHolder target) {
    target.describe = null;
    target.housePrice = null;
    target.priceTitle = null;
    target.pricePanel = null;
  }
}
