/*
 * Binds the label dialog's grid, confirm button and close icon, wiring the button to getLabel and
 * the icon to Close; reset nulls the three fields but leaves the click listeners on the views.
 */
package com.dalmevio.chow.ui.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class PurchaseLabelDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.dialog.PurchaseLabelDialog target, Object source) {
    View view;
    target.gvLabel = (android.widget.GridView) finder.findRequiredView(source, R.id.gv_label, "field 'mGvLabel'");
    // Each clickable view is held in a local so the same instance is both stored and given its
    // listener; a missing id throws with a description naming the field and the method.
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'getLabel'");
    target.btnConfirm = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.getLabel();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'Close'");
    target.ivClose = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.Close();
        }
      });
  }

  public static void reset(com.dalmevio.chow.ui.dialog.PurchaseLabelDialog target) {
    target.gvLabel = null;
    target.btnConfirm = null;
    target.ivClose = null;
  }
}
