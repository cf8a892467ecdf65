package com.dalmevio.chow.im.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalmevio.chow.im.service.IMMainService;
import com.dalmevio.chow.im.utils.IMLog;
import com.dalmevio.chow.util.ServiceUtil;

/**
 * 网络变化监听：android.net.conn.CONNECTIVITY_CHANGE 时通知 IMMainService
 * (action NETWORK_STATUS_CHANGED, extras networkChanged / connectedOrConnecting / connected).
 */
public class ChowNetworkConnectivityReceiver extends BroadcastReceiver {

    public static final String ACTION_NETWORK_STATUS_CHANGED = "com.dalmevio.chow.action.NETWORK_STATUS_CHANGED";

    /**
     * Type name ("WIFI", "MOBILE") of the last active network seen, null when there was none.
     */
    private static String lastActiveNetworkName = null;

    /**
     * Records the network that is active now, so the next change can tell a switch of network
     * from a reconnect of the same one.
     */
    public static void setLastActiveNetworkName(Context context) {
        NetworkInfo network = getActiveNetwork(context);
        lastActiveNetworkName = network != null ? network.getTypeName() : null;
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo network = getActiveNetwork(context);
        boolean connected = false;
        boolean connectedOrConnecting = false;
        boolean networkChanged = false;
        if (network != null) {
            String networkName = network.getTypeName();
            connected = network.isConnected();
            connectedOrConnecting = network.isConnectedOrConnecting();
            // A switch from one connected network to another (for example Wi-Fi to mobile)
            // counts as a change; coming back on the same network does not.
            networkChanged = connected && lastActiveNetworkName != null
                    && !networkName.equals(lastActiveNetworkName);
            if (connected) {
                lastActiveNetworkName = networkName;
            }
        }
        IMLog.i("network: " + (network == null ? "none" : network.getTypeName())
                + " connected=" + connected + " changed=" + networkChanged);

        // Only a running service cares; a stopped one connects on its next CONNECT.
        if (!IMMainService.isRunning) {
            return;
        }
        Intent svcIntent = ServiceUtil.createExplicitFromImplicitIntent(context,
                new Intent(ACTION_NETWORK_STATUS_CHANGED));
        if (svcIntent == null) {
            IMLog.w("no service for " + ACTION_NETWORK_STATUS_CHANGED);
            return;
        }
        svcIntent.putExtra("networkChanged", networkChanged);
        svcIntent.putExtra("connectedOrConnecting", connectedOrConnecting);
        svcIntent.putExtra("connected", connected);
        context.startService(svcIntent);
    }
}
