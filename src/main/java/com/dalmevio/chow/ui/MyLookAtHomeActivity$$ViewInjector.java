/*
 * Binds five views of MyLookAtHomeActivity from its layout into the activity's fields, and clears
 * them again. The list is bound as the app's own XListView, which gives the activity
 * pull-to-refresh and load-more. inject must run after the layout is set, since findRequiredView
 * looks up each id in source.
 */
package com.dalmevio.chow.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MyLookAtHomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.MyLookAtHomeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = (android.widget.TextView) view;
    // The cast only succeeds if the layout declares lv_mylookathome as an XListView.
    view = finder.findRequiredView(source, R.id.lv_mylookathome, "field 'lvMylookathome'");
    target.lvMylookathome = (com.dalmevio.chow.views.XListView) view;
  }

  /**
   * Nulls the same five fields that inject fills.
   */
  public static void reset(com.dalmevio.chow.ui.MyLookAtHomeActivity target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvNodata = null;
    target.lvMylookathome = null;
  }
}
