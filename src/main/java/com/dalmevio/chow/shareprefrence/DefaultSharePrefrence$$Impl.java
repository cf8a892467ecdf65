package com.dalmevio.chow.shareprefrence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import de.devland.esperandro.SharedPreferenceActions;

/**
 * Uses the app's default SharedPreferences file, not a named one.
 */
public class DefaultSharePrefrence$$Impl implements DefaultSharePrefrence, SharedPreferenceActions {
    private SharedPreferences preferences;

    public DefaultSharePrefrence$$Impl(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public SharedPreferences get() {
        return preferences;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * Below Gingerbread, commit is used because apply does not exist there; from Gingerbread on,
     * apply writes asynchronously. All writers here follow the same pattern.
     */
    @SuppressLint("NewApi")
    public void remove(String key) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().remove(key).commit();
        } else {
            preferences.edit().remove(key).apply();
        }
    }

    /**
     * Clears the whole default preference file, so it can remove keys stored by other code that
     * uses the default file.
     */
    @SuppressLint("NewApi")
    public void clear() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().clear().commit();
        } else {
            preferences.edit().clear().apply();
        }
    }

    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Writes back each current value. Missing keys are stored with their defaults: -1 for counts
     * and times, "" for strings, false for booleans.
     */
    @Override
    public void initDefaults() {
        notification_time(notification_time());
        user_app_count(user_app_count());
        no_disturb(no_disturb());
        click_buy_house_time(click_buy_house_time());
        enter_main_page_count(enter_main_page_count());
        valuation_count(valuation_count());
        is_show_sale_hint(is_show_sale_hint());
        image_path(image_path());
        is_tip_hide_call(is_tip_hide_call());
        fangshixiong_im(fangshixiong_im());
    }

    /**
     * Removes only the keys declared in the interface, committed in a single edit.
     */
    @SuppressLint("NewApi")
    @Override
    public void clearDefined() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("notification_time");
        editor.remove("user_app_count");
        editor.remove("no_disturb");
        editor.remove("click_buy_house_time");
        editor.remove("enter_main_page_count");
        editor.remove("valuation_count");
        editor.remove("is_show_sale_hint");
        editor.remove("image_path");
        editor.remove("is_tip_hide_call");
        editor.remove("fangshixiong_im");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public long notification_time() {
        // -1 marks a time that was never recorded.
        return preferences.getLong("notification_time", -1);
    }

    @SuppressLint("NewApi")
    public void notification_time(long time) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putLong("notification_time", time).commit();
        } else {
            preferences.edit().putLong("notification_time", time).apply();
        }
    }

    public int user_app_count() {
        // -1 marks a count that was never stored, which differs from 0.
        return preferences.getInt("user_app_count", -1);
    }

    @SuppressLint("NewApi")
    public void user_app_count(int count) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putInt("user_app_count", count).commit();
        } else {
            preferences.edit().putInt("user_app_count", count).apply();
        }
    }

    public String no_disturb() {
        return preferences.getString("no_disturb", "");
    }

    @SuppressLint("NewApi")
    public void no_disturb(String value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putString("no_disturb", value).commit();
        } else {
            preferences.edit().putString("no_disturb", value).apply();
        }
    }

    @Override
    public long click_buy_house_time() {
        return preferences.getLong("click_buy_house_time", -1);
    }

    @SuppressLint("NewApi")
    @Override
    public void click_buy_house_time(long time) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putLong("click_buy_house_time", time).commit();
        } else {
            preferences.edit().putLong("click_buy_house_time", time).apply();
        }
    }

    @Override
    public int enter_main_page_count() {
        return preferences.getInt("enter_main_page_count", -1);
    }

    @SuppressLint("NewApi")
    @Override
    public void enter_main_page_count(int count) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putInt("enter_main_page_count", count).commit();
        } else {
            preferences.edit().putInt("enter_main_page_count", count).apply();
        }
    }

    @Override
    public int valuation_count() {
        return preferences.getInt("valuation_count",-1);
    }

    @SuppressLint("NewApi")
    @Override
    public void valuation_count(int count) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putInt("valuation_count", count).commit();
        } else {
            preferences.edit().putInt("valuation_count", count).apply();
        }
    }

    @Override
    public boolean is_show_sale_hint() {
        return preferences.getBoolean("is_show_sale_hint",false);
    }

    @SuppressLint("NewApi")
    @Override
    public void is_show_sale_hint(boolean value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putBoolean("is_show_sale_hint", value).commit();
        } else {
            preferences.edit().putBoolean("is_show_sale_hint", value).apply();
        }
    }

    @Override
    public String image_path() {
        return preferences.getString("image_path", "");
    }

    @SuppressLint("NewApi")
    @Override
    public void image_path(String image_path) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putString("image_path", image_path).commit();
        } else {
            preferences.edit().putString("image_path", image_path).apply();
        }
    }

    @Override
    public boolean is_tip_hide_call() {
        return preferences.getBoolean("is_tip_hide_call", false);
    }

    @SuppressLint("NewApi")
    @Override
    public void is_tip_hide_call(boolean value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putBoolean("is_tip_hide_call", value).commit();
        } else {
            preferences.edit().putBoolean("is_tip_hide_call", value).apply();
        }
    }

    @Override
    public long fangshixiong_im() {
        // Stored as a long, with -1 when absent.
        return preferences.getLong("fangshixiong_im",-1);
    }

    @SuppressLint("NewApi")
    @Override
    public void fangshixiong_im(long value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putLong("fangshixiong_im", value).commit();
        } else {
            preferences.edit().putLong("fangshixiong_im", value).apply();
        }
    }
}
