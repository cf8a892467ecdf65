/*
 * Binds five views of the new-entrust screen to fields of EntrustActivity and clears them again.
 * inject looks each id up through the ButterKnife finder on the given source, which throws with
 * the quoted field description if the view is absent.
 */
package com.dalmevio.chow.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class EntrustActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, EntrustActivity target, Object source) {
    target.entrustContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_entrustcontainer, "field 'llEntrustcontainer'");
    target.saveView = (TextView) finder.findRequiredView(source, R.id.tv_entrustsave, "field 'tvEntrustsave'");
    target.backLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.titleView = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.rightView = (TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
  }

  /**
   * Nulls the same five fields that inject set, so no view references remain after reset.
   */
  public static void reset(EntrustActivity target) {
    target.entrustContainer = null;
    target.saveView = null;
    target.backLayout = null;
    target.titleView = null;
    target.rightView = null;
  }
}
