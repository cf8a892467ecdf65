package com.dalmevio.chow.im.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dalmevio.chow.im.utils.IMLog;
import com.dalmevio.chow.util.ServiceUtil;

/**
 * 服务运行期间接收的广播：每 15 分钟的 LOGIN_ALARM 触发一次 CONNECT（已连接时无动作，断线时重新登录）。
 * IMMainService registers it in onCreate (initReceiver) and removes it in onDestroy
 * (onServiceStop), so the alarm does nothing once the service has stopped.
 */
public class ChowPublicIntentReceiver extends BroadcastReceiver {

    public static final String ACTION_LOGIN_ALARM = "com.dalmevio.chow.action.LOGIN_ALARM";
    public static final String ACTION_CONNECT = "com.dalmevio.chow.action.CONNECT";

    private static ChowPublicIntentReceiver publicIntentReceiver;
    private static Context context;

    public static synchronized void initReceiver(Context ctx) {
        if (publicIntentReceiver == null) {
            context = ctx;
            publicIntentReceiver = new ChowPublicIntentReceiver();
            IntentFilter filter = new IntentFilter(ACTION_LOGIN_ALARM);
            ctx.registerReceiver(publicIntentReceiver, filter);
        }
    }

    public static synchronized void onServiceStop() {
        if (publicIntentReceiver != null) {
            try {
                context.unregisterReceiver(publicIntentReceiver);
            } catch (IllegalArgumentException e) {
                IMLog.w("public intent receiver was not registered");
            }
            publicIntentReceiver = null;
            context = null;
        }
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {
        if (!ACTION_LOGIN_ALARM.equals(intent.getAction())) {
            return;
        }
        Intent connect = ServiceUtil.createExplicitFromImplicitIntent(ctx, new Intent(ACTION_CONNECT));
        if (connect == null) {
            IMLog.w("no service for " + ACTION_CONNECT);
            return;
        }
        ctx.startService(connect);
    }
}
