/*
 * Binds five views of MyPurchaseActivity from its layout into the activity's fields, and nulls
 * them again in reset. inject must run after the layout is set, because findRequiredView resolves
 * each id against source. Each result is cast to its field's widget type, so the layout must
 * declare lv_mypurchase as a ListView.
 */
package com.dalmevio.chow.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MyPurchaseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.MyPurchaseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.tvNodata = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lv_mypurchase, "field 'lvMypurchase'");
    target.lvMypurchase = (android.widget.ListView) view;
  }

  /**
   * Nulls the same five fields that inject assigns.
   */
  public static void reset(com.dalmevio.chow.ui.MyPurchaseActivity target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvNodata = null;
    target.lvMypurchase = null;
  }
}
