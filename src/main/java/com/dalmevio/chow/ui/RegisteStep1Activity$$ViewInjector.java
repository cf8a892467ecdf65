/*
 * Binds the phone field and the container layout of RegisteStep1Activity by id and clears them in
 * reset. A missing view makes findRequiredView fail, with the quoted field description in the
 * message.
 */
package com.dalmevio.chow.ui;

import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class RegisteStep1Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, RegisteStep1Activity target, Object source) {
    target.phoneEdit = (EditText) finder.findRequiredView(source, R.id.et_telephone, "field 'mEtTelephone'");
    target.layoutContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_registestep1_layout,
        "field 'mLlRegistestep1Layout'");
  }

  public static void reset(RegisteStep1Activity target) {
    target.phoneEdit = null;
    target.layoutContainer = null;
  }
}
