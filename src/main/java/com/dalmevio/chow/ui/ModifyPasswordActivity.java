/*
 * Password-change screen: the save menu item checks that the current and new passwords are filled
 * in and that the confirmation matches, then calls LoginControl.changePassword.
 * changePasswordCallBack shows a tip and closes the screen. An underlined link opens the
 * reset-password flow with the stored account, and touching the form background hides the
 * keyboard.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.control.LoginControl;
import com.dalmevio.chow.util.KeyBoardUtil;
import com.dalmevio.chow.util.TipTool;

public class ModifyPasswordActivity extends BaseActivity<LoginControl> {

    EditText oldPasswordInput;
    EditText newPasswordInput;
    EditText confirmPasswordInput;
    LinearLayout passwordLayout;
    TextView resetPassView;


    /**
     * Trims before checking, so input of only whitespace counts as empty and shows the given
     * message as a toast dialog; returns true only for text that is not blank.
     */
    private boolean validateNotEmpty(EditText editText, String errorMsg) {
        String value = editText.getText().toString().trim();
        if (null == value || "".equals(value)) {
            TipTool.onCreateToastDialog(this, errorMsg);
            return false;
        }
        return true;
    }

    /**
     * Despite its name, this only makes a touch on the form background hide the keyboard;
     * returning false lets the touch continue.
     */
    private void initBlackListManager() {
        passwordLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                KeyBoardUtil.hideKeyboard(ModifyPasswordActivity.this);
                return false;
            }
        });

    }


    public void changePasswordCallBack() {
        TipTool.onCreateTip(this, "密码已修改");
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);

        ButterKnife.inject(this);
        KeyBoardUtil.showKeyboard(oldPasswordInput);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("修改密码");
        setDownLine(resetPassView);
        initBlackListManager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.save, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.menu_save:
                // Each failed check returns true, so the click is consumed and the server is never
                // called; the checks run in order, so only the first problem is shown.
                if (!validateNotEmpty(oldPasswordInput, "请输入当前密码")) {
                    return result;
                }
                if (!validateNotEmpty(newPasswordInput, "请创建新密码")) {
                    return result;
                }
                // Both sides are trimmed, so passwords that differ only by surrounding spaces
                // count as equal, and the trimmed values are what gets sent.
                if (confirmPasswordInput.getText().toString().trim().equals(newPasswordInput.getText().toString().trim())) {
                    control.changePassword(oldPasswordInput.getText().toString().trim(), newPasswordInput.getText().toString().trim());
                } else {
                    TipTool.onCreateToastDialog(this, "两次输入的新密码不一致");
                    return result;
                }

                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


    public void onResetPwdClick() {
        onEvent(this, "click_personal_change_password_reset_password");
        Intent intent = new Intent(ModifyPasswordActivity.this, ResetPwdStep1Activity.class);
        // Passes the account saved in AccountSharePreference under the etAccount extra, then
        // finishes, so going back skips this screen.
        intent.putExtra("etAccount", getSharePrefence(AccountSharePreference.class).account());
        startActivity(intent);
        finish();
    }

    /**
     * setFlags replaces every paint flag, which is why anti-aliasing is switched back on
     * afterwards.
     */
    public void setDownLine(TextView View) {
        View.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        View.getPaint().setAntiAlias(true);
    }

}
