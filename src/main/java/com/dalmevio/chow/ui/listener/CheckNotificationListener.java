/*
 * Runs as an Android notification listener service; onCreate only defers to the superclass, and
 * the posted and removed callbacks take no action on the StatusBarNotification they receive.
 */
package com.dalmevio.chow.ui.listener;

import android.annotation.TargetApi;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class CheckNotificationListener extends NotificationListenerService {

    public void onCreate() {
        super.onCreate();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onNotificationPosted(StatusBarNotification sbn) {

    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }
}
