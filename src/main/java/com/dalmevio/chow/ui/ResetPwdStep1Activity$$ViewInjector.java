/*
 * Binds ResetPwdStep1Activity's phone input, root layout and tip text from their ids in the
 * inflated layout. findRequiredView fails with the quoted field name if any of the ids is missing,
 * so the layout must contain all three.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class ResetPwdStep1Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.ResetPwdStep1Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_telephone, "field 'mEtTelephone'");
    target.telephoneInput = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_registestep1_layout, "field 'mLlRegistestep1Layout'");
    target.registLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_registestep1_tip, "field 'mTvRegistestep1Tip'");
    target.tipText = (TextView) view;
  }

  /**
   * Nulls every bound field so the activity stops holding its views.
   */
  public static void reset(com.dalmevio.chow.ui.ResetPwdStep1Activity target) {
    target.telephoneInput = null;
    target.registLayout = null;
    target.tipText = null;
  }
}
