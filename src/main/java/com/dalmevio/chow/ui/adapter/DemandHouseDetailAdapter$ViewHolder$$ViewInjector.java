/*
 * Connects the four views of one house section row to its holder by layout id, and reset nulls
 * them again. The holder constructor runs this through ButterKnife.inject, so the fields are set
 * before any bind.
 */
package com.dalmevio.chow.ui.adapter;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DemandHouseDetailAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.adapter.DemandHouseDetailAdapter.ViewHolder target, Object source) {
    target.titleView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_house_title, "field 'mTvTitle'");
    target.lookMoreView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_look_more, "field 'tvLookMore'");
    // The nested list is the support-library RecyclerView, matching the holder field's type.
    target.itemRecyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.item_recycler_view, "field 'mItemRecyclerView'");
    target.titleLayout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
  }

  public static void reset(com.dalmevio.chow.ui.adapter.DemandHouseDetailAdapter.ViewHolder target) {
    target.titleView = null;
    target.lookMoreView = null;
    target.itemRecyclerView = null;
    target.titleLayout = null;
  }
}
