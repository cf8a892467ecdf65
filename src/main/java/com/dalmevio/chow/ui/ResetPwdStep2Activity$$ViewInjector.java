/*
 * Binds ResetPwdStep2Activity's tip text, code input, two buttons and root layout from their ids,
 * failing with the quoted names if any is missing. It also sets the click listeners on the resend
 * and call buttons. Those listeners are the callers of onResendMSGClick and onCallClick shown
 * here, so those methods run only through these buttons while the buttons are enabled.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class ResetPwdStep2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.ResetPwdStep2Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.tipsText = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_verifyCode, "field 'mEtVerifyCode'");
    target.verifyCodeInput = (EditText) view;
    // The resend button is stored in its field and its click calls onResendMSGClick on the target.
    view = finder.findRequiredView(source, R.id.btn_regist_send_msg_again, "field 'mBtnRegistSendMsgAgain' and method 'onResendMSGClick'");
    target.resendButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onResendMSGClick();
        }
      });
    // The call button is stored in its field and its click calls onCallClick on the target.
    view = finder.findRequiredView(source, R.id.btn_regist_call, "field 'mBtnRegistCall' and method 'onCallClick'");
    target.callButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onCallClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ll_registestep2_layout, "field 'mLlRegistestep2Layout'");
    target.registLayout = (LinearLayout) view;
  }

  /**
   * Nulls only the fields; the click listeners set in inject stay on the button views.
   */
  public static void reset(com.dalmevio.chow.ui.ResetPwdStep2Activity target) {
    target.tipsText = null;
    target.verifyCodeInput = null;
    target.resendButton = null;
    target.callButton = null;
    target.registLayout = null;
  }
}
