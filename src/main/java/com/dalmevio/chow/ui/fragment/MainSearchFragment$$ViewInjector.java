/*
 * Binds the views of MainSearchFragment's layout to its fields and clears them again. inject looks
 * up all ten ids in the source through the Finder and casts each view to its field's widget type.
 * reset sets those same ten fields to null so the fragment holds no views once its view is gone.
 */
package com.dalmevio.chow.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MainSearchFragment$$ViewInjector {
  /**
   * If any id is missing from the source, findRequiredView throws and the fields after it stay
   * unassigned. The quoted label only feeds that error message and does not decide which view is
   * found.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.fragment.MainSearchFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.searchInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_rootview, "field 'llRootview'");
    target.rootLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_contentview, "field 'llContentview'");
    target.contentLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
    target.resultText = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_search_list, "field 'lvSearchList'");
    target.searchList = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.typeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.searchLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.closeIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.search_icon, "field 'ivSearch'");
    target.searchIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.current_city, "field 'tvCurrentCity'");
    target.currentCityText = (TextView) view;
  }

  /**
   * Reached through ButterKnife.reset in the fragment's onDestroyView. After that, any code
   * touching these fields sees null until inject runs again.
   */
  public static void reset(com.dalmevio.chow.ui.fragment.MainSearchFragment target) {
    target.searchInput = null;
    target.rootLayout = null;
    target.contentLayout = null;
    target.resultText = null;
    target.searchList = null;
    target.typeText = null;
    target.searchLayout = null;
    target.closeIcon = null;
    target.searchIcon = null;
    target.currentCityText = null;
  }
}
