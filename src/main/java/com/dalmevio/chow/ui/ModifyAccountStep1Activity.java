/*
 * First step of changing the login account: the user enters the current password, which goes to
 * LoginControl.requestChange. The Enter key, the IME action and the next menu item all submit
 * through submitPassword. On success, requestChangeCallBack turns the returned "verify_seed" into
 * a verify key and opens step 2 with it. The reset link instead sends the stored account to
 * ResetPwdStep1Activity. Both exits finish this activity, so back does not return here.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.control.LoginControl;
import com.dalmevio.chow.util.KeyBoardUtil;
import com.dalmevio.chow.util.TipTool;

public class ModifyAccountStep1Activity extends
        BaseActivity<LoginControl> {

    @InjectView(R.id.et_password)
    EditText   passwordEdit;
    @InjectView(R.id.tv_reset_pass)
    TextView   resetPwdView;
    @InjectView(R.id.tv_now_telephone)
    TextView   currentPhoneView;

    private void initBlackListManager() {
        // Only Enter ACTION_DOWN is handled and consumed (returns true); key-up and other keys
        // pass through.
        passwordEdit.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    submitPassword();
                    return true;
                }
                return false;
            }
        });
        passwordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL covers Enter delivered as an editor action and IME_ACTION_DONE the soft
                // keyboard's done button. Returning false lets the default IME handling continue.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                    submitPassword();
                }
                return false;
            }
        });
    }

    /**
     * Returns true when the trimmed password is empty, showing a toast and sending nothing, and
     * false once the request is issued. Input of only spaces counts as empty, and the sent value
     * is trimmed.
     */
    private boolean submitPassword() {
        if (passwordEdit.getText().toString().trim().length() == 0) {
            TipTool.onCreateToastDialog(this, "请输入密码");
            return true;
        } else {
            control.requestChange(passwordEdit.getText().toString().trim());
            return false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_account_step1);
        // Must come before showKeyboard, setText and setDownLine, which all use the bound views.
        ButterKnife.inject(this);
        initActionBar(true, R.string.title_modify_account);
        KeyBoardUtil.showKeyboard(passwordEdit);
        // The modify_account_tip format string is filled with the account stored in
        // AccountSharePreference.
        currentPhoneView.setText(String
                .format(getString(R.string.modify_account_tip),
                        getSharePrefence(AccountSharePreference.class)
                                .account()));
        setDownLine(resetPwdView);
        initBlackListManager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.regist_step_next, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_regist_step_next:
                if (submitPassword()) {
                    return true;
                } else {
                    return true;
                }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Also wired to the reset link's click listener by the view injector.
     */
    @OnClick(R.id.tv_reset_pass)
    public void onResetPwdClick() {
        Intent intent = new Intent(this, ResetPwdStep1Activity.class);
        intent.putExtra("etAccount",
                getSharePrefence(AccountSharePreference.class).account());
        startActivity(intent);
        finish();
    }

    public void requestChangeCallBack() {
        // The seed is expected in modelMap before this callback runs; UrlManager.getVerifyKey
        // turns it into the "verify_key" that step 2 forwards to continueChange.
        String verify_seed = (String) modelMap.get("verify_seed");
        Intent intent = new Intent(this, ModifyAccountStep2Activity.class);
        intent.putExtra("verify_key", UrlManager.getVerifyKey(verify_seed));
        startActivity(intent);
        finish();
    }

    public void setDownLine(TextView tv) {
        // setFlags replaces all paint flags with underline alone, dropping anti-aliasing, so the
        // next line turns anti-aliasing back on.
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        tv.getPaint().setAntiAlias(true);
    }
}
