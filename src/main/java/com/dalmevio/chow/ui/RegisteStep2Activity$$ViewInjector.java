/*
 * Binds the code field, the tips text and the two buttons of RegisteStep2Activity by id. It also
 * wires the resend button to onResendMSGClick and the call button to onCallClick. The target
 * parameter is final so the click listeners can call it later. reset sets the fields to null but
 * leaves the listeners attached to the views.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class RegisteStep2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RegisteStep2Activity target, Object source) {
    View view;
    target.verifyCodeEdit = (EditText) finder.findRequiredView(source, R.id.et_verifyCode, "field 'mEtVerifyCode'");
    view = finder.findRequiredView(source, R.id.btn_regist_send_msg_again,
        "field 'mBtnRegistSendMsgAgain' and method 'onResendMSGClick'");
    target.resendButton = (Button) view;
    // Each click is forwarded to the activity, whose handler relies on messageThread already
    // existing.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onResendMSGClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_regist_call,
        "field 'mBtnRegistCall' and method 'onCallClick'");
    target.callButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onCallClick();
        }
      });
    target.tipsView = (TextView) finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
  }

  public static void reset(RegisteStep2Activity target) {
    target.verifyCodeEdit = null;
    target.resendButton = null;
    target.callButton = null;
    target.tipsView = null;
  }
}
