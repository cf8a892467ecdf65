package com.dalmevio.chow.im.interfaces;

import android.content.Context;
import android.content.Intent;

import com.dalmevio.chow.im.service.IMSettingsManager;
import com.dalmevio.chow.im.utils.IMLog;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.ServiceUtil;

/**
 * IM 对外接口
 */
public class IMInterfaces {

    public static final String ACTION_CONNECT = "com.dalmevio.chow.action.CONNECT";

    /**
     * Stores the IM account (the JID's local part) and password, then asks IMMainService to
     * connect with them. Without an account or password only the (empty) values are stored and
     * no connection is started.
     */
    public static void login(Context context, String account, String password) {
        IMSettingsManager settingsManager = IMSettingsManager.getSettingsManager(context);
        settingsManager.setUsername(account);
        settingsManager.setPassword(password);
        if (IsNullOrEmpty.isEmpty(account) || IsNullOrEmpty.isEmpty(password)) {
            IMLog.w("IMInterfaces.login(): no IM account, not connecting");
            return;
        }
        Intent intent = ServiceUtil.createExplicitFromImplicitIntent(context, new Intent(ACTION_CONNECT));
        if (intent == null) {
            IMLog.w("IMInterfaces.login(): no service for " + ACTION_CONNECT);
            return;
        }
        context.startService(intent);
    }
}
