/*
 * Finds the password field, the reset link and the current-phone label on the source, throwing
 * through findRequiredView if any is missing. It stores each in its target field. The reset link
 * also gets a click listener that calls onResetPwdClick. reset nulls the three fields.
 */
package com.dalmevio.chow.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class ModifyAccountStep1Activity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.ModifyAccountStep1Activity target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
      target.passwordEdit = (android.widget.EditText) view;
      view = finder.findRequiredView(source, R.id.tv_reset_pass, "field 'mTvResetPass' and method 'onResetPwdClick'");
      target.resetPwdView = (android.widget.TextView) view;
      // target is declared final so this anonymous listener can hold it; each click on
      // tv_reset_pass forwards to target.onResetPwdClick.
      view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override
          public void onClick(
            android.view.View v
          ) {
            target.onResetPwdClick();
          }
        });
      view = finder.findRequiredView(source, R.id.tv_now_telephone, "field 'mTvNowTelephone'");
      target.currentPhoneView = (android.widget.TextView) view;
    }

    public static void reset(com.dalmevio.chow.ui.ModifyAccountStep1Activity target) {
      target.passwordEdit = null;
      target.resetPwdView = null;
      target.currentPhoneView = null;
    }
}
