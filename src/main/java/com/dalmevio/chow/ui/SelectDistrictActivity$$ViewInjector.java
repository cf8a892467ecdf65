/*
 * Binds SelectDistrictActivity's five view fields to the views with matching ids, and clears them
 * again in reset.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.TwoLevelLinear;

public class SelectDistrictActivity$$ViewInjector {
  /**
   * Each findRequiredView looks the id up in source and fails with the quoted field description
   * when it is absent; the result is then cast to the field's type, so a view of a different type
   * in the layout throws ClassCastException here.
   */
  public static void inject(ButterKnife.Finder finder, final SelectDistrictActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_selected_city, "field 'mTvSelectedCity'");
    target.mTvSelectedCity = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_change_city, "field 'mTvChangeCity'");
    target.mTvChangeCity = (TextView) view;
    view = finder.findRequiredView(source, R.id.ly_top, "field 'mLyTop'");
    target.mLyTop = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.ll_select_area, "field 'mLlSelectArea'");
    target.mLlSelectArea = (TwoLevelLinear) view;
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'mTvHint'");
    target.mTvHint = (TextView) view;
  }

  /**
   * Drops every view reference held by the target; it does not touch listeners or any other field.
   */
  public static void reset(SelectDistrictActivity target) {
    target.mTvSelectedCity = null;
    target.mTvChangeCity = null;
    target.mLyTop = null;
    target.mLlSelectArea = null;
    target.mTvHint = null;
  }
}
