/*
 * Binds the entrust list activity's back button, title texts and list view by id, and reset clears
 * the same four fields. A field added to one method therefore needs a line in the other as well.
 */
package com.dalmevio.chow.ui;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MyEntrustListctivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.MyEntrustListctivity target, Object source) {
    target.llBack = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvRight = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.lvMyentrust = (android.widget.ListView) finder.findRequiredView(source, R.id.lv_myentrust, "field 'lvMyentrust'");
  }

  public static void reset(com.dalmevio.chow.ui.MyEntrustListctivity target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.lvMyentrust = null;
  }
}
