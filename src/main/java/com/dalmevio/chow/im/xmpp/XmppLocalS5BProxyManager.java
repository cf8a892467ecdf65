/*
 * Singleton that keeps the SOCKS5 bytestream proxy used for file transfer in line with the
 * device's Wi-Fi address. registerListener installs a connection change listener. On every new
 * connection, that listener first replaces the proxy's local addresses with the current Wi-Fi IP,
 * then turns off proxy prioritization on that connection's bytestream manager.
 */
package com.dalmevio.chow.im.xmpp;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.dalmevio.chow.im.service.IMXmppManager;
import com.dalmevio.chow.im.utils.IMTools;

import java.util.ArrayList;
import java.util.List;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smackx.bytestreams.socks5.Socks5BytestreamManager;
import org.jivesoftware.smackx.bytestreams.socks5.Socks5Proxy;

/**
 * 文件传输时使用的代理
 */
public class XmppLocalS5BProxyManager {

	private static XmppLocalS5BProxyManager instance;

	private Socks5Proxy socks5Proxy;
	private WifiManager wifiManager;

    /**
     * 构造函数
     * @param context
     */
	private XmppLocalS5BProxyManager(Context context) {
		this.wifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		this.socks5Proxy = Socks5Proxy.getSocks5Proxy();
	}

    /**
     * 更新本地代理地址
     */
    private void updateLocalProxyAddresses() {
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();

		List<String> localAddresses = new ArrayList<String>();
		if (wifiInfo != null) {
			String localWifiIpAddress = IMTools.ipIntToString(wifiInfo
					.getIpAddress());
			if (!localWifiIpAddress.equals("0.0.0.0")) {
				localAddresses.add(localWifiIpAddress);
			}
		}
		// This replaces the address list rather than appending to it, so addresses from an earlier
		// network are dropped.
		socks5Proxy.replaceLocalAddresses(localAddresses);
	}

    /**
     * 禁用代理的优先级使用
     * @param xmppConnection
     */
    private static void disableProxyPrioritization(XMPPConnection xmppConnection) {
		Socks5BytestreamManager.getBytestreamManager(xmppConnection)
				.setProxyPrioritizationEnabled(false);
	}

	/**
	 * 静态方法获取XmppLocalS5BProxyManager
	 * @param context
	 * @return
	 */
	public static XmppLocalS5BProxyManager getInstance(Context context) {
		// The first context supplies the WifiManager for the whole lifetime of the singleton.
		if (instance == null) {
			instance = new XmppLocalS5BProxyManager(context);
		}
		return instance;
	}

    /**
     * 注册监听器
     * @param manager
     */
    public void registerListener(IMXmppManager manager) {
		manager.registerConnectionChangeListener(new XmppConnectionChangeListener() {
			@Override
			public void newConnection(XMPPConnection newConnection) {
				updateLocalProxyAddresses();
				disableProxyPrioritization(newConnection);
			}
		});
	}

}
