package com.dalmevio.chow.shareprefrence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import de.devland.esperandro.SharedPreferenceActions;

/**
 * Backed by the private preference file "account".
 */
public class AccountSharePreference$$Impl implements AccountSharePreference, SharedPreferenceActions {
    private SharedPreferences preferences;

    public AccountSharePreference$$Impl(Context context) {
        // Mode 0 is MODE_PRIVATE.
        preferences = context.getSharedPreferences("account", 0);
    }

    public SharedPreferences get() {
        return preferences;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /**
     * Below Gingerbread, commit is used because apply does not exist there. From Gingerbread on,
     * apply writes to disk asynchronously, so the change may reach disk after the method returns.
     * Every writer in this class follows the same pattern.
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
     * Wipes every key in the "account" file, including keys not declared in the interface.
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
     * Each value is written back as it is read. A missing key therefore gets stored with its
     * default: "" for strings and false for booleans.
     */
    public void initDefaults() {
        IMPass(IMPass());
        IMAnonymousPass(IMAnonymousPass());
        IMCurrentPass(IMCurrentPass());
        IMAccount(IMAccount());
        IMAnonymousAccount(IMAnonymousAccount());
        IMCurrentAccount(IMCurrentAccount());
        updateAvatar(updateAvatar());
        user_name(user_name());
        user_gender(user_gender());
        user_avatar(user_avatar());
        account(account());
        isFirstUse1(isFirstUse1());
        version_2_7(version_2_7());
    }

    /**
     * Removes only the declared keys, all in one edit. Any other keys in the file stay.
     */
    @SuppressLint("NewApi")
    public void clearDefined() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("IMPass");
        editor.remove("IMAnonymousPass");
        editor.remove("IMCurrentPass");
        editor.remove("IMAccount");
        editor.remove("IMAnonymousAccount");
        editor.remove("IMCurrentAccount");
        editor.remove("updateAvatar");
        editor.remove("user_name");
        editor.remove("user_gender");
        editor.remove("user_avatar");
        editor.remove("account");
        editor.remove("isFirstUse1");
        editor.remove("version_2_7");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public String IMPass() {
        // A missing key reads as "", so "" cannot be told apart from an unset value without
        // contains.
        return preferences.getString("IMPass", "");
    }

    @SuppressLint("NewApi")
    public void IMPass(String value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putString("IMPass", value).commit();
        } else {
            preferences.edit().putString("IMPass", value).apply();
        }
    }

    public String IMAnonymousPass() {
        return preferences.getString("IMAnonymousPass", "");
    }

    @SuppressLint("NewApi")
    public void IMAnonymousPass(String value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putString("IMAnonymousPass", value).commit();
        } else {
            preferences.edit().putString("IMAnonymousPass", value).apply();
        }
    }

    public String IMCurrentPass() {
        return preferences.getString("IMCurrentPass", "");
    }

    @SuppressLint("NewApi")
    public void IMCurrentPass(String value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putString("IMCurrentPass", value).commit();
        } else {
            preferences.edit().putString("IMCurrentPass", value).apply();
        }
    }

    public String IMAccount() {
        return preferences.getString("IMAccount", "");
    }

    @SuppressLint("NewApi")
    public void IMAccount(String value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putString("IMAccount", value).commit();
        } else {
            preferences.edit().putString("IMAccount", value).apply();
        }
    }

    public String IMAnonymousAccount() {
        return preferences.getString("IMAnonymousAccount", "");
    }

    @SuppressLint("NewApi")
    public void IMAnonymousAccount(String value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putString("IMAnonymousAccount", value).commit();
        } else {
            preferences.edit().putString("IMAnonymousAccount", value).apply();
        }
    }

    public String IMCurrentAccount() {
        return preferences.getString("IMCurrentAccount", "");
    }

    @SuppressLint("NewApi")
    public void IMCurrentAccount(String value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putString("IMCurrentAccount", value).commit();
        } else {
            preferences.edit().putString("IMCurrentAccount", value).apply();
        }
    }

    public boolean updateAvatar() {
        // A missing key reads as false.
        return preferences.getBoolean("updateAvatar", false);
    }

    @SuppressLint("NewApi")
    public void updateAvatar(boolean value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putBoolean("updateAvatar", value).commit();
        } else {
            preferences.edit().putBoolean("updateAvatar", value).apply();
        }
    }

    public String user_name() {
        return preferences.getString("user_name", "");
    }

    @SuppressLint("NewApi")
    public void user_name(String value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putString("user_name", value).commit();
        } else {
            preferences.edit().putString("user_name", value).apply();
        }
    }

    public String user_gender() {
        return preferences.getString("user_gender", "");
    }

    @SuppressLint("NewApi")
    public void user_gender(String value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putString("user_gender", value).commit();
        } else {
            preferences.edit().putString("user_gender", value).apply();
        }
    }

    public String user_avatar() {
        return preferences.getString("user_avatar", "");
    }

    @SuppressLint("NewApi")
    public void user_avatar(String value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putString("user_avatar", value).commit();
        } else {
            preferences.edit().putString("user_avatar", value).apply();
        }
    }

    public String account() {
        return preferences.getString("account", "");
    }

    @SuppressLint("NewApi")
    public void account(String value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putString("account", value).commit();
        } else {
            preferences.edit().putString("account", value).apply();
        }
    }

    public boolean isFirstUse1() {
        return preferences.getBoolean("isFirstUse1", false);
    }

    @SuppressLint("NewApi")
    public void isFirstUse1(boolean value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putBoolean("isFirstUse1", value).commit();
        } else {
            preferences.edit().putBoolean("isFirstUse1", value).apply();
        }
    }

    public boolean version_2_7() {
        return preferences.getBoolean("version_2_7", false);
    }

    @SuppressLint("NewApi")
    public void version_2_7(boolean value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putBoolean("version_2_7", value).commit();
        } else {
            preferences.edit().putBoolean("version_2_7", value).apply();
        }
    }
}
