/*
 * Callback base class whose newConnection receives a newly established XMPPConnection.
 */
package com.dalmevio.chow.im.xmpp;

import org.jivesoftware.smack.XMPPConnection;

/**
 * 网络状态监听 类
 */
public abstract class XmppConnectionChangeListener {

    public abstract void newConnection(XMPPConnection newConnection);

}
