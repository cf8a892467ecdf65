package com.dalmevio.chow.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

/**
 * 保存、读取和清除新浪微博的授权 token（含过期时间），供微博分享使用。
 */
public class AccessTokenKeeper {
    private static final String PREFERENCES_NAME = "com_weibo_sdk_android";
    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_EXPIRES_TIME = "expires_time";

    private AccessTokenKeeper() {
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void keepAccessToken(Context context, Oauth2AccessToken token) {
        if (context == null || token == null) {
            return;
        }
        getPreferences(context).edit().putString(KEY_ACCESS_TOKEN, token.getToken())
                .putLong(KEY_EXPIRES_TIME, token.getExpiresTime()).apply();
    }

    /**
     * Never null: with nothing stored, the token is empty and not a valid session.
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        Oauth2AccessToken token = new Oauth2AccessToken();
        if (context == null) {
            return token;
        }
        SharedPreferences preferences = getPreferences(context);
        token.setToken(preferences.getString(KEY_ACCESS_TOKEN, ""));
        token.setExpiresTime(preferences.getLong(KEY_EXPIRES_TIME, 0));
        return token;
    }

    public static void clear(Context context) {
        if (context == null) {
            return;
        }
        getPreferences(context).edit().clear().apply();
    }
}
