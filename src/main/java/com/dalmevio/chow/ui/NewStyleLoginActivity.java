/*
 * Logs a user in with a mobile number plus a code typed into the password field or filled in from
 * an incoming SMS, with an image verification code guarding SMS sending. onCreate binds the views,
 * installs input listeners, creates the countdown runnable, registers the SMS receiver, shows the
 * version and requests the first image code. Requests go to the LoginControl. Results come back
 * through the CallBack methods and errorBack, which read entry 1 of modelMap. The countdown is
 * posted on messageProxy, and onDestroy removes it and unregisters the receiver.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AccountVerifyCode;
import com.dalmevio.chow.im.interfaces.IMInterfaces;
import com.dalmevio.chow.receiver.SMSBroadcastReceiver;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.control.LoginControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.KeyBoardUtil;
import com.dalmevio.chow.util.ServiceUtil;
import com.dalmevio.chow.util.TelephoneNumUtil;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.util.TipTool;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 功能：系统登录Activity
 */
@SuppressWarnings({ "ConstantConditions", "ResourceAsColor" })
public class NewStyleLoginActivity extends BaseActivity<LoginControl> implements TextWatcher,
        View.OnKeyListener, View.OnTouchListener, TextView.OnEditorActionListener,
        SMSBroadcastReceiver.MessageListener {

    ImageView ivClose;
    EditText etAccount;
    EditText etPassword;
    Button btnLogin;
    LinearLayout rlMiddle;
    RelativeLayout rlContent;
    TextView tvVersion;
    TextView tvCompany;
    TextView tvPhone;
    LinearLayout llBottom;
    RelativeLayout rlContainer;
    Button btnVerifyCode;//验证码

    EditText etImageCode;//图片验证码

    ImageView imageCode;//验证码图片
    ScrollView scrollContainer;
    private int loginType;
    private int resultCode;
    // Set from modelMap entry 1 after a send-code request; a null entry is treated as success.
    private AccountVerifyCode verifyCode;
    private ChangeNumberThread changeNumberThread;//改变发送验证码按钮的倒计时显示
    private SMSBroadcastReceiver smsReceiver;//短信验证码接收器
    private IntentFilter smsFilter;
    private DisplayImageOptions displayOptions;

    // Memory and disk caching are both off, so each new image code is fetched fresh. This runs
    // last in onCreate and must come before sendImageVerifyCallBack uses displayOptions.
    private void initBlackListManager() {//初始化验证码图片显示选项并请求图片验证码

        displayOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisc(false)
                .showImageOnLoading(R.drawable.default_img)
                .showImageForEmptyUri(R.drawable.default_img)
                .showImageOnFail(R.drawable.default_img)
                .build();
        control.sendImageVerify();
    }

    private void setupListeners() {//加载监听事件
        KeyBoardUtil.showKeyboard(etAccount);
        scrollContainer.setOnTouchListener(this);
        etAccount.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
        // Only the password field gets the editor action, so pressing Done there starts login.
        etPassword.setOnEditorActionListener(this);
    }

    private void createCountdownThread() {//创建验证码计时器
        changeNumberThread = new ChangeNumberThread();
    }

    private void registerSmsReceiver() {//注册智能收取短信验证码
        smsReceiver = new SMSBroadcastReceiver(this);
        smsFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // The highest priority puts this receiver among the first to get the ordered SMS
        // broadcast.
        smsFilter.setPriority(Integer.MAX_VALUE);
        registerReceiver(smsReceiver, smsFilter);
        smsReceiver.setOnReceivedMessageListener(this);
    }

    private void unregisterSmsReceiver() {//注销智能收取短信
        if (smsReceiver != null) {
            try {
                // Unregistering a receiver that is not registered throws, and this catch only logs
                // the error.
                unregisterReceiver(smsReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void showVersion() {//显示版本号
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // If the package lookup fails, packInfo stays null and the version view keeps its layout
        // text.
        if (packInfo != null) {
            tvVersion.setText(String.format(getString(R.string.user_bottom_tip1),
                    packInfo.versionName));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both fields share this watcher. During a countdown the verify button is left disabled;
        // otherwise it follows whether the trimmed account is blank. Login needs both fields
        // non-blank after trimming: an account of "  " with password "1234" keeps login disabled.
        if (!IsNullOrEmpty.isEmpty(etAccount.getText().toString().trim())) {
            if (!changeNumberThread.isChanging())
                btnVerifyCode.setEnabled(true);
        } else {
            btnVerifyCode.setEnabled(false);
        }

        if (!IsNullOrEmpty.isEmpty(etAccount.getText().toString().trim())
                && !IsNullOrEmpty.isEmpty(etPassword.getText().toString().trim())) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void callUp() {//拨打电话
        final String phone = tvPhone.getText().toString();
        TipDialog.onWarningDialog(this, getString(R.string.new_login_now_call_up_title),
                getString(R
                .string
                .new_login_phone_tip_title_now_register), getString(R
                .string.new_login_now_call_up), new TipDialog.SureListener() {
            @Override
            public void onClick(View v) {
                // The number is captured at click time, and the call starts only from the dialog's
                // confirm button. ACTION_CALL needs the CALL_PHONE permission.
                if (phone != null) {//拨打电话
                    Intent i2 = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                    startActivity(i2);
                }
            }
        });
    }

    public void sendVerifyCode() {
        if (TelephoneNumUtil.isValideMobile(this, etAccount.getText().toString().trim()).isValide
                ()) {
            // The image code is sent along with the phone number. The countdown does not start
            // here, only once getVerifyCodeCallBack reports success.
            control.sendVerifyCode(etAccount.getText().toString().trim(), etImageCode.getText()
                    .toString().trim());
        } else {
            TipTool.onCreateToastDialog(this, getString(R.string.new_login_correct_phone));
        }
    }

    public void clearVerifyCode() {
        etImageCode.setText("");
        etImageCode.requestFocus();
    }

    public void close() {
        finish();
    }

    public void getVerifyCodeCallBack() {
        verifyCode = (AccountVerifyCode) modelMap.get(1);

        if (verifyCode == null) {
            TipTool.onCreateToastDialog(this, getString(R.string.new_login_send_very_code_success));
            // Removing before posting leaves a single queued chain. secondsLeft is not reset, so a
            // countdown already running continues from its current value.
            messageProxy.removeCallBack(changeNumberThread);
            messageProxy.postRunnable(changeNumberThread);//开启短信倒计时验证码
        } else {
            // A non-null result only fetches a new image code; no countdown starts.
            sendImageVerify();
        }
    }

    public void getVerifyCodeFailCallBack() {
        // Empties and focuses the image code field, then fetches a new image, so the user types
        // the code for the new picture.
        clearVerifyCode();
        sendImageVerify();
    }

    public void login() {//登录系统
        if (TelephoneNumUtil.isValideMobile(this, etAccount.getText().toString().trim())
                .isValide()) {//手机号正确
            KeyBoardUtil.hideKeyboard(this);//隐藏键盘
            control.newLogin(etAccount.getText().toString().trim(), etPassword.getText().toString()
                    .toString().trim());
        } else {
            TipTool.onCreateToastDialog(this, getString(R.string.new_login_correct_phone));
        }
    }

    public void errorBack() {
        // Clears the rejected code and unlocks the field so a code can be typed by hand.
        etPassword.setText("");
        etPassword.setEnabled(true);
    }

    public void newLoginSuccessCallBack() {
        Intent i = ServiceUtil.createExplicitFromImplicitIntent(this,
                new Intent("com.dalmevio.chow.action.DISCONNECT"));
        if (i != null) {
            startService(i);
        }
        IMInterfaces.login(this, getSharePrefence(AccountSharePreference.class).IMCurrentAccount
                (), getSharePrefence(AccountSharePreference.class).IMCurrentPass());

        // For example, with type=2 it stores 2, calls finish and then gotoMainActivity(this, 2).
        // This works because finish only schedules closing. With type=-1 it falls through: a
        // non-empty "result" sets the result code (9 if absent), and otherwise the activity just
        // closes.
        if (getIntent().hasExtra("type") && getIntent().getIntExtra("type", 1) != -1) {//登录成功，返回特定的Activity
            loginType = getIntent().getIntExtra("type", -1);
            finish();
            NavigateManager.gotoMainActivity(this, loginType);//返回指定类型的主Activity页面
        } else if (getIntent().hasExtra("result") && !IsNullOrEmpty.isEmpty
                (getIntent().getStringExtra("result"))) {//登录成功，并且有结果返回
            resultCode = getIntent().getIntExtra("resultCode", 9);
            setResult(resultCode, null);
            finish();
        } else {
            finish();//关闭界面，返回上个界面
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_style_login);
        ButterKnife.inject(this);
        setupListeners();
        // The countdown runnable must exist before any text change, because afterTextChanged reads
        // changeNumberThread.
        createCountdownThread();
        registerSmsReceiver();
        showVersion();
        initBlackListManager();
    }

    @Override
    protected void onDestroy() {
        // Dropping the pending tick stops it from updating btnVerifyCode after destroy.
        messageProxy.removeCallBack(changeNumberThread);
        unregisterSmsReceiver();
        super.onDestroy();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            login();
        }
        // Returns false so the Done action is not consumed and default handling still runs.
        return false;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
            login();
            // Consumes only Enter on key-down; other keys and key-up pass through.
            return true;
        }
        return false;
    }

    // The SMS text fills the password and login starts right away. The field is locked until
    // the login fails (errorBack).
    @Override
    public void onReceived(String message) {//接受短信回调函数，自动填入
        if (!IsNullOrEmpty.isEmpty(message)) {
            etPassword.setText(message);
            etPassword.setEnabled(false);
            etPassword.setSelection(message.length());
            KeyBoardUtil.hideKeyboard(this);
            // The account field is sent as it stands, even if blank, and an empty message changes
            // nothing.
            control.newLogin(etAccount.getText().toString().trim(), etPassword.getText().toString
                    ().toString().trim());
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        KeyBoardUtil.hideKeyboard(this);
        // Returning false lets the scroll view still receive and handle the touch.
        return false;
    }

    /**
     * 刷新验证码按钮倒计时
     */
    private class ChangeNumberThread implements Runnable {

        /**
         * Seconds left. 60 means idle, and each run of the runnable lowers it by one.
         */
        private int secondsLeft;

        private ChangeNumberThread() {
            this.secondsLeft = 60;
        }

        public String getVerifyCodeValue(boolean changing) {
            if (changing) {
                // Post-decrement: the text shows the current value and then lowers it, so 60 is
                // shown and 59 is stored.
                return String.format(getString(R.string.new_login_retry_verify_code),
                        (secondsLeft--));
            } else {
                return getString(R.string.new_login_get_verify_code);
            }
        }

        public boolean isChanging() {
            // True only for values 1 to 59: the value is 60 before the first run and 0 after the
            // last shown second.
            return secondsLeft > 0 && secondsLeft < 60;
        }

        @Override
        public void run() {
            // Traced: the first run shows 60 and reposts after 1 s. The 60th run shows 1 and
            // leaves 0. One second later a run resets to 60, re-enables the button and restores
            // its label, so the button stays locked for about 60 seconds.
            if (secondsLeft > 0) {
                btnVerifyCode.setEnabled(false);
                btnVerifyCode.setText(getVerifyCodeValue(true));
                messageProxy.postRunnableDelay(this, 1000L);
            } else {
                secondsLeft = 60;
                btnVerifyCode.setEnabled(true);
                btnVerifyCode.setText(getVerifyCodeValue(false));
            }
        }
    }

    public void sendImageVerify() {
        control.sendImageVerify();
    }

    public void sendImageVerifyCallBack() {
        // Entry 1 is read as the image URL and shown with the uncached options built in
        // initBlackListManager.
        String imgUrl = (String) modelMap.get(1);
        ImageLoader.getInstance().displayImage(imgUrl, imageCode, displayOptions);
    }

}
