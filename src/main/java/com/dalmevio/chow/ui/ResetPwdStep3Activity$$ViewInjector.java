/*
 * Sets the four view fields of ResetPwdStep3Activity from the inflated layout by id, and clears
 * them again. inject runs from ButterKnife.inject in onCreate, so setContentView must come first;
 * findRequiredView fails if an id is missing from the layout.
 */
package com.dalmevio.chow.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class ResetPwdStep3Activity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.ResetPwdStep3Activity target, Object source) {
        target.tvTips = (TextView) finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips'");
        target.etPassword = (EditText) finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        target.etConfirm = (EditText) finder.findRequiredView(source, R.id.et_confirm, "field 'mEtConfirm'");
        target.llResetPwd = (LinearLayout) finder.findRequiredView(source, R.id.ll_reset_pwd, "field 'mLlResetPwd'");
    }

    /**
     * Nulling the fields drops the activity's references to the views.
     */
    public static void reset(com.dalmevio.chow.ui.ResetPwdStep3Activity target) {
        target.tvTips = null;
        target.etPassword = null;
        target.etConfirm = null;
        target.llResetPwd = null;
    }
}
