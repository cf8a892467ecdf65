// Stand-in for Smack's PingManager (not in smack 3.2.1): XEP-0199 pings to the server, built on smack 3.2.1's IQ API.
package org.jivesoftware.smackx.ping;

import org.jivesoftware.smack.Connection;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.filter.PacketIDFilter;
import org.jivesoftware.smack.packet.IQ;
import org.jivesoftware.smack.packet.Packet;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * One per connection. pingMyServer() sends {@code <iq type='get'><ping xmlns='urn:xmpp:ping'/></iq>}
 * to the service and waits for the answer. With setPingInterval(n > 0) the server is pinged
 * every n seconds while the connection is authenticated, which keeps it alive. (Smack 3.2.1
 * itself answers pings from the server with an error IQ, which is enough for XEP-0199.)
 */
public class PingManager {

    private static final Map<Connection, PingManager> INSTANCES = new WeakHashMap<Connection, PingManager>();

    private final Connection connection;
    private ScheduledExecutorService scheduler;
    private ScheduledFuture<?> periodicPing;
    private int pingInterval = 0;

    private PingManager(Connection connection) {
        this.connection = connection;
    }

    public static synchronized PingManager getInstanceFor(Connection connection) {
        PingManager manager = INSTANCES.get(connection);
        if (manager == null) {
            manager = new PingManager(connection);
            INSTANCES.put(connection, manager);
        }
        return manager;
    }

    /** Seconds between automatic pings; 0 or less stops them. */
    public synchronized void setPingInterval(int seconds) {
        pingInterval = seconds;
        if (periodicPing != null) {
            periodicPing.cancel(false);
            periodicPing = null;
        }
        if (seconds <= 0) {
            return;
        }
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "PingManager");
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        periodicPing = scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                if (connection.isAuthenticated()) {
                    pingMyServer();
                }
            }
        }, seconds, seconds, TimeUnit.SECONDS);
    }

    public synchronized int getPingInterval() {
        return pingInterval;
    }

    /**
     * Pings the service and waits up to SmackConfiguration.getPacketReplyTimeout() ms.
     * True if the server answered (a result, or an error, which also shows it is there).
     */
    public boolean pingMyServer() {
        if (!connection.isConnected()) {
            return false;
        }
        Ping ping = new Ping();
        ping.setTo(connection.getServiceName());
        PacketCollector collector = connection.createPacketCollector(new PacketIDFilter(ping.getPacketID()));
        try {
            connection.sendPacket(ping);
            Packet reply = collector.nextResult(SmackConfiguration.getPacketReplyTimeout());
            return reply != null;
        } catch (RuntimeException e) {
            return false;
        } finally {
            collector.cancel();
        }
    }

    /** The XEP-0199 ping request. */
    private static final class Ping extends IQ {

        Ping() {
            setType(IQ.Type.GET);
        }

        @Override
        public String getChildElementXML() {
            return "<ping xmlns='urn:xmpp:ping'/>";
        }
    }
}
