/*
 * Shows a full-screen splash ad at launch and then opens the main activity. onCreate builds the
 * SplashAd, and 100 ms later either shows it in adContainer or skips straight on. The ad's
 * load-failure and dismiss callbacks both end in gotoMainActivity. The back key is consumed, so it
 * cannot close this screen while the ad is up.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.domob.android.ads.SplashAd;
import cn.domob.android.ads.SplashAdListener;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;

public class OpeningAdvertActivity extends BaseActivity<SingleControl> implements SplashAdListener {
    RelativeLayout adContainer;
    private SplashAd splashAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_advert);
        ButterKnife.inject(this);
        initBlackListManager();
    }

    private void initBlackListManager() {

        splashAd = new SplashAd(this, "YOUR_DOMOB_PUBLISHER_ID", "YOUR_DOMOB_PLACEMENT_ID", SplashAd.SplashMode.SplashModeFullScreen);
        splashAd.setSplashAdListener(this);
        // Readiness is checked once, after the delay. An ad that is not ready by then is skipped
        // rather than waited for.
        messageProxy.postRunnableDelay(new Runnable() {
            @Override
            public void run() {
                if (splashAd.isSplashAdReady()) {
                    splashAd.splash(OpeningAdvertActivity.this, adContainer);
                } else {
                    gotoMainActivity();
                }
            }
        }, 100);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSplashLoadFailed() {
        gotoMainActivity();


    }

    @Override
    public void onSplashDismiss() {
        gotoMainActivity();

    }

    @Override
    public void onSplashPresent() {

    }

    /**
     * Finishing right after navigating removes this screen from the back stack, so pressing back
     * in the main activity does not return to the ad.
     */
    public void gotoMainActivity() {
        NavigateManager.gotoMainActivity(this, null);
        finish();
    }

}
