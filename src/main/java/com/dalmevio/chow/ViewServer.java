package com.dalmevio.chow;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 调试用：记录当前获得焦点的窗口。
 */
public class ViewServer {

	private static ViewServer server;

	private View focusedWindow;

	public static synchronized ViewServer get(Context context) {
		if (server == null) {
			server = new ViewServer();
		}
		return server;
	}

	public synchronized void removeWindow(Activity activity) {
		if (focusedWindow == activity.getWindow().getDecorView()) {
			focusedWindow = null;
		}
	}

	public synchronized void setFocusedWindow(Activity activity) {
		focusedWindow = activity.getWindow().getDecorView();
	}
}
