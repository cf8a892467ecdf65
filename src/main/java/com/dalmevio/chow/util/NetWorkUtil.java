package com.dalmevio.chow.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态检查
 */
public class NetWorkUtil {
	private final Context context;

	public NetWorkUtil(Context context) {
		// The application context is kept, so an activity passed in is not held.
		Context app = context.getApplicationContext();
		this.context = app != null ? app : context;
	}

	/**
	 * True when the active network is connected.
	 */
	public boolean isNetConnected() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm == null) {
			return false;
		}
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
