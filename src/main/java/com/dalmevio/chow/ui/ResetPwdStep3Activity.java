/*
 * Final step of a password reset: the user types a new password twice, and if the two match, the
 * LoginControl is asked to complete the reset using the "verify_key" and "account" extras of the
 * starting Intent. The Enter key, the IME done action and the menu item all lead to
 * submitPassword. When the control calls resetPasswordCompleteCallBack, the activity logs in with
 * the "account" extra and the new password. LoginSuccessCallBack then starts the disconnect
 * service, logs into IM and opens the main screen.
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
import com.dalmevio.chow.im.interfaces.IMInterfaces;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.control.LoginControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.KeyBoardUtil;
import com.dalmevio.chow.util.ServiceUtil;
import com.dalmevio.chow.util.TipTool;

public class ResetPwdStep3Activity extends BaseActivity<LoginControl> {

	TextView tvTips;

	EditText etPassword;

	EditText etConfirm;

	LinearLayout llResetPwd;


	/**
	 * Input is trimmed first, so text made only of spaces counts as empty and shows the given tip.
	 */
	private boolean checkNotEmpty(EditText etPassword, String tips) {
		String input = etPassword.getText().toString().trim();
		if (input == null || "".equals(input)) {
			TipTool.onCreateToastDialog(this, tips);
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns true only when the password field is empty; a mismatch or a sent request returns
	 * false, and onOptionsItemSelected returns true in both cases.
	 */
	private boolean submitPassword() {
		if (!checkNotEmpty(etPassword, "请创建密码")) {
			return true;
		}
		// Both sides are trimmed, so "abc " and "abc" match, and the trimmed password is what gets
		// sent; an empty confirm field simply fails this equality.
		if (etConfirm.getText().toString().trim().equals(etPassword.getText().toString().trim())) {
			// The keyboard is hidden before the request goes out.
			KeyBoardUtil.hideKeyboard(this);
			control.resetPasswordComplete(getIntent().getStringExtra("verify_key"),
					getIntent().getStringExtra("account"), etPassword.getText().toString().trim());
		} else {
			TipTool.onCreateToastDialog(this, "两次输入不一致");
		}
		return false;
	}


	private void bindListeners() {
		// Returning false lets the touch reach its normal handling after the keyboard is hidden.
		llResetPwd.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				KeyBoardUtil.hideKeyboard(ResetPwdStep3Activity.this);
				return false;
			}
		});
		etConfirm.setOnKeyListener(new View.OnKeyListener() {
			//监听确认键
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Only ACTION_DOWN submits, so the key-up of the same press does not submit a
				// second time.
				if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
					submitPassword();
					return true;
				}
				return false;
			}
		});
		etConfirm.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			//监听确认键
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
					//此处为触发键盘Enter键的处理事件
					submitPassword();
				}
				// Returns false even after submitting, so the editor's default action handling
				// still runs.
				return false;
			}
		});

	}

	public void LoginSuccessCallBack() {
		getSharePrefence(AccountSharePreference.class).updateAvatar(true);
		// The implicit action is turned into an explicit Intent because recent Android versions
		// reject startService with an implicit Intent.
		Intent intent = new Intent("com.dalmevio.chow.action.DISCONNECT");
		intent = ServiceUtil.createExplicitFromImplicitIntent(this, intent);
		startService(intent);
		IMInterfaces.login(this,
				getSharePrefence(AccountSharePreference.class).IMCurrentAccount(),
				getSharePrefence(AccountSharePreference.class).IMCurrentPass());
		// finish() after navigating drops this screen from the back stack.
		NavigateManager.gotoMainActivity(this, 1);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_resetpassword);
		ButterKnife.inject(this);
		// Runs after ButterKnife.inject; before that call etPassword is still null.
		KeyBoardUtil.showKeyboard(etPassword);
		initActionBar(true, R.string.title_actionbar_reset_pwd_step_finish);
		bindListeners();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.regist_step_finish, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_regist_step_finish:
				if (submitPassword()) {
					return true;
				}
				break;
			default:
				return super.onOptionsItemSelected(item);
		}
		return true;
	}

	public void resetPasswordCompleteCallBack(){
		// Reads etPassword again when the callback arrives, so the field must still hold the
		// submitted password.
		control.login(getIntent().getStringExtra("account"),
			etPassword.getText().toString().trim());
	}


}
