package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.NavigateManager;

/**
 * 功能：未登录时的个人页，NewProfileActivity 的对应页面（同在 AnimManager 的自下而上动画组里）：
 * 提供登录和注册两个入口。
 */
public class UnLoginActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_unlogin_login:
                // Type 1: after logging in the main screen shows the login welcome dialog.
                NavigateManager.goToLoginActivity(this, 1);
                finish();
                break;
            case R.id.btn_unlogin_register:
                startActivity(new Intent(this, RegisteStep1Activity.class));
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unlogin);
        findViewById(R.id.iv_close).setOnClickListener(this);
        findViewById(R.id.btn_unlogin_login).setOnClickListener(this);
        findViewById(R.id.btn_unlogin_register).setOnClickListener(this);
    }
}
