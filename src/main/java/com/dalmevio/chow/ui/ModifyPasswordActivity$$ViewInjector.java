/*
 * Looks up the five password-screen views by id, stores them in ModifyPasswordActivity's fields
 * and makes the reset-password text call onResetPwdClick when clicked; reset nulls those fields
 * again.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class ModifyPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ModifyPasswordActivity target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the layout lacks that id, and the
    // cast must match the widget in the layout.
    view = (View) finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
    target.oldPasswordInput = (EditText) view;
    view = (View) finder.findRequiredView(source, R.id.et_new_password, "field 'mEtNewPassword'");
    target.newPasswordInput = (EditText) view;
    view = (View) finder.findRequiredView(source, R.id.et_new_confirm, "field 'mEtNewConfirm'");
    target.confirmPasswordInput = (EditText) view;
    view = (View) finder.findRequiredView(source, R.id.ll_modify_pwd, "field 'mLlModifyPwd'");
    target.passwordLayout = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.tv_reset_pass, "field 'mTvResetPass' and method 'onResetPwdClick'");
    target.resetPassView = (TextView) view;
    // Only resetPassView gets a click listener; the other views are bound as fields and nothing
    // more.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View v
      ) {
        target.onResetPwdClick();
      }
    });
  }

  /**
   * Clears the references so the activity no longer holds its views; the listener on resetPassView
   * is not removed.
   */
  public static void reset(ModifyPasswordActivity target) {
    target.oldPasswordInput = null;
    target.newPasswordInput = null;
    target.confirmPasswordInput = null;
    target.passwordLayout = null;
    target.resetPassView = null;
  }
}
