/*
 * Binds ModifyAccountStep3Activity's views by id into its fields and wires the resend and call
 * buttons to the activity's click handlers; reset clears the same fields again.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class ModifyAccountStep3Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ModifyAccountStep3Activity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field in that error; the cast that follows must match the widget type.
    view = (View) finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
    target.tipsLabel = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.et_verifyCode, "field 'mEtVerifyCode'");
    target.verifyCodeInput = (EditText) view;
    view = (View) finder.findRequiredView(source, R.id.btn_regist_send_msg_again, "field 'mBtnRegistSendMsgAgain' and method 'onResendMSGClick'");
    target.resendMsgButton = (Button) view;
    // The listener captures the final target, so clicks always reach the activity that was
    // injected.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View v
      ) {
        target.onResendMSGClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_regist_call, "field 'mBtnRegistCall' and method 'onCallClick'");
    target.callButton = (Button) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View v
      ) {
        target.onCallClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_registestep2_layout, "field 'mLlRegistestep2Layout'");
    target.contentLayout = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject set; the click listeners stay on the views.
   */
  public static void reset(ModifyAccountStep3Activity target) {
    target.tipsLabel = null;
    target.verifyCodeInput = null;
    target.resendMsgButton = null;
    target.callButton = null;
    target.contentLayout = null;
  }
}
