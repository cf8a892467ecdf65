package com.dalmevio.chow.im.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dalmevio.chow.im.utils.IMLog;
import com.dalmevio.chow.util.ServiceUtil;

/**
 * 存储空间不足：停止 IM 服务（收到的消息无法再写入数据库）。
 * IMMainService registers it for android.intent.action.DEVICE_STORAGE_LOW.
 */
public class ChowStorageLowReceiver extends BroadcastReceiver {

    public static final String ACTION_STOP_SERVICE = "com.dalmevio.chow.stopservice";

    @Override
    public void onReceive(Context context, Intent intent) {
        IMLog.w("device storage low, stopping the IM service");
        Intent stop = ServiceUtil.createExplicitFromImplicitIntent(context, new Intent(ACTION_STOP_SERVICE));
        if (stop != null) {
            context.startService(stop);
        }
    }
}
