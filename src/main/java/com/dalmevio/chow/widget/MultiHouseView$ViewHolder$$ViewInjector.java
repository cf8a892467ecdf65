/*
 * Binds the eight fields of MultiHouseView.ViewHolder to views inside one row, with one required
 * lookup per id. Each lookup fails with its quoted description when the id is missing. Each cast
 * fails if the view at that id is not of the field's type, so every id must exist in the row
 * layout with a matching type for getChildView to work. reset sets all eight fields back to null.
 */
package com.dalmevio.chow.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MultiHouseView$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.widget.MultiHouseView.ViewHolder target, Object source) {
    View view;
    // The quoted names are only text for the failure message and do not have to match the target
    // field names.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.address = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_recommend_flag, "field 'mTvRecommendFlag'");
    target.recommendFlag = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.price = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_square_meters, "field 'mTvPriceSquareMeters'");
    target.priceSquareMeters = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'mTvIntroduce'");
    target.introduce = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_left, "field 'mLlLeft'");
    target.leftLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_house, "field 'mIvHouse'");
    target.houseImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_middle_content, "field 'mRlMiddleContent'");
    target.middleContent = (android.widget.RelativeLayout) view;
  }

  public static void reset(com.dalmevio.chow.widget.MultiHouseView.ViewHolder target) {
    target.address = null;
    target.recommendFlag = null;
    target.price = null;
    target.priceSquareMeters = null;
    target.introduce = null;
    target.leftLayout = null;
    target.houseImage = null;
    target.middleContent = null;
  }
}
