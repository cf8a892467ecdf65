/*
 * Binds five views of MyHouseActivity from its layout into the activity's package-visible fields,
 * and clears them again. inject looks up each resource id in source with findRequiredView and
 * casts the result to the field's widget type, so it must run after the layout is in place. reset
 * nulls the same five fields.
 */
package com.dalmevio.chow.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MyHouseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.MyHouseActivity target, Object source) {
    View view;
    // The quoted text is only the description ButterKnife puts in its failure message if the id is
    // not found.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lv_myhouse, "field 'lvMyhouse'");
    target.lvMyhouse = (android.widget.ListView) view;
  }

  /**
   * Releases the view references so the activity no longer holds views it has finished with.
   */
  public static void reset(com.dalmevio.chow.ui.MyHouseActivity target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvNodata = null;
    target.lvMyhouse = null;
  }
}
