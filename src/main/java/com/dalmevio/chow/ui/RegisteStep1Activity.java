/*
 * First registration step: collects a phone number and submits it through
 * LoginControl.registerStep1 once TelephoneNumUtil accepts it. The Enter key, the IME done action
 * and the next-step menu item all submit by calling initBlackListManager. registerStep1CallBack
 * reads verify_seed from modelMap and converts it with UrlManager.getVerifyKey. It then starts
 * RegisteStep2Activity with that key and the typed account and finishes this screen.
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

public class RegisteStep1Activity extends BaseActivity<LoginControl> {

	EditText phoneEdit;
	LinearLayout layoutContainer;

	/**
	 * Despite its name, this validates the trimmed phone number. Only when the number is valid
	 * does it hide the keyboard and call registerStep1; an invalid number sends nothing.
	 */
	private void initBlackListManager() {
		if (TelephoneNumUtil.isValideMobile(this,
				phoneEdit.getText().toString().trim()).isValide()) {
			KeyBoardUtil.hideKeyboard(RegisteStep1Activity.this);
			control.registerStep1(phoneEdit.getText().toString().trim());
		}
	}

	private void setupListeners() {
		// Touching the background closes the keyboard. Returning false lets the touch continue on
		// to the views.
		layoutContainer.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				KeyBoardUtil.hideKeyboard(RegisteStep1Activity.this);
				return false;
			}
		});
		// Reacts only to the press of Enter and consumes it. The release and all other keys pass
		// through unhandled.
		phoneEdit.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean dealed = false;
				if (KeyEvent.KEYCODE_ENTER == keyCode
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					initBlackListManager();
					dealed = true;

				}
				return dealed;

			}
		});
		phoneEdit
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// Either IME_NULL or the done action submits. Returning false lets the
						// editor's default handling run as well.
						if (actionId == EditorInfo.IME_NULL
								|| actionId == EditorInfo.IME_ACTION_DONE) {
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
		ButterKnife.inject(this);
		initActionBar(true, R.string.title_actionbar_register_step_one);
		ButterKnife.inject(this);
		KeyBoardUtil.showKeyboard(phoneEdit);
		setupListeners();

		// Prefills an account passed in by the caller and places the cursor at its end.
		if (getIntent() != null && getIntent().hasExtra("account")) {
			phoneEdit.setText(getIntent().getStringExtra("account"));
			phoneEdit.setSelection(getIntent().getStringExtra("account")
					.length());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.regist_step_next, menu);
		return super.onCreateOptionsMenu(menu);

	}

	/**
	 * The next-step item submits. Other items go to the superclass, and its answer is returned.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean dealed = true;
		switch (item.getItemId()) {
		case R.id.menu_regist_step_next:
			initBlackListManager();
			break;
		default:
			dealed = super.onOptionsItemSelected(item);
			break;
		}
		return dealed;
	}

	/**
	 * Runs after registerStep1 succeeds. Passes the key derived from verify_seed and the untrimmed
	 * text of phoneEdit to step two, then finishes so Back does not return here.
	 */
	public void registerStep1CallBack() {
		if ((Boolean) modelMap.get("exist")) {
		}
		String verify_key = (String) modelMap.get("verify_seed");
		Intent intent = new Intent(RegisteStep1Activity.this,
				RegisteStep2Activity.class);
		intent.putExtra("verify_key", UrlManager.getVerifyKey(verify_key));
		intent.putExtra("account", phoneEdit.getText().toString());
		startActivity(intent);
		finish();

	}

}
