/*
 * Connects the fields of the second photo dialog to views found by id in its inflated layout, and
 * clears them afterwards. inject fetches each view through the finder and casts it to the declared
 * widget class. reset nulls the same twelve references so they no longer point at the destroyed
 * view tree. The dialog runs inject straight after inflation and reset in onDestroyView, which
 * bounds the period in which these fields may be read.
 */
package com.dalmevio.chow.ui.dialog;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class CustomFragmentPhotoDialog$$ViewInjector {
  /**
   * Each lookup is required: a layout without one of these ids makes findRequiredView throw,
   * quoting the description string, and a view of an unexpected class fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.dialog.CustomFragmentPhotoDialog target, Object source) {
    target.viewPager = (android.support.v4.view.ViewPager) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.houseTypeNumber = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_house_type_number, "field 'mTvHouseTypeNumber'");
    target.houseType = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_house_type, "field 'mTvHouseType'");
    target.houseArea = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_house_area, "field 'mTvHouseArea'");
    target.houseTowards = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_house_towards, "field 'mTvHouseTowards'");
    target.tvPrice = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.priceValue = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_price_value, "field 'mTvPriceValue'");
    target.firstPayPriceValue = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_first_pay_price_value, "field 'mTvFirstPayPriceValue'");
    target.firstPayPrice = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_first_pay_price, "field 'mTvFirstPayPrice'");
    target.llBottom = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
    target.rlContainer = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.ivClose = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
  }

  public static void reset(com.dalmevio.chow.ui.dialog.CustomFragmentPhotoDialog target) {
    target.viewPager = null;
    target.houseTypeNumber = null;
    target.houseType = null;
    target.houseArea = null;
    target.houseTowards = null;
    target.tvPrice = null;
    target.priceValue = null;
    target.firstPayPriceValue = null;
    target.firstPayPrice = null;
    target.llBottom = null;
    target.rlContainer = null;
    target.ivClose = null;
  }
}
