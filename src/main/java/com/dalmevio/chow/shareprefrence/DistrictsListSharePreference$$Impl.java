package com.dalmevio.chow.shareprefrence;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.dalmevio.chow.entity.District;

import de.devland.esperandro.Esperandro;
import de.devland.esperandro.SharedPreferenceActions;

import java.util.ArrayList;

/**
 * Backed by the private preference file "districts".
 */
public class DistrictsListSharePreference$$Impl implements DistrictsListSharePreference, SharedPreferenceActions {
    private SharedPreferences preferences;

    public DistrictsListSharePreference$$Impl(Context context) {
        preferences = context.getSharedPreferences("districts", 0);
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
            preferences.edit().remove(key).apply();
        }
    }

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

    // Wrapper so the list can be stored through the serializer
    public static class ContainerValueAsync {
        public java.util.ArrayList<com.dalmevio.chow.entity.District> districts;
    }

    /**
     * Reads the list and writes it back, so the key exists afterward; an absent list is written as
     * a wrapper holding null.
     */
    public void initDefaults() {
        {
            containerValueAsync(containerValueAsync());
        }
    }

    @SuppressLint("NewApi")
    public void clearDefined() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove("containerValueAsync");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    @SuppressWarnings("all")
    public java.util.ArrayList<com.dalmevio.chow.entity.District> containerValueAsync() {
        // Deserialized as the wrapper class because that is the shape the setter stores.
        ContainerValueAsync wrapperContainerValueAsync = Esperandro.getSerializer().deserialize(preferences.getString
                ("containerValueAsync", null), ContainerValueAsync.class);
        // Returns null when nothing could be read; otherwise returns the wrapped list, which may
        // itself be null.
        return wrapperContainerValueAsync != null ? wrapperContainerValueAsync.districts : null;
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("all")
    public void containerValueAsync(java.util.ArrayList<com.dalmevio.chow.entity.District> bean) {
        // Always wraps the list, so the stored string is the wrapper object and never the bare
        // list.
        ContainerValueAsync wrapperContainerValueAsync = new ContainerValueAsync();
        wrapperContainerValueAsync.districts = bean;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize
                    (wrapperContainerValueAsync)).commit();
        } else {
            preferences.edit().putString("containerValueAsync", Esperandro.getSerializer().serialize
                    (wrapperContainerValueAsync)).apply();
        }
    }
}
