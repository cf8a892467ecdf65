/*
 * Lazily created singleton that holds the latest XMPPConnection reported by an IMXmppManager.
 * registerListener installs a change listener that overwrites the static connection field each
 * time a new connection arrives. The settings manager and context are captured when the instance
 * is first created.
 */
package com.dalmevio.chow.im.xmpp;

import android.content.Context;

import com.dalmevio.chow.im.service.IMSettingsManager;
import com.dalmevio.chow.im.service.IMXmppManager;

import org.jivesoftware.smack.XMPPConnection;

public class XmppAccountManager {

    private static XmppAccountManager instance;

    private static IMSettingsManager settingsManager;

    private static Context context;

    private static XMPPConnection connection;

    private XmppAccountManager(Context context) {
        this.context = context;
        this.settingsManager = IMSettingsManager.getSettingsManager(context);
    }

    /**
     * The context passed on the first call is the one retained; contexts passed on later calls are
     * ignored.
     */
    public static XmppAccountManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmppAccountManager(context);
        }
        return instance;
    }

    public void registerListener(IMXmppManager manager) {
        manager.registerConnectionChangeListener(new XmppConnectionChangeListener() {
            @Override
            public void newConnection(XMPPConnection newConnection) {
                connection = newConnection;
            }
        });
    }

}
