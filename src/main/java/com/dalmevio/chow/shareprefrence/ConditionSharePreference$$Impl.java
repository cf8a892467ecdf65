package com.dalmevio.chow.shareprefrence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dalmevio.chow.entity.filter.ConditionsEntity;

import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;

/**
 * Backed by the private preference file "condition".
 */
@SuppressWarnings("unused")
public class ConditionSharePreference$$Impl implements ConditionSharePreference, SharedPreferenceActions {

    private SharedPreferences preferences;

    public ConditionSharePreference$$Impl(Context context) {
        preferences = context.getSharedPreferences("condition", 0);
    }

    public SharedPreferences get() {
        return preferences;
    }

    public boolean contains(String key) {
       return preferences.contains(key);
    }

    @SuppressLint("NewApi")
    public void remove(String key) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().remove(key).commit();
        } else {
            preferences.edit().remove(key).apply();;
        }
    }

    @SuppressLint("NewApi")
    public void clear() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().clear().commit();
        } else {
            preferences.edit().clear().apply();;
        }
    }

    public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    /**
     * Reads the stored entity and writes it back re-serialized, so the key exists afterward.
     */
    public void initDefaults() {
        {
        containerValueAsync(containerValueAsync());
        }
    }

    /**
     * Removes only the "containerValueAsync" key.
     */
    @SuppressLint("NewApi")
    public void clearDefined() {
        SharedPreferences.Editor editor = preferences.edit();
 						editor.remove("containerValueAsync");    
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            editor.commit();
        } else {
            editor.apply();;
        }
    }

    /**
     * The entity is kept as a string produced by Esperandro's serializer. When the key is missing,
     * null is passed to deserialize.
     */
    public com.dalmevio.chow.entity.filter.ConditionsEntity containerValueAsync() {
    return Esperandro.getSerializer().deserialize(preferences.getString("containerValueAsync", null), com.dalmevio.chow.entity.filter.ConditionsEntity.class);
    }

    /**
     * The entity is serialized to a string before it is stored. A reader must use the same
     * serializer to get it back.
     */
    @SuppressLint("NewApi")
    public void containerValueAsync(com.dalmevio.chow.entity.filter.ConditionsEntity value) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize(value)).commit();
        } else {
            preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize(value)).apply();;
        }
    }
}
