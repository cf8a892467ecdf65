// Stand-in for the Sina Weibo SDK's WeiboAuth (SDK not served): authorization answers as on a device without Weibo.
package com.sina.weibo.sdk.auth;

import android.content.Context;

import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboAuth {

    public WeiboAuth(Context context, String appKey, String redirectUrl, String scope) {
    }

    /** (Sic, the SDK's spelling.) Reports onWeiboException("not installed") at once. */
    public void anthorize(WeiboAuthListener listener) {
        if (listener != null) {
            listener.onWeiboException(new WeiboException("not installed"));
        }
    }
}
