/*
 * Binds SelectCityActivity's filter field, city list and empty-list text to their ids when
 * ButterKnife.inject runs, and nulls them on reset; if a view is absent, findRequiredView fails
 * with the quoted description.
 */
package com.dalmevio.chow.ui;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class SelectCityActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.SelectCityActivity target, Object source) {
    target.cityEditText = (android.widget.EditText) finder.findRequiredView(source, R.id.et_city, "field 'mEtCity'");
    target.cityList = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_city, "field 'mLvCity'");
    target.listEmptyText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_list_city, "field 'mTvListCity'");
  }

  public static void reset(com.dalmevio.chow.ui.SelectCityActivity target) {
    target.cityEditText = null;
    target.cityList = null;
    target.listEmptyText = null;
  }
}
