/*
 * Launch screen that fetches a dynamic URL through the control before moving on. With a network
 * connection it requests at once; otherwise it offers a dialog to retry or close. On success it
 * waits two seconds, then opens either the splash or the advert screen based on a stored flag and
 * fills in a default no-disturb value. On failure it offers to retry. The back key is swallowed so
 * the screen cannot be left while this runs.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.NetWorkUtil;
import com.dalmevio.chow.util.TipDialog;
import com.orhanobut.logger.Logger;

import de.devland.esperandro.Esperandro;

public class WelcomeActivity extends BaseActivity<SingleControl> {
    /**
     * Created while the activity is built on the main thread, so runnables posted to it run on the
     * UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.inject(this);
        NetWorkUtil util = new NetWorkUtil(this);
        if (util.isNetConnected())
            control.getDynamicUrl();
        else {
            // The first listener retries the URL fetch and the second closes the activity.
            TipDialog.onWarningDialog(this, "获取链接失败，重新获取吗", "", "取消", "确认", new TipDialog.SureListener() {
                @Override
                public void onClick(View v) {
                    control.getDynamicUrl();
                }
            }, new TipDialog.SureListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the activity is not closed by it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void successCallBack() {
        // Waits 2000 ms before routing, so the welcome layout stays on screen for at least that
        // long after success.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initBlackListManager();
            }
        }, 2000L);
    }

    private void initBlackListManager() {
        AccountSharePreference share = Esperandro.getPreferences(AccountSharePreference.class, this);
        // Splash appears only until the flag is stored as false. On a fresh install the key is
        // missing, so the splash opens and false is saved; on the next launch the key exists and
        // is false, so the advert activity opens instead.
        if (share.contains("version_2_7") && !share.version_2_7()) {
            gotoMain();
        } else {
            share.version_2_7(false);
            gotoSplash();
        }
        // Still runs after the navigation calls, because finish() does not stop this method. An
        // empty no-disturb value is replaced with the default string resource.
        DefaultSharePrefrence defaultSharePrefrence = Esperandro.getPreferences(DefaultSharePrefrence.class, this);
        if (IsNullOrEmpty.isEmpty(defaultSharePrefrence.no_disturb()))
            defaultSharePrefrence.no_disturb(getString(R.string.no_disturb_default));
    }

    /**
     * Opens the advert activity and closes this screen so it is not left on the back stack.
     */
    public void gotoMain() {
        NavigateManager.gotoOpenAdvertActivity(this);
        finish();
    }

    public void gotoSplash() {
        NavigateManager.gotoSplashActivity(this);
        finish();
    }

    public void failCallBack() {
        // Posts through the handler so the dialog is shown on the UI thread whichever thread makes
        // this call.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Logger.i("error", "WelcomeActivity failCallBack");
                TipDialog.onWarningDialog(WelcomeActivity.this, "继续获取url吗", "", "取消", "确认", new TipDialog.SureListener() {
                    @Override
                    public void onClick(View v) {
                        control.getDynamicUrl();
                    }
                }, new TipDialog.SureListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        });
    }

}
