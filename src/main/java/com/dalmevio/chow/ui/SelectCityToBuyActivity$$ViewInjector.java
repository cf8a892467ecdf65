/*
 * Binds SelectCityToBuyActivity's empty-list text, city filter field and city list to their ids in
 * the shared city layout when ButterKnife.inject runs, and nulls them on reset.
 */
package com.dalmevio.chow.ui;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class SelectCityToBuyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.SelectCityToBuyActivity target, Object source) {
    target.emptyText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_list_city, "field 'mTvListCity'");
    target.cityEditText = (android.widget.EditText) finder.findRequiredView(source, R.id.et_city, "field 'mEtCity'");
    target.cityList = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_city, "field 'mLvCity'");
  }

  public static void reset(com.dalmevio.chow.ui.SelectCityToBuyActivity target) {
    target.emptyText = null;
    target.cityEditText = null;
    target.cityList = null;
  }
}
