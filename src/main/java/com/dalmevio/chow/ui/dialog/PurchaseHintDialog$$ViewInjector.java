/*
 * Binds the hint dialog's confirm text view and routes its clicks to onConfirm; reset only clears
 * the field.
 */
package com.dalmevio.chow.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class PurchaseHintDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.dialog.PurchaseHintDialog target, Object source) {
    View view;
    // A layout without this id makes findRequiredView throw with this description in its message.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'mTvOk' and method 'onConfirm'");
    target.tvOk = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onConfirm();
        }
      });
  }

  public static void reset(com.dalmevio.chow.ui.dialog.PurchaseHintDialog target) {
    target.tvOk = null;
  }
}
