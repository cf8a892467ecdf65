/*
 * Binds NewStyleLoginActivity's views. inject finds each required id in source, casts it to the
 * field's type and stores it on the activity. It also attaches click listeners that forward to
 * close, login, callUp, sendVerifyCode and sendImageVerify. reset nulls all fifteen fields set
 * here. The layout must contain every one of these ids, because findRequiredView fails on any that
 * is missing.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class NewStyleLoginActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final NewStyleLoginActivity activity, Object source) {
        View view;
        // The quoted description serves only the failure message raised when the id is absent.
        // Each following cast also throws if the view has another type.
        view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'close'");
        activity.ivClose = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View v) {
                        activity.close();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.et_account, "field 'mEtAccount'");
        activity.etAccount = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_password, "field 'mEtPassword'");
        activity.etPassword = (EditText) view;
        view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'login'");
        activity.btnLogin = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View v) {
                        activity.login();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.rl_middle, "field 'mRlMiddle'");
        activity.rlMiddle = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
        activity.rlContent = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_version, "field 'mTvVersion'");
        activity.tvVersion = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
        activity.tvCompany = (TextView) view;
        // The phone number text itself is clickable. callUp reads this view's current text as the
        // number to dial.
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'callUp'");
        activity.tvPhone = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View v) {
                        activity.callUp();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
        activity.llBottom = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
        activity.rlContainer = (RelativeLayout) view;
        // The id ll_container is cast to ScrollView and stored in scrollContainer, so that layout
        // node must be a ScrollView or this cast throws ClassCastException. The activity attaches
        // its keyboard-hiding touch listener to this view.
        view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
        activity.scrollContainer = (ScrollView) view;
        // Clicks reach sendVerifyCode only while this button is enabled. The activity disables it
        // during the countdown and while the account field is blank.
        view = finder.findRequiredView(source, R.id.btn_verify_code, "field 'mBtnVerifyCode' and method 'sendVerifyCode'");
        activity.btnVerifyCode = (Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View v) {
                        activity.sendVerifyCode();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.et_image_code, "field 'mEtImageCode'");
        activity.etImageCode = (EditText) view;
        // Tapping the code picture asks the control for a new image code; nothing is checked
        // locally.
        view = finder.findRequiredView(source, R.id.image_code, "field 'mImageCode' and method 'sendImageVerify'");
        activity.imageCode = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View v) {
                        activity.sendImageVerify();
                    }
                }
        );
    }

    /**
     * Clears only the fifteen references. The click listeners set in inject stay attached to the
     * views.
     */
    public static void reset(NewStyleLoginActivity activity) {
        activity.ivClose = null;
        activity.etAccount = null;
        activity.etPassword = null;
        activity.btnLogin = null;
        activity.rlMiddle = null;
        activity.rlContent = null;
        activity.tvVersion = null;
        activity.tvCompany = null;
        activity.tvPhone = null;
        activity.llBottom = null;
        activity.rlContainer = null;
        activity.scrollContainer = null;
        activity.btnVerifyCode = null;
        activity.etImageCode = null;
        activity.imageCode = null;
    }
}
