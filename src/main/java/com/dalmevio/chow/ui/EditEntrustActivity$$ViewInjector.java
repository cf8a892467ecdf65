/*
 * Binds five views of the entrust-editing screen to fields of EditEntrustActivity and clears them
 * again. inject looks each id up through the ButterKnife finder on the given source, which throws
 * with the quoted field description if the view is absent.
 */
package com.dalmevio.chow.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class EditEntrustActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, EditEntrustActivity target, Object source) {
    target.backLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.titleView3 = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.rightView2 = (TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.entrustContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_entrustcontainer, "field 'llEntrustcontainer'");
    target.saveView = (TextView) finder.findRequiredView(source, R.id.tv_entrustsave, "field 'tvEntrustsave'");
  }

  /**
   * Nulls the same five fields that inject set, so the activity keeps no references to those views
   * afterwards.
   */
  public static void reset(EditEntrustActivity target) {
    target.backLayout = null;
    target.titleView3 = null;
    target.rightView2 = null;
    target.entrustContainer = null;
    target.saveView = null;
  }
}
