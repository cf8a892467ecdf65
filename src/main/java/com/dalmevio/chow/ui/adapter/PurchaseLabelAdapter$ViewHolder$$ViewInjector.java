/*
 * Finds the view with id cb_label in a label row and stores it in ViewHolder.checkBox.
 * findRequiredView fails with the quoted text when the id is absent, and reset nulls the field.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class PurchaseLabelAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PurchaseLabelAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb_label, "field 'mCbLabel'");
    target.checkBox = (CheckBox) view;
  }

  public static void reset(PurchaseLabelAdapter.ViewHolder target) {
    target.checkBox = null;
  }
}
