/*
 * Binds SelectBuildingAreaActivity's list, empty-message and current-city views to their ids when
 * ButterKnife.inject runs, and nulls them on reset; findRequiredView fails if any of these views
 * is absent and cites the quoted description.
 */
package com.dalmevio.chow.ui;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class SelectBuildingAreaActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.SelectBuildingAreaActivity target, Object source) {
    target.communityList = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_community, "field 'mLvCommunity'");
    target.emptyText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.currentCityText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_current_city, "field 'mTvCurrentCity'");
  }

  public static void reset(com.dalmevio.chow.ui.SelectBuildingAreaActivity target) {
    target.communityList = null;
    target.emptyText = null;
    target.currentCityText = null;
  }
}
