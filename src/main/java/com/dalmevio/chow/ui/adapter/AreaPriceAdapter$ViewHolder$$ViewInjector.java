/*
 * Binds the six view fields of the area-price row holder, and releases them in reset. inject looks
 * up each view by resource id through the ButterKnife finder and casts it to the field's type.
 * findRequiredView fails with the quoted field name when the row layout lacks one of these ids, so
 * a missing view shows up when the row is bound.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class AreaPriceAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AreaPriceAdapter.ViewHolder target, Object source) {
    // The quoted string names the field in ButterKnife's error message if this id is absent.
    target.title = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.bar = (LinearLayout) finder.findRequiredView(source, R.id.ll_areapricebg, "field 'llAreapricebg'");
    target.price = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.priceInfo = (LinearLayout) finder.findRequiredView(source, R.id.ll_priceinfo, "field 'llPriceinfo'");
    target.priceContainer = (FrameLayout) finder.findRequiredView(source, R.id.fl_pricecontainer, "field 'flPricecontainer'");
    target.upDown = (TextView) finder.findRequiredView(source, R.id.tv_updown, "field 'tvUpdown'");
  }

  /**
   * Nulls every field that inject set, in the same order.
   */
  public static void reset(AreaPriceAdapter.ViewHolder target) {
    target.title = null;
    target.bar = null;
    target.price = null;
    target.priceInfo = null;
    target.priceContainer = null;
    target.upDown = null;
  }
}
