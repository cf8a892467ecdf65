package com.dalmevio.chow.im.service;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dalmevio.chow.constant.Hosts;
import com.dalmevio.chow.im.utils.IMLog;
import com.dalmevio.chow.im.xmpp.ChatPacketListener;
import com.dalmevio.chow.im.xmpp.MyPacketFilter;
import com.dalmevio.chow.im.xmpp.XmppAccountManager;
import com.dalmevio.chow.im.xmpp.XmppBuddies;
import com.dalmevio.chow.im.xmpp.XmppConnectionChangeListener;
import com.dalmevio.chow.im.xmpp.XmppLocalS5BProxyManager;
import com.dalmevio.chow.im.xmpp.XmppMsg;
import com.dalmevio.chow.im.xmpp.XmppSocketFactory;
import com.dalmevio.chow.im.xmpp.XmppStatus;
import com.dalmevio.chow.util.IsNullOrEmpty;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.util.StringUtils;
import org.jivesoftware.smackx.ping.PingManager;

/**
 * XMPP 连接管理：连接、登录、断线重连、心跳、发送消息。
 * <p>
 * States: 1 DISCONNECTED, 2 CONNECTING, 3 CONNECTED, 4 DISCONNECTING, 5 WAITING_TO_CONNECT,
 * 6 WAITING_FOR_NETWORK. IMMainService asks for 3 (connect), 1 (disconnect) and 6 (network lost)
 * from its handler thread; every change of state is broadcast as CONNECTION_CHANGED. State changes
 * are serialised on this object; Smack's callbacks and the timers are handed to the service's
 * handler thread before they change anything.
 */
public class IMXmppManager {
    public static final int DISCONNECTED = 1;
    public static final int CONNECTING = 2;
    public static final int CONNECTED = 3;
    public static final int DISCONNECTING = 4;
    public static final int WAITING_TO_CONNECT = 5;
    public static final int WAITING_FOR_NETWORK = 6;

    public static final String ACTION_CONNECTION_CHANGED = "com.dalmevio.chow.action.CONNECTION_CHANGED";

    private static final String RESOURCE = "chow";

    /**
     * Seconds to wait before each reconnect attempt; the last value repeats.
     */
    private static final int[] RECONNECT_DELAYS = {5, 10, 20, 40, 60, 120, 300};

    /**
     * Seconds between two pings. XmppSocketFactory gives the socket a 12 minute read timeout, so
     * the server's answers must come well within that.
     */
    private static final int PING_INTERVAL = 300;

    /**
     * Messages sent while a connection is being made or awaited wait here, at most this many.
     */
    private static final int MAX_PENDING = 100;

    /**
     * A connection that lasted this many seconds counts as stable: losing it restarts the
     * reconnect delays from the first one. Shorter ones (for example the same account logging
     * in elsewhere again and again) keep the delays growing.
     */
    private static final int STABLE_CONNECTION = 60;

    private static IMXmppManager instance;

    /**
     * Runs the timers (reconnect, ping) and the Smack callbacks for this manager. The service
     * calls onDestroy() when it ends; a later getInstance then makes a new manager.
     */
    public final Delegate delegate;

    private final Context context;
    private final IMSettingsManager settingsManager;
    private final List<XmppConnectionChangeListener> connectionChangeListeners =
            new CopyOnWriteArrayList<XmppConnectionChangeListener>();
    private final List<Message> pendingMessages = new ArrayList<Message>();

    private volatile int status = DISCONNECTED;
    private XMPPConnection connection;
    private PingManager pingManager;
    private int retryCount = 0;
    private long connectedAt = 0;

    private IMXmppManager(Context context) {
        this.context = context;
        this.settingsManager = IMSettingsManager.getSettingsManager(context);
        this.delegate = new Delegate(IMMainService.getServiceLooper());
        XmppBuddies.getInstance(context).registerListener(this);
        XmppAccountManager.getInstance(context).registerListener(this);
        XmppLocalS5BProxyManager.getInstance(context).registerListener(this);
    }

    /**
     * The first caller's context (the service) is kept for broadcasts and the packet listener.
     */
    public static synchronized IMXmppManager getInstance(Context context) {
        if (instance == null) {
            instance = new IMXmppManager(context);
        }
        return instance;
    }

    /**
     * Sends CONNECTION_CHANGED (extras old_state, new_state) inside this application.
     */
    public static void broadcastStatus(Context context, int oldState, int newState) {
        Intent intent = new Intent(ACTION_CONNECTION_CHANGED);
        intent.setPackage(context.getPackageName());
        intent.putExtra("old_state", oldState);
        intent.putExtra("new_state", newState);
        context.sendBroadcast(intent);
    }

    /**
     * Each listener is told about every new logged-in connection.
     */
    public void registerConnectionChangeListener(XmppConnectionChangeListener listener) {
        connectionChangeListeners.add(listener);
    }

    /**
     * Moves towards the requested state: 3 connects (unless already connected), 1 disconnects,
     * 6 drops the connection and waits for the network, 5 drops it and retries later. Connecting
     * blocks the calling thread, so callers use the service's handler thread.
     */
    public synchronized void updateState(int newState) {
        int currentState = status;
        switch (newState) {
            case CONNECTED:
                if (currentState == CONNECTED && isConnectionUp()) {
                    return;
                }
                delegate.cancelReconnect();
                connect();
                break;
            case DISCONNECTED:
                delegate.cancelReconnect();
                retryCount = 0;
                if (currentState != DISCONNECTED) {
                    setStatus(DISCONNECTING);
                    closeConnection();
                    pendingMessages.clear();
                    setStatus(DISCONNECTED);
                }
                break;
            case WAITING_FOR_NETWORK:
                delegate.cancelReconnect();
                closeConnection();
                setStatus(WAITING_FOR_NETWORK);
                break;
            case WAITING_TO_CONNECT:
                closeConnection();
                setStatus(WAITING_TO_CONNECT);
                delegate.scheduleReconnect(nextReconnectDelay());
                break;
            default:
                IMLog.w("updateState() ignores the request for state " + newState);
                break;
        }
    }

    public int getConnectionStatus() {
        return status;
    }

    public synchronized boolean getTLSStatus() {
        return connection != null && connection.isConnected() && connection.isUsingTLS();
    }

    public synchronized boolean getCompressionStatus() {
        return connection != null && connection.isConnected() && connection.isUsingCompression();
    }

    public synchronized PingManager getPingManger() {
        return pingManager;
    }

    /**
     * Sends the text as a message of the given type ("chat" unless another Message.Type name is
     * given) to "to"; a bare account gets "@" + Hosts.xmppHost. While a connection is being made
     * or awaited the message is kept and sent once connected; when disconnected it is dropped.
     */
    public synchronized void send(XmppMsg xmppMsg, String to, String type) {
        if (xmppMsg == null || IsNullOrEmpty.isEmpty(to)) {
            IMLog.w("send(): no message or no recipient");
            return;
        }
        String jid = to.indexOf('@') < 0 ? to + "@" + Hosts.xmppHost : to;
        Message message = new Message(jid, toMessageType(type));
        message.setBody(xmppMsg.toString());
        if (status == CONNECTED && isConnectionUp()) {
            try {
                connection.sendPacket(message);
                return;
            } catch (Exception e) {
                IMLog.w("send() failed: " + e);
            }
        }
        if (status == DISCONNECTED || status == DISCONNECTING) {
            IMLog.w("send(): not connected, message to " + jid + " dropped");
        } else if (pendingMessages.size() < MAX_PENDING) {
            IMLog.i("send(): not connected yet, message to " + jid + " queued");
            pendingMessages.add(message);
        } else {
            IMLog.w("send(): queue full, message to " + jid + " dropped");
        }
    }

    private static Message.Type toMessageType(String type) {
        if (type != null) {
            for (Message.Type t : Message.Type.values()) {
                if (t.name().equals(type)) {
                    return t;
                }
            }
        }
        return Message.Type.chat;
    }

    private boolean isConnectionUp() {
        return connection != null && connection.isConnected() && connection.isAuthenticated();
    }

    private void setStatus(int newStatus) {
        int oldStatus = status;
        if (oldStatus == newStatus) {
            return;
        }
        status = newStatus;
        IMLog.i("XMPP state " + oldStatus + " -> " + newStatus);
        XmppStatus.getInstance(context).setState(newStatus);
        broadcastStatus(context, oldStatus, newStatus);
    }

    private int nextReconnectDelay() {
        int delay = RECONNECT_DELAYS[Math.min(retryCount, RECONNECT_DELAYS.length - 1)];
        retryCount++;
        return delay;
    }

    /**
     * Connects to Hosts.xmppHost:Hosts.xmppPort (XMPP domain = the same host), logs in with the
     * stored account and reports the new connection. Without an account the state goes to 1; a
     * refused login also ends in 1; any other failure goes to 5 and retries.
     */
    private void connect() {
        closeConnection();
        setStatus(CONNECTING);

        String username = settingsManager.getUsername();
        String password = settingsManager.getPassword();
        if (IsNullOrEmpty.isEmpty(username) || IsNullOrEmpty.isEmpty(password)) {
            IMLog.w("connect(): no IM account stored");
            pendingMessages.clear();
            setStatus(DISCONNECTED);
            return;
        }
        if (username.indexOf('@') >= 0) {
            username = StringUtils.parseName(username);
        }

        String host = Hosts.xmppHost;
        int port = Hosts.xmppPort;
        ConnectionConfiguration config = new ConnectionConfiguration(host, port, host);
        // The chat server accepts PLAIN without TLS; a self-signed certificate would fail Smack's
        // trust checks, so TLS is not negotiated.
        config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        config.setSocketFactory(new XmppSocketFactory());
        config.setSASLAuthenticationEnabled(true);
        config.setCompressionEnabled(false);
        // Reconnecting is done here (state 5), not by Smack's ReconnectionManager.
        config.setReconnectionAllowed(false);
        config.setRosterLoadedAtLogin(false);
        // The initial presence makes the server hand over the messages stored while offline.
        config.setSendPresence(true);

        XMPPConnection conn = new XMPPConnection(config);
        try {
            conn.connect();
        } catch (Exception e) {
            IMLog.w("connect() to " + host + ":" + port + " failed: " + e);
            safeDisconnect(conn);
            updateState(WAITING_TO_CONNECT);
            return;
        }

        // Added before login, so offline messages delivered right after login are not missed.
        conn.addPacketListener(new ChatPacketListener(context), new MyPacketFilter());

        try {
            conn.login(username, password, RESOURCE);
        } catch (Exception e) {
            boolean refused = isRefusal(e);
            IMLog.w("login as " + username + " failed: " + e);
            safeDisconnect(conn);
            if (refused) {
                // The server answered and refused the account; retrying would not help.
                pendingMessages.clear();
                setStatus(DISCONNECTED);
            } else {
                updateState(WAITING_TO_CONNECT);
            }
            return;
        }

        conn.addConnectionListener(delegate.newConnectionListener(conn));
        connection = conn;
        pingManager = createPingManager(conn);
        connectedAt = System.currentTimeMillis();

        for (XmppConnectionChangeListener listener : connectionChangeListeners) {
            try {
                listener.newConnection(conn);
            } catch (Exception e) {
                IMLog.w("connection change listener failed: " + e);
            }
        }

        setStatus(CONNECTED);
        delegate.schedulePing();
        flushPendingMessages();
    }

    /**
     * True when the server answered the login with a SASL failure (Smack 3.2.1 says "SASL
     * authentication PLAIN failed: ..." or "SASL authentication failed using mechanism PLAIN"),
     * or offered no mechanism Smack knows. A plain "SASL authentication failed" (no answer in
     * time), "No response from the server." and lost connections are not refusals.
     */
    private static boolean isRefusal(Exception e) {
        String msg = e.getMessage();
        if (msg == null) {
            return false;
        }
        return (msg.startsWith("SASL authentication ") && !msg.equals("SASL authentication failed"))
                || msg.contains("No known authentication");
    }

    private void flushPendingMessages() {
        List<Message> messages = new ArrayList<Message>(pendingMessages);
        pendingMessages.clear();
        for (Message message : messages) {
            try {
                connection.sendPacket(message);
            } catch (Exception e) {
                IMLog.w("sending a queued message failed: " + e);
            }
        }
    }

    /**
     * Drops the current connection, if any, without changing the state.
     */
    private void closeConnection() {
        delegate.cancelPing();
        XMPPConnection conn = connection;
        connection = null;
        pingManager = null;
        if (conn != null) {
            safeDisconnect(conn);
        }
    }

    private static void safeDisconnect(XMPPConnection conn) {
        try {
            if (conn.isConnected()) {
                conn.disconnect();
            }
        } catch (Exception e) {
            IMLog.w("disconnect failed: " + e);
        }
    }

    private static PingManager createPingManager(XMPPConnection conn) {
        return PingManager.getInstanceFor(conn);
    }

    /**
     * Pings the server; a missing answer counts as a lost connection.
     */
    private synchronized void ping() {
        if (status != CONNECTED || connection == null) {
            return;
        }
        if (!isConnectionUp()) {
            connectionLost("connection found closed at ping time");
            return;
        }
        boolean answered;
        try {
            answered = pingManager == null || pingManager.pingMyServer();
        } catch (Exception e) {
            answered = false;
        }
        if (!answered) {
            connectionLost("ping to " + connection.getServiceName() + " not answered");
        } else {
            delegate.schedulePing();
        }
    }

    /**
     * Called (on the handler thread) when Smack reports that conn closed.
     */
    private synchronized void onConnectionClosed(XMPPConnection conn, Exception e) {
        if (conn != connection) {
            // An old connection, closed on purpose.
            return;
        }
        connectionLost("connection lost: " + e);
    }

    /**
     * Goes to state 5. Smack 3.2.1 reports every stream error with the code of its last child
     * ("text"), so a replaced session (the account logged in elsewhere) cannot be told from a
     * server restart; both reconnect, and the delays keep growing while connections end early.
     */
    private void connectionLost(String why) {
        IMLog.w(why);
        if (System.currentTimeMillis() - connectedAt >= STABLE_CONNECTION * 1000L) {
            retryCount = 0;
        }
        updateState(WAITING_TO_CONNECT);
    }

    /**
     * Timers and Smack callbacks of one manager. Delays are measured by a scheduler thread; the
     * work itself runs on the service's handler thread, like the intents that change the state.
     */
    public class Delegate {
        private final Handler handler;
        private final ScheduledExecutorService scheduler;
        private ScheduledFuture<?> reconnectFuture;
        private ScheduledFuture<?> pingFuture;
        private volatile boolean destroyed = false;

        Delegate(Looper serviceLooper) {
            handler = serviceLooper != null ? new Handler(serviceLooper) : null;
            scheduler = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "IMXmppManager.Delegate");
                    t.setDaemon(true);
                    return t;
                }
            });
        }

        /**
         * Runs r on the service's handler thread, or on the scheduler thread when the service's
         * looper is gone.
         */
        private void runOnServiceThread(final Runnable r) {
            if (destroyed) {
                return;
            }
            if (handler == null || !handler.post(r)) {
                try {
                    scheduler.execute(r);
                } catch (Exception e) {
                    IMLog.w("runOnServiceThread: " + e);
                }
            }
        }

        private ScheduledFuture<?> schedule(final Runnable r, int seconds) {
            if (destroyed) {
                return null;
            }
            try {
                return scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        runOnServiceThread(r);
                    }
                }, seconds, TimeUnit.SECONDS);
            } catch (Exception e) {
                IMLog.w("schedule: " + e);
                return null;
            }
        }

        synchronized void scheduleReconnect(int seconds) {
            cancelReconnect();
            IMLog.i("reconnecting in " + seconds + " s");
            reconnectFuture = schedule(new Runnable() {
                @Override
                public void run() {
                    if (getConnectionStatus() == WAITING_TO_CONNECT) {
                        updateState(CONNECTED);
                    }
                }
            }, seconds);
        }

        synchronized void cancelReconnect() {
            if (reconnectFuture != null) {
                reconnectFuture.cancel(false);
                reconnectFuture = null;
            }
        }

        synchronized void schedulePing() {
            cancelPing();
            pingFuture = schedule(new Runnable() {
                @Override
                public void run() {
                    ping();
                }
            }, PING_INTERVAL);
        }

        synchronized void cancelPing() {
            if (pingFuture != null) {
                pingFuture.cancel(false);
                pingFuture = null;
            }
        }

        ConnectionListener newConnectionListener(final XMPPConnection conn) {
            return new ConnectionListener() {
                @Override
                public void connectionClosed() {
                    closed(null);
                }

                @Override
                public void connectionClosedOnError(Exception e) {
                    closed(e);
                }

                private void closed(final Exception e) {
                    runOnServiceThread(new Runnable() {
                        @Override
                        public void run() {
                            onConnectionClosed(conn, e);
                        }
                    });
                }

                @Override
                public void reconnectingIn(int seconds) {
                }

                @Override
                public void reconnectionSuccessful() {
                }

                @Override
                public void reconnectionFailed(Exception e) {
                }
            };
        }

        /**
         * Stops the timers and forgets this manager; the service has already asked for state 1.
         */
        public void onDestroy() {
            destroyed = true;
            cancelReconnect();
            cancelPing();
            scheduler.shutdownNow();
            connectionChangeListeners.clear();
            synchronized (IMXmppManager.class) {
                if (instance == IMXmppManager.this) {
                    instance = null;
                }
            }
        }
    }
}
