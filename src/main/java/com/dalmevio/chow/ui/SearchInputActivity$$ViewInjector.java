/*
 * Binds SearchInputActivity's two view fields to their layout views when ButterKnife.inject runs,
 * and clears them again on reset; if a view is absent, findRequiredView fails and cites the quoted
 * description.
 */
package com.dalmevio.chow.ui;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class SearchInputActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.SearchInputActivity target, Object source) {
    target.hotListView = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_search_hot, "field 'mLvSearchHot'");
    target.resultText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_result, "field 'mTvResult'");
  }

  public static void reset(com.dalmevio.chow.ui.SearchInputActivity target) {
    target.hotListView = null;
    target.resultText = null;
  }
}
