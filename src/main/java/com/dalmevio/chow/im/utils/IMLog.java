package com.dalmevio.chow.im.utils;

import android.util.Log;

import com.dalmevio.chow.im.service.IMSettingsManager;

/**
 * IM 日志，统一使用 IMTools.APP_TAG 作为标签。
 */
public class IMLog {
    private static boolean debugLog = true;

    /**
     * Reads the debug switch once; info lines are dropped when it is off.
     */
    public static void initialize(IMSettingsManager settingsManager) {
        if (settingsManager != null) {
            debugLog = settingsManager.isDebugLog();
        }
    }

    public static void i(String msg) {
        if (debugLog) {
            Log.i(IMTools.APP_TAG, msg == null ? "null" : msg);
        }
    }

    public static void w(String msg) {
        Log.w(IMTools.APP_TAG, msg == null ? "null" : msg);
    }

    public static void w(String msg, Throwable tr) {
        Log.w(IMTools.APP_TAG, msg == null ? "null" : msg, tr);
    }
}
