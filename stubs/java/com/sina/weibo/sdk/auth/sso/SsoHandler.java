// Stand-in for the Sina Weibo SDK's SsoHandler (SDK not served): single sign-on as on a device without Weibo.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WeiboAuth;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public class SsoHandler {

    private final WeiboAuth weiboAuth;

    public SsoHandler(Activity activity, WeiboAuth weiboAuth) {
        this.weiboAuth = weiboAuth;
    }

    /** No Weibo app to sign on with: reports onWeiboException("not installed") at once. */
    public void authorize(WeiboAuthListener listener) {
        weiboAuth.anthorize(listener);
    }

    /** Nothing was started, so there is no result to hand on. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
