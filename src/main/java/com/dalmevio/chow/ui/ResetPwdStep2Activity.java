/*
 * Second step of a password reset: gets an SMS or voice verification code for the account and
 * checks it. onCreate injects the views, shows the keyboard and the sent tip, binds listeners,
 * starts the button countdown and registers an SMS receiver. The receiver can fill the code in by
 * itself. When the field reaches four characters, autoSubmitVerify sends it after one second with
 * the step-one "verify_key". On success, resetPasswordVerifyCallBack derives a new key from
 * "verify_seed" and opens step three. The resend and call buttons restart a shared countdown and
 * ask the control to send the code again by SMS or by voice call.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.receiver.SMSBroadcastReceiver;
import com.dalmevio.chow.ui.control.LoginControl;
import com.dalmevio.chow.util.KeyBoardUtil;

@SuppressWarnings("rawtypes")
public class ResetPwdStep2Activity extends BaseActivity<LoginControl> {
	TextView tipsText;
	EditText verifyCodeInput;
	Button resendButton;
	Button callButton;
	LinearLayout registLayout;

	/**
	 * Created in initBlackListManager; unregisterSmsReceiver checks for null so teardown works
	 * even if creation never happened.
	 */
	private SMSBroadcastReceiver smsReceiver;
	/**
	 * One Runnable reused for every countdown round; resend and call repost this same instance.
	 */
	private SchudleMessageThread countdownThread;

	/**
	 * Registers a receiver for incoming SMS at the highest filter priority. A received message is
	 * put into the code field, and the field is then disabled so it cannot be edited.
	 */
	private void initBlackListManager() {
		smsReceiver = new SMSBroadcastReceiver(ResetPwdStep2Activity.this);
		IntentFilter filter = new IntentFilter(
				"android.provider.Telephony.SMS_RECEIVED");
		filter.setPriority(Integer.MAX_VALUE);
		registerReceiver(smsReceiver, filter);

		smsReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
					@Override
					public void onReceived(String message) {
						verifyCodeInput.setText(message);
						verifyCodeInput.setSelection(message.length());
						verifyCodeInput.setEnabled(false);
						KeyBoardUtil.hideKeyboard(ResetPwdStep2Activity.this);
					}
				});
	}

	/**
	 * Any exception from unregisterReceiver, such as a receiver that is not registered, is printed
	 * and swallowed so onDestroy completes.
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
	 * Waits one second on a main-thread Handler, then sends the trimmed code with the verify_key
	 * extra from step one.
	 */
	private void autoSubmitVerify() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				KeyBoardUtil.hideKeyboard(ResetPwdStep2Activity.this);
				control.resetPasswordVerify(getIntent()
						.getStringExtra("verify_key"), verifyCodeInput
						.getText().toString().trim());
			}
		}, 1000);
	}

	private void startCountdown() {
		countdownThread = new SchudleMessageThread();
		messageProxy.postRunnable(countdownThread);
	}

	private void showSentTip() {
		tipsText.setText("已给" + getIntent().getStringExtra("account")
				+ "发了短信验证码，收到后请在下方输入：");
	}

	private void bindListeners() {
		registLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				KeyBoardUtil.hideKeyboard(ResetPwdStep2Activity.this);
				return false;
			}
		});

		verifyCodeInput.addTextChangedListener(new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence charSequence, int i,
												  int i2, int i3) {
					}

					// Submits only when the length becomes exactly 4. Clearing the field through
					// errorBack gives length 0 and does not submit.
					@Override
					public void onTextChanged(CharSequence charSequence, int i,
											  int i2, int i3) {
						if (charSequence.length() == 4) {
							autoSubmitVerify();
						}
					}

					@Override
					public void afterTextChanged(Editable editable) {
					}
				});
	}

	/**
	 * Clears the input after a failed check so a new four-character code can trigger another
	 * submit.
	 */
	public void errorBack() {
		verifyCodeInput.setText("");
		verifyCodeInput.setEnabled(true);
	}

	public void playVoiceVerifyCodeCallBack() {
	}

	public void resendVerifyCodeCallBack() {
	}

	/**
	 * Reads verify_seed from modelMap and derives a new key for step three; the account is passed
	 * on from this screen's own extra.
	 */
	public void resetPasswordVerifyCallBack() {
		String verifySeed = (String) modelMap
				.get("verify_seed");
		Intent intent = new Intent(ResetPwdStep2Activity.this,
				ResetPwdStep3Activity.class);
		intent.putExtra("verify_key", UrlManager.getVerifyKey(verifySeed));
		intent.putExtra("account", getIntent().getStringExtra("account"));
		startActivity(intent);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_registestep2);
		ButterKnife.inject(this);
		KeyBoardUtil.showKeyboard(verifyCodeInput);
		initActionBar(true, R.string.title_actionbar_register_step_two);
		showSentTip();
		bindListeners();
		startCountdown();
		initBlackListManager();
	}

	/**
	 * The countdown is removed from messageProxy before super.onDestroy so no tick touches the
	 * buttons afterwards; the SMS receiver is released last.
	 */
	@Override
	protected void onDestroy() {
		messageProxy.removeCallBack(countdownThread);
		super.onDestroy();
		unregisterSmsReceiver();
	}

    /**
     * Reachable only while the button is enabled, that is after a countdown has ended, so
     * reposting the shared runnable never starts a second tick chain. sendType 0 selects the SMS
     * labels.
     */
    public void onResendMSGClick() {
		tipsText.setText("已给" + getIntent().getStringExtra("account")
				+ "发了短信验证码，收到后请在下方输入：");
		countdownThread.setType(0);
		messageProxy.postRunnable(countdownThread);
		control.resendVerifyCode(getIntent().getStringExtra("verify_key"));
	}

    /**
     * Same restart as the resend button, but sendType 1 selects the call labels and the control
     * plays the code by voice.
     */
    public void onCallClick() {
		tipsText.setText("您的手机" + getIntent().getStringExtra("account")
				+ "马上会接到自动播放语音验证码的电话，请接听，然后在下方输入：");
		countdownThread.setType(1);
		messageProxy.postRunnable(countdownThread);
		control.playVoiceVerifyCode(getIntent()
				.getStringExtra("verify_key"));
	}

	/**
	 * Each tick disables both buttons, labels them with the remaining seconds, decrements the
	 * count and reposts itself after 1000 ms. At 0 the count goes back to 50, the buttons show
	 * their plain labels and are enabled again.
	 */
	private class SchudleMessageThread implements Runnable {
		private int remainingSeconds = 50;
		private int sendType = 0;

		@Override
		public void run() {
			if (remainingSeconds > 0) {
				resendButton.setEnabled(false);
				resendButton.setText(buildLabel(remainingSeconds, true));

				callButton.setEnabled(false);
				// The post-decrement shows the current value on this button and only then lowers
				// it. The first tick shows 50 on both buttons, which buildButtonText renders as
				// the plain label.
				callButton.setText(buildLabel(remainingSeconds--, false));

				messageProxy.postRunnableDelay(this, 1000);
			} else {
				remainingSeconds = 50;

				resendButton.setText(buildLabel(remainingSeconds, true));
				resendButton.setEnabled(true);

				callButton.setText(buildLabel(remainingSeconds, false));
				callButton.setEnabled(true);
			}
		}

		public void setType(int type) {
			this.sendType = type;
		}

		/**
		 * Formats the countdown text for the given seconds. It then picks the prefix by the last
		 * send type and the button: SMS mode uses send_msg_again and call, and call mode uses
		 * message and send_call_again.
		 */
		private String buildLabel(int seconds, boolean isResend) {
			StringBuffer sb = new StringBuffer(String.format(
					getString(R.string.btn_register_step_two_send_msg_again_num), seconds));

			if (sendType != 0) {
				if (isResend)
					return buildButtonText(seconds,
							R.string.btn_register_step_two_message, sb);
				else
					return buildButtonText(seconds,
							R.string.btn_register_step_two_send_call_again, sb);
			} else {
				if (isResend)
					return buildButtonText(seconds,
							R.string.btn_register_step_two_send_msg_again, sb);
				else
					return buildButtonText(seconds,
							R.string.btn_register_step_two_call, sb);
			}
		}

		/**
		 * Puts the label before the formatted countdown, except at 50 where only the label is
		 * returned. For example, at 49 the text is the label followed by the formatted 49.
		 */
		private String buildButtonText(int seconds, int rId, StringBuffer sb) {
			if (seconds != 50) {
				sb.insert(0, getString(rId));
				return sb.toString();
			} else {
				return getString(rId);
			}
		}
	}
}
