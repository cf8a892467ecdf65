/*
 * Assigns an AdsViewHolder's ad area, search box and city label from an inflated ad row, and
 * clears them again. ButterKnife.inject(this, itemView) in the holder's constructor reaches inject
 * here.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MainRecyclerAdapter$AdsViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRecyclerAdapter.AdsViewHolder target, Object source) {
    target.adSearchLayout = (RelativeLayout) finder.findRequiredView(source, R.id.layout_ad_search, "field 'layout_adsearch'");
    target.homeSearchLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_home_search, "field 'll_home_search'");
    target.cityText = (TextView) finder.findRequiredView(source, R.id.tv_homecity, "field 'tvCity'");
  }

  /**
   * Nulls each field so the holder stops referencing the row's views.
   */
  public static void reset(MainRecyclerAdapter.AdsViewHolder target) {
    target.adSearchLayout = null;
    target.homeSearchLayout = null;
    target.cityText = null;
  }
}
