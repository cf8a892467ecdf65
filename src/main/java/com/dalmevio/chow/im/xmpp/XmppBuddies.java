package com.dalmevio.chow.im.xmpp;

import android.content.Context;

import com.dalmevio.chow.im.service.IMXmppManager;

import org.jivesoftware.smack.XMPPConnection;

/**
 * Keeps the XMPP connection reported by IMXmppManager and tells the screens whether it is up.
 */
public class XmppBuddies {

    private static XmppBuddies instance;

    private static volatile XMPPConnection connection;

    private XmppBuddies(Context context) {
    }

    public static synchronized XmppBuddies getInstance(Context context) {
        if (instance == null) {
            instance = new XmppBuddies(context);
        }
        return instance;
    }

    /**
     * The newest connection replaces the previous one; IMXmppManager reports it after login.
     */
    public void registerListener(IMXmppManager manager) {
        manager.registerConnectionChangeListener(new XmppConnectionChangeListener() {
            @Override
            public void newConnection(XMPPConnection newConnection) {
                connection = newConnection;
            }
        });
    }

    /**
     * True while the latest connection is open and logged in. A dropped or closed connection
     * reads false at once, before the manager moves to another state.
     */
    public static boolean isConnected() {
        XMPPConnection conn = connection;
        return conn != null && conn.isConnected() && conn.isAuthenticated();
    }
}
