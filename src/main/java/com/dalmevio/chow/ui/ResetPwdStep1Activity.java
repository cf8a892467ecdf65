/*
 * First step of a password reset: takes a phone number and asks the server to start the reset. The
 * number can be prefilled from the "etAccount" extra. The Enter key, the IME done or unspecified
 * action, and the next menu item all call initBlackListManager. That method validates the number
 * with TelephoneNumUtil and calls control.resetPassword only when the number is valid.
 * resetPasswordCallBack then reads "verify_seed" from modelMap, turns it into a verify key with
 * UrlManager.getVerifyKey, and opens step two with that key and the typed account. This activity
 * finishes at that point.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.ui.control.LoginControl;
import com.dalmevio.chow.util.KeyBoardUtil;
import com.dalmevio.chow.util.TelephoneNumUtil;

@SuppressWarnings("rawtypes")
public class ResetPwdStep1Activity extends BaseActivity<LoginControl> {
	/**
	 * Bound by ButterKnife.inject; onCreate injects before showTip, fillAccountFromIntent and
	 * bindListeners because all three touch these fields.
	 */
	EditText telephoneInput;
	LinearLayout registLayout;
	TextView tipText;

	/**
	 * An invalid number makes no request; only a number that passes isValideMobile is re-read,
	 * trimmed and sent to resetPassword.
	 */
	private void initBlackListManager() {
		String userName = telephoneInput.getText().toString().trim();
		if (TelephoneNumUtil.isValideMobile(ResetPwdStep1Activity.this,
				userName).isValide()) {
			control.resetPassword(telephoneInput.getText().toString().trim());
		}
	}

	private void showTip() {
		tipText.setText(R.string.tv_reset_pwd_step_one_tip);
	}

	/**
	 * Copies the account extra into the field and moves the cursor to its end. The hasExtra check
	 * keeps a missing extra from reaching length() on null.
	 */
	private void fillAccountFromIntent() {
		if (getIntent() != null && getIntent().hasExtra("etAccount")) {
			telephoneInput.setText(getIntent().getStringExtra("etAccount"));
			telephoneInput.setSelection(getIntent().getStringExtra("etAccount")
					.length());
		}
	}

	/**
	 * Touching the layout hides the keyboard and returns false, so the touch still reaches other
	 * handlers.
	 */
	private void bindListeners() {
		registLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				KeyBoardUtil.hideKeyboard(ResetPwdStep1Activity.this);
				return false;
			}
		});
		// Only the ACTION_DOWN of Enter submits, so one press does not submit twice through its
		// down and up events. Returning true consumes that event.
		telephoneInput.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
				if (KeyEvent.KEYCODE_ENTER == keyCode
						&& keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
					initBlackListManager();
					return true;
				}
				return false;
			}
		});
		// Returns false for every action, so the IME's own handling of the action still runs.
		telephoneInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView textView, int i,
												  KeyEvent keyEvent) {
						if (i == EditorInfo.IME_ACTION_UNSPECIFIED || i == EditorInfo.IME_ACTION_DONE) {
							initBlackListManager();
						}
						return false;
					}
				});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registestep1);
		initActionBar(true, R.string.login_reset_pass);
		ButterKnife.inject(this);
		showTip();
		fillAccountFromIntent();
		bindListeners();
	}

	/**
	 * Adds the next item, whose id is handled in onOptionsItemSelected.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.regist_step_next, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_regist_step_next:
				initBlackListManager();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}

	}

	/**
	 * Needs modelMap to hold "verify_seed". The account passed on is the untrimmed field text,
	 * while the number sent to resetPassword was trimmed.
	 */
	public void resetPasswordCallBack() {
		String verifySeed = (String) modelMap
				.get("verify_seed");
		Intent intent = new Intent(this, ResetPwdStep2Activity.class);
		intent.putExtra("verify_key", UrlManager.getVerifyKey(verifySeed));
		intent.putExtra("account", telephoneInput.getText().toString());
		startActivity(intent);
		finish();
	}
}
