package com.dalmevio.chow.im.service;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * IM 设置：XMPP 账号密码、免打扰时段等，保存在 SharedPreferences "im_settings" 中。
 */
public class IMSettingsManager {
    private static final String PREFS_NAME = "im_settings";

    private static final String KEY_USERNAME = "username";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_LOCALE = "locale";
    private static final String KEY_DEBUG_LOG = "debug_log";

    private static IMSettingsManager settingsManager;

    private final SharedPreferences preferences;

    private IMSettingsManager(Context context) {
        // The application context is kept, so a service or activity passed in is not held.
        Context app = context.getApplicationContext();
        preferences = (app != null ? app : context).getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per process; the first context only supplies the application context.
     */
    public static synchronized IMSettingsManager getSettingsManager(Context context) {
        if (settingsManager == null) {
            settingsManager = new IMSettingsManager(context);
        }
        return settingsManager;
    }

    /**
     * The XMPP account, the local part of the JID without "@host".
     */
    public String getUsername() {
        return preferences.getString(KEY_USERNAME, "");
    }

    public void setUsername(String username) {
        preferences.edit().putString(KEY_USERNAME, username == null ? "" : username).apply();
    }

    public String getPassword() {
        return preferences.getString(KEY_PASSWORD, "");
    }

    public void setPassword(String password) {
        preferences.edit().putString(KEY_PASSWORD, password == null ? "" : password).apply();
    }

    /**
     * A language tag such as "zh-CN"; empty means the system language.
     */
    public String getLocale() {
        return preferences.getString(KEY_LOCALE, "");
    }

    /**
     * Whether IMLog writes info lines; warnings are always written.
     */
    public boolean isDebugLog() {
        return preferences.getBoolean(KEY_DEBUG_LOG, true);
    }

    /**
     * Reads an int setting such as quiet_time_start_hour; def when it was never stored.
     */
    public int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }
}
