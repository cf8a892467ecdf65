/*
 * Second step of the account change: the user enters a new phone number, checked with
 * TelephoneNumUtil and against the account stored in AccountSharePreference. A valid, different
 * number goes with step 1's "verify_key" to control.continueChange. continueChangeCallBack reads
 * "exist" from modelMap. A registered number gets a dialog that can open NewStyleLoginActivity.
 * Otherwise a new verify key and the number go to ModifyAccountStep3Activity, and this activity
 * finishes.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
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

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.control.LoginControl;
import com.dalmevio.chow.util.KeyBoardUtil;
import com.dalmevio.chow.util.TelephoneNumUtil;
import com.dalmevio.chow.util.TipDialog;

public class ModifyAccountStep2Activity extends
        BaseActivity<LoginControl> {

    @InjectView(R.id.et_telephone)
    EditText telephoneEdit;

    /**
     * Enter ACTION_DOWN and the IME null/done actions both call submitTelephone; the key listener
     * consumes the Enter key-down so the editor action does not also fire for it, and the editor
     * listener returns false.
     */
    private void initBlackListManager() {
        telephoneEdit.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    submitTelephone();
                    return true;
                }
                return false;
            }
        });
        telephoneEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE) {
                    submitTelephone();
                }
                return false;
            }
        });

    }

    private void submitTelephone() {
        // Trimmed, so spaces around the number neither fail validation nor break the comparison
        // with the stored account.
        String telephoneNum = telephoneEdit.getText().toString().trim();
        // An invalid number returns here with no request.
        if (TelephoneNumUtil.isValideMobile(this, telephoneNum).isValide()) {
            AccountSharePreference accountSharePreference = getSharePrefence(AccountSharePreference.class);
            String userNumber = accountSharePreference.account();
            // Entering the account already stored shows a warning whose button clears the field,
            // and no request is sent.
            if (userNumber.equals(telephoneNum)) {
                TipDialog.onWarningDialog(this, "您输入的是当前登录手机号码。如果需要变更为其他号码，请输入其他号码。", "提示",
                        "好的", new TipDialog.SureListener() {

                            @Override
                            public void onClick(View v) {
                                telephoneEdit.setText("");
                            }
                        });
            } else {
                // The keyboard is hidden before the request; verify_key is the value step 1 put
                // into this activity's Intent.
                KeyBoardUtil.hideKeyboard(this);
                String verify_key = getIntent().getStringExtra("verify_key");
                control.continueChange(verify_key, telephoneNum);
            }
        }
    }

    public void continueChangeCallBack() {
        // Set in modelMap by the control before this callback; true means the number is already
        // registered.
        Boolean exist = (Boolean) modelMap.get("exist");
        if (exist) {
            TipDialog.onWarningDialog(this, "手机号 "
                    + telephoneEdit.getText().toString().trim() + " 已经注册，是否转到登录界面？", "提示",
                    "转至登录", new TipDialog.SureListener() {

                        @Override
                        public void onClick(View v) {
                            Intent it = new Intent(ModifyAccountStep2Activity.this,
                                    NewStyleLoginActivity.class);
                            // The number is read from the edit text when the button is clicked, so
                            // it reflects the field's contents at that moment.
                            it.putExtra("existTelephone", telephoneEdit.getText().toString().trim());
                            startActivity(it);
                            finish();
                        }
                    });
        } else {
            String verify_seed = (String) modelMap.get("verify_seed");
            Intent intent = new Intent(this, ModifyAccountStep3Activity.class);
            // A fresh key derived from this step's "verify_seed" replaces the one received from
            // step 1.
            intent.putExtra("verify_key", UrlManager.getVerifyKey(verify_seed));
            intent.putExtra("account", telephoneEdit.getText().toString().trim());
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_account_step2);
        initActionBar(true, R.string.title_modify_account);
        ButterKnife.inject(this);
        // Must follow ButterKnife.inject, because telephoneEdit is null until then.
        KeyBoardUtil.showKeyboard(telephoneEdit);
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
            // The next item always reports handled, whether or not validation passed.
            case R.id.menu_regist_step_next:
                submitTelephone();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
