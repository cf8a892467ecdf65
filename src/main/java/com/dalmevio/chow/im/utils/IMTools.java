package com.dalmevio.chow.im.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.service.IMSettingsManager;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.ServiceUtil;

import java.util.Locale;

/**
 * IM 工具类：向 IMMainService 发送各类 action。
 */
public class IMTools {
    public static final String APP_TAG = "ChowIM";
    public static final String toastPrefix = "Chow";

    public static final String ACTION_SEND = "com.dalmevio.chow.action.SEND";
    public static final String ACTION_MESSAGE_RECEIVED = "com.dalmevio.chow.action.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION = "com.dalmevio.chow.notification";

    /**
     * Applies the language stored in the settings to the context's resources. An empty setting
     * keeps the system language.
     */
    public static void setLocale(IMSettingsManager settingsManager, Context context) {
        String tag = settingsManager.getLocale();
        if (IsNullOrEmpty.isEmpty(tag)) {
            return;
        }
        String[] parts = tag.split("[-_]");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.locale = locale;
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * WifiInfo.getIpAddress() is little-endian: 0x0100A8C0 gives "192.168.0.1".
     */
    public static String ipIntToString(int ip) {
        return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "."
                + ((ip >> 24) & 0xff);
    }

    /**
     * Hands a message body to IMMainService (action SEND, extras message/to/type). "to" is the
     * peer's account; the service adds "@" + Hosts.xmppHost when it has no domain. key may carry
     * the peer's domain ("@host", as UserEntity.getHost() holds it), which is then appended to a
     * bare "to"; any other key is ignored.
     */
    public static void send(String body, String to, String type, Context context, String key) {
        String jid = to;
        if (jid != null && jid.indexOf('@') < 0 && key != null && key.startsWith("@") && key.length() > 1) {
            jid = jid + key;
        }
        Intent intent = new Intent(ACTION_SEND);
        intent.putExtra("message", body);
        intent.putExtra("to", jid);
        intent.putExtra("type", type);
        startService(context, intent);
    }

    /**
     * Asks IMMainService to notify about a received chat message (action MESSAGE_RECEIVED).
     * notifText is "<0|1>#<text>" as NotificationMessage makes it; type "CHOW_NOTI_CHAT" shows
     * the chat notification.
     */
    public static void startSvcXMPPMsg(Context context, String notifText, String from, UserEntity user,
                                       String type, String ticker) {
        Intent intent = new Intent(ACTION_MESSAGE_RECEIVED);
        intent.putExtra("message", notifText);
        intent.putExtra("from", from);
        intent.putExtra("type", type);
        intent.putExtra("ticker", ticker);
        intent.putExtra("user_entity", user);
        startService(context, intent);
    }

    /**
     * Asks IMMainService to show a server push notification (id 300).
     */
    public static void startNotificationMsg(Context context, String text, String subtype) {
        Intent intent = new Intent(ACTION_NOTIFICATION);
        intent.putExtra("message", text);
        intent.putExtra("subtype", subtype);
        startService(context, intent);
    }

    /**
     * Starts the service through an explicit intent; logs and drops the intent when no single
     * service answers it.
     */
    private static void startService(Context context, Intent implicitIntent) {
        Intent intent = ServiceUtil.createExplicitFromImplicitIntent(context, implicitIntent);
        if (intent == null) {
            IMLog.w("no service for " + implicitIntent.getAction());
            return;
        }
        context.startService(intent);
    }
}
