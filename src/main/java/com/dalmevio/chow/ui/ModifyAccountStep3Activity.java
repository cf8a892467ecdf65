/*
 * Second step of changing the account: the screen shows which account was sent a code and collects
 * a four-character code. It sends that code, with the verify_key intent extra, to
 * LoginControl.changeAccountVerify. The code can be typed, filled in by a registered SMS broadcast
 * receiver, or sent from the menu item. Each typing trigger submits after a one-second delay. A
 * SchudleMessageThread runnable, posted through messageProxy, ticks once a second and keeps the
 * resend and voice-call buttons disabled during a countdown. The same instance is posted again
 * when either button starts a new request. Results come back through changeAccountVerifyCallBack
 * and errorBack.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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

public class ModifyAccountStep3Activity extends BaseActivity<LoginControl> {

    /**
     * Created and registered in initBlackListManager and unregistered in onDestroy; it is null
     * until onCreate reaches that step, which is why unregisterSmsReceiver checks for null.
     */
    private SMSBroadcastReceiver smsReceiver;
    /**
     * One countdown instance serves the whole life of the activity; the button handlers change its
     * type and post it again, and onDestroy removes it from messageProxy.
     */
    private SchudleMessageThread messageThread;

    /**
     * Package-private so the view injector can assign them; they stay null until
     * ButterKnife.inject runs in onCreate.
     */
    TextView tipsLabel;
    EditText verifyCodeInput;
    Button resendMsgButton;
    Button callButton;
    LinearLayout contentLayout;


    /**
     * Listens for incoming SMS broadcasts at the highest priority an IntentFilter can hold, and
     * puts whatever text the receiver passes on into the code field.
     */
    private void initBlackListManager() {
        smsReceiver = new SMSBroadcastReceiver(this);
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        filter.setPriority(Integer.MAX_VALUE);
        registerReceiver(smsReceiver, filter);
        smsReceiver.setOnReceivedMessageListener(new SMSBroadcastReceiver.MessageListener() {
            @Override
            public void onReceived(String message) {
                // Setting the text fires the text watcher, so a four-character message is
                // submitted automatically; the field is then disabled to stop further edits.
                verifyCodeInput.setText(message);
                verifyCodeInput.setSelection(message.length());
                verifyCodeInput.setEnabled(false);
                KeyBoardUtil.hideKeyboard(ModifyAccountStep3Activity.this);
            }
        });
    }

    /**
     * Any exception from unregistering is printed and swallowed so that onDestroy can still
     * finish.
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
     * Waits one second on the main thread, then hides the keyboard and sends the trimmed code with
     * the verify_key extra; each call schedules its own submission and none is cancelled.
     */
    private void submitVerifyCode() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyBoardUtil.hideKeyboard(ModifyAccountStep3Activity.this);
                control.changeAccountVerify(getIntent().getStringExtra("verify_key"), verifyCodeInput.getText().toString().trim());
            }
        }, 1000);
    }

    private void bindListeners() {
        // Touching the background hides the keyboard; returning false lets the touch go on to
        // normal handling.
        contentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                KeyBoardUtil.hideKeyboard(ModifyAccountStep3Activity.this);
                return false;
            }
        });
        verifyCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires only when the text is exactly four characters, whether typed, pasted or
                // filled by the SMS receiver; longer text does not submit here.
                if (s.length() == 4) {
                    submitVerifyCode();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        verifyCodeInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter submits, so one press schedules a single
                // submission from this listener; Enter is consumed so the editor does not also
                // report it as an action, and other keys go on to the editor.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    submitVerifyCode();
                }
                return KeyEvent.KEYCODE_ENTER == keyCode;
            }
        });
        verifyCodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL is what an Enter key from the editor reports, and IME_ACTION_DONE is
                // the soft keyboard's done action.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                    submitVerifyCode();
                }
                return false;
            }
        });
    }

    private void startMessageThread() {
        messageThread = new SchudleMessageThread();
        // Posted at once so the buttons are disabled from the start; the runnable posts itself
        // again every second.
        messageProxy.postRunnable(messageThread);
    }


    /**
     * Countdown runnable that drives the enabled state and labels of both buttons; messageType
     * picks which pair of labels is shown.
     */
    private class SchudleMessageThread implements Runnable {
        //Default countdown 50 seconds
        private int countdown = 50;
        // 0: SMS code, 1: voice call code
        private int messageType = 0;

        @Override
        public void run() {
            // Trace: the first run at 50 shows the plain labels and disables both buttons, the
            // post-decrement makes the next run show 49, and so on down to 1; the run that sees 0
            // takes the else branch, so the buttons stay disabled for about 50 seconds.
            if (countdown > 0) {
                resendMsgButton.setEnabled(false);
                String resendText = buildButtonText(countdown, true);
                resendMsgButton.setText(resendText);
                callButton.setEnabled(false);
                // The decrement comes after the resend label is built, so both buttons show the
                // same number on each tick.
                String callText = buildButtonText(countdown--, false);
                callButton.setText(callText);
                messageProxy.postRunnableDelay(this, 1000);
            } else {
                // Resetting to 50 makes the labels plain again and readies the instance for its
                // next posting.
                countdown = 50;
                String resendText = buildButtonText(countdown, true);
                resendMsgButton.setText(resendText);
                resendMsgButton.setEnabled(true);
                String callText = buildButtonText(countdown, false);
                callButton.setText(callText);
                callButton.setEnabled(true);
            }
        }

        public void setType(int type) {
            this.messageType = type;
        }

        /**
         * Formats the count into a fresh buffer, then picks a label: type 0 uses the send-again
         * text for resend and the call text for the call button, type 1 uses the message text for
         * resend and the call-again text for the call button.
         */
        private String buildButtonText(int countdown, boolean isResendButton) {
            StringBuffer countBuffer = new StringBuffer(String.format(getString(R.string.btn_register_step_two_send_msg_again_num), countdown));
            return messageType == 0 ? isResendButton ? buildMessage(countdown, R.string.btn_register_step_two_send_msg_again, countBuffer) : buildMessage(countdown, R.string.btn_register_step_two_call, countBuffer) : isResendButton ? buildMessage(countdown, R.string.btn_register_step_two_message, countBuffer) : buildMessage(countdown, R.string.btn_register_step_two_send_call_again, countBuffer);
        }

        private String buildMessage(int countdown, int textID, StringBuffer countBuffer) {
            // 50 counts as the idle value and shows the label alone; any other count shows the
            // label followed by the formatted number, e.g. at 49 the label is inserted in front of
            // the formatted 49.
            if (countdown != 50) {
                countBuffer.insert(0, getString(textID));
                return countBuffer.toString();
            }
            return getString(textID);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registestep2);
        // Views must be injected before the label, countdown and listeners below use them.
        ButterKnife.inject(this);
        initActionBar(true, R.string.title_modify_account);
        // The same SMS prompt is restored by onResendMSGClick after a switch to a voice call.
        tipsLabel.setText("已给" + getIntent().getStringExtra("account") + "发了短信验证码，收到后请在下方输入：");
        startMessageThread();
        bindListeners();
        initBlackListManager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.regist_step_next, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_regist_step_next:
                // The menu item sends the current code at once, without the delay or the length
                // check that the input triggers use.
                control.changeAccountVerify(getIntent().getStringExtra("verify_key"), verifyCodeInput.getText().toString().trim());
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


    @Override
    protected void onDestroy() {
        // Pending ticks are removed first, so the countdown stops updating the buttons once the
        // screen is being destroyed.
        messageProxy.removeCallBack(messageThread);
        super.onDestroy();
        unregisterSmsReceiver();
    }


    public void changeAccountVerifyCallBack() {
        // The verify key for the completion screen is derived from the verify_seed in the model
        // map, not reused from this screen's intent.
        String verifySeed = (String) modelMap.get("verify_seed");
        Intent intent = new Intent(this, ModifyAccountCompleteActivity.class);
        intent.putExtra("verify_key", UrlManager.getVerifyKey(verifySeed));
        intent.putExtra("account", getIntent().getStringExtra("account"));
        startActivity(intent);
        // Finishing removes this step from the back stack.
        finish();
    }

    public void resendVerifyCodeCallBack() {

    }

    public void errorBack() {
        // Clearing leaves a length of 0, so the watcher does not submit again.
        verifyCodeInput.setText("");
        verifyCodeInput.setEnabled(true);
    }

    public void onResendMSGClick() {
        // Restores the SMS prompt in case a voice call was requested before.
        tipsLabel.setText("已给" + getIntent().getStringExtra("account") + "发了短信验证码，收到后请在下方输入：");
        control.resendVerifyCode(getIntent().getStringExtra("verify_key"));
        // The type is set before posting, so the first tick already uses the SMS pair of labels.
        messageThread.setType(0);
        messageProxy.postRunnable(messageThread);
    }


    public void onCallClick() {
        // Switches the prompt to the voice-call wording and the countdown to the type 1 labels.
        tipsLabel.setText("您的手机" + getIntent().getStringExtra("account") + "马上会接到自动播放语音验证码的电话，请接听，然后在下方输入：");
        control.playVoiceVerifyCode(getIntent().getStringExtra("verify_key"));
        messageThread.setType(1);
        messageProxy.postRunnable(messageThread);
    }

    public void playVoiceVerifyCodeCallBack() {

    }

}
