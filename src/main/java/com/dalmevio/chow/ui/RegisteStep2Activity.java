/*
 * Second registration step: the user enters a four-character code received by SMS or voice call,
 * and it is sent through LoginControl.registerStep2 with the verify_key from step one. An SMS
 * receiver can fill the field automatically. Reaching four characters submits after a one-second
 * delay. SchudleMessageThread, posted through messageProxy, counts down once per second while the
 * resend and call buttons stay disabled, then relabels and re-enables them; one instance is reused
 * for every resend or call. On success the screen passes a new key, the avatar upload URI and the
 * account to RegisteStep3Activity.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.receiver.SMSBroadcastReceiver;
import com.dalmevio.chow.ui.control.LoginControl;
import com.dalmevio.chow.util.KeyBoardUtil;
import com.dalmevio.chow.util.TipTool;

public class RegisteStep2Activity extends BaseActivity<LoginControl> {

	EditText verifyCodeEdit;
	Button resendButton;
	Button callButton;
	TextView tipsView;
	/**
	 * Created in startCountdown during onCreate. The resend and call handlers reuse this instance,
	 * so they depend on onCreate having run.
	 */
	private SchudleMessageThread messageThread;

	private SMSBroadcastReceiver smsReceiver;

	/**
	 * Despite its name, this registers an SMS_RECEIVED receiver at the highest priority. A
	 * reported message is put in the code field, the field is disabled and the keyboard is hidden.
	 * The text watcher is installed earlier in onCreate, so a four-character message set here also
	 * triggers submitVerifyCode.
	 */
	private void initBlackListManager() {
		smsReceiver = new SMSBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter(
				"android.provider.Telephony.SMS_RECEIVED");
		filter.setPriority(Integer.MAX_VALUE);
		registerReceiver(smsReceiver, filter);
		smsReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
			@Override
			public void onReceived(String message) {
				verifyCodeEdit.setText(message);
				verifyCodeEdit.setSelection(message.length());
				verifyCodeEdit.setEnabled(false);
				KeyBoardUtil.hideKeyboard(RegisteStep2Activity.this);
			}
		});
	}

	/**
	 * Unregistering a receiver that is not registered throws IllegalArgumentException. The catch
	 * only logs such a failure, so onDestroy still completes.
	 */
	private void unregisterSmsReceiver() {
		if (smsReceiver != null) {
			try {
				unregisterReceiver(smsReceiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Waits one second on a new Handler bound to the calling thread's looper before hiding the
	 * keyboard and sending the code. The field is read when the delayed task runs, not when it is
	 * scheduled.
	 */
	private void submitVerifyCode() {

		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				KeyBoardUtil.hideKeyboard(RegisteStep2Activity.this);
				control.registerStep2(getIntent().getStringExtra("verify_key"),
						verifyCodeEdit.getText().toString().trim());
			}
		}, 1000);

	}

	private void setupInputListeners() {
		verifyCodeEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Fires every time the text becomes exactly four characters long. Deleting one
				// character and typing it again therefore submits a second time.
				if (s.length() == 4) {
					submitVerifyCode();
				}

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// dealed is set to true when Enter is pressed, so the press submits and is not passed on.
		// The release event does nothing here.
		verifyCodeEdit.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean dealed = false;
				if (KeyEvent.KEYCODE_ENTER == keyCode
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					submitVerifyCode();
					dealed = true;
				}
				return dealed;
			}
		});
		verifyCodeEdit
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {
					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						if (actionId == EditorInfo.IME_NULL
								|| actionId == EditorInfo.IME_ACTION_DONE) {
							submitVerifyCode();
						}
						return false;
					}
				});

	}

	/**
	 * Posts the shared countdown runnable at once. After that it reposts itself every second
	 * through messageProxy.
	 */
	private void startCountdown() {
		this.messageThread = new SchudleMessageThread();
		messageProxy.postRunnable(messageThread);
	}

	/**
	 * receive error back
	 */
	public void errorBack() {
		verifyCodeEdit.setText("");
		verifyCodeEdit.setEnabled(true);
	}

	public void resendVerifyCodeCallBack() {
		return;
	}

	/**
	 * Reads verify_seed and upload_avatar_uri from modelMap. upload_avatar_uri is converted with
	 * toString, so it must be present. The account is copied unchanged from the incoming Intent.
	 */
	public void registerStep2CallBack() {
		String verify_key = (String) modelMap.get("verify_seed");
		Intent intent = new Intent(RegisteStep2Activity.this,
				RegisteStep3Activity.class);
		intent.putExtra("verify_key", UrlManager.getVerifyKey(verify_key));
		intent.putExtra("upload_avatar_uri", modelMap
				.get("upload_avatar_uri").toString());
		intent.putExtra("account", getIntent().getStringExtra("account"));
		startActivity(intent);
		finish();
	}

	public void playVoiceVerifyCodeCallBack() {

	}

	/**
	 * Shows the SMS hint, switches the countdown labels to SMS mode and restarts the countdown,
	 * then asks the server to resend the code.
	 */
	public void onResendMSGClick() {
		tipsView.setText("已给" + getIntent().getStringExtra("account")
				+ "发了短信验证码，收到后请在下方输入：");
		messageThread.setType(0);
		messageProxy.postRunnable(messageThread);
		control.resendVerifyCode(getIntent().getStringExtra("verify_key"));
	}

	/**
	 * The voice-call counterpart of onResendMSGClick: it shows the call hint, switches the labels
	 * to call mode with type 1, restarts the countdown and requests the voice code.
	 */
	public void onCallClick() {
		tipsView.setText("您的手机"
				+ getIntent().getStringExtra("account")
				+ "马上会接到自动播放语音验证码的电话，请接听，然后在下方输入：");
		messageThread.setType(1);
		messageProxy.postRunnable(messageThread);
		control.playVoiceVerifyCode(getIntent().getStringExtra("verify_key"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registestep2);
		ButterKnife.inject(this);
		initActionBar(true, R.string.title_actionbar_register_step_two);
		KeyBoardUtil.showKeyboard(verifyCodeEdit);
		tipsView.setText("已给" + getIntent().getStringExtra("account")
				+ "发了短信验证码，收到后请在下方输入：");
		// Must run before any button click can happen, because both click handlers use
		// messageThread.
		startCountdown();
		setupInputListeners();
		initBlackListManager();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.regist_step_next, menu);
		return super.onCreateOptionsMenu(menu);

	}

	@Override
	protected void onDestroy() {
		// Removes any pending countdown posts so the runnable stops touching the buttons after
		// destruction. The SMS receiver is then unregistered.
		messageProxy.removeCallBack(messageThread);
		super.onDestroy();
		unregisterSmsReceiver();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean dealed = true;
		switch (item.getItemId()) {
		case R.id.menu_regist_step_next:
			// The menu path submits immediately, without the delay used when four characters are
			// typed, and only if the trimmed field is not empty. Otherwise a tip dialog asks for
			// the code.
			if (!"".equals(verifyCodeEdit.getText().toString().trim())) {
				control.registerStep2(
						getIntent().getStringExtra("verify_key"), verifyCodeEdit
								.getText().toString().trim());
			} else {
				TipTool.onCreateToastDialog(this, "请输入验证码");
			}
			break;
		default:
			dealed = super.onOptionsItemSelected(item);
			break;
		}
		return dealed;
	}

	/**
	 * countdown runnable that updates the resend and call buttons
	 */
	private class SchudleMessageThread implements Runnable {

		/**
		 * Seconds remaining. The value 50 also marks the idle state, for which buildMessage shows
		 * the plain label.
		 */
		private int countdown = 50;
		private int type = 0; // 0:send message agin ,1:send call again

		/**
		 * Build now message for button
		 * 
		 * @param i
		 *            countdown
		 * @param s
		 *            string resource id of the hint
		 * @param sb
		 *            countdown part of the text
		 * @return build message for button
		 */
		private String buildMessage(int i, int s, StringBuffer sb) {
			// When i is 50, only the hint string is shown. For any other value the hint is put in
			// front of the formatted count, so i = 12 gives the hint followed by the count text
			// formatted with 12.
			if (i != 50) {
				sb.insert(0, getString(s));
				return sb.toString();
			} else {
				return getString(s);
			}
		}

		/**
		 * Build button text for the two buttons on RegisteStep2Activity
		 * 
		 * @param i
		 *            countdown
		 * @param isMessage
		 *            is message button
		 * @return button text
		 */
		private String buildButtonText(int i, boolean isMessage) {
			// The count text always comes from the send_msg_again_num format, whichever button it
			// is for. With type 0 the SMS button reads send-again and the call button offers a
			// call. With type 1 the SMS button offers a message and the call button reads
			// call-again.
			StringBuffer sb = new StringBuffer(String.format(
					getString(R.string.btn_register_step_two_send_msg_again_num),
					i));
			if (type == 0) {
				if (isMessage) {
					return buildMessage(i,
							R.string.btn_register_step_two_send_msg_again, sb);
				} else {
					return buildMessage(i, R.string.btn_register_step_two_call,
							sb);
				}
			} else {
				if (isMessage) {
					return buildMessage(i, R.string.btn_register_step_two_message,
							sb);
				} else {
					return buildMessage(i,
							R.string.btn_register_step_two_send_call_again, sb);
				}
			}
		}

		@Override
		public void run() {
			// While counting, both buttons are disabled and relabelled. countdown is decremented
			// only after the call-button text is built, so both buttons show the same number. The
			// first tick, at 50, shows plain labels because buildMessage treats 50 as idle; the
			// next shows 49. At 0 the count resets to 50, and both buttons get their idle labels
			// and are re-enabled.
			if (countdown > 0) {
				resendButton.setEnabled(false);
				resendButton.setText(buildButtonText(countdown, true));
				callButton.setEnabled(false);
				callButton.setText(buildButtonText(countdown--, false));
				messageProxy.postRunnableDelay(this, 1000);
			} else {
				countdown = 50;
				resendButton.setText(buildButtonText(countdown, true));
				resendButton.setEnabled(true);
				callButton.setText(buildButtonText(countdown, false));
				callButton.setEnabled(true);
			}
		}

		/**
		 * set the button to active message button or call button
		 * 
		 * @param type
		 *            0 for message, 1 for call
		 */
		public void setType(int type) {
			this.type = type;
		}
	}

}
