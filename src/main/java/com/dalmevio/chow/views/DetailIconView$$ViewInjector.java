/*
 * Binds the six price and room views of a DetailIconView from an inflated layout by resource id
 * and casts each to its field type. findRequiredView fails with the quoted field description when
 * an id is absent, so the layout must contain all six.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailIconView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.DetailIconView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_average, "field 'mTvAverage'");
    target.mTvAverage = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_saletop, "field 'mIvSaletop'");
    target.mIvSaletop = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_salediff, "field 'mTvSalediff'");
    target.mTvSalediff = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_room, "field 'mTvRoom'");
    target.mTvRoom = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'mTvArea'");
    target.mTvArea = (TextView) view;
  }

  /**
   * Clears every bound field so the target no longer holds the inflated views.
   */
  public static void reset(com.dalmevio.chow.views.DetailIconView target) {
    target.mTvAverage = null;
    target.mIvSaletop = null;
    target.mTvPrice = null;
    target.mTvSalediff = null;
    target.mTvRoom = null;
    target.mTvArea = null;
  }
}
