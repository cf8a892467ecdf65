package com.dalmevio.chow.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏着色：Android 5.0 起直接设置窗口的状态栏颜色；更早的系统不处理。
 */
public class SystemBarTintManager {
	private final Activity activity;
	private boolean statusBarTintEnabled;
	private int statusBarColor;
	private boolean colorSet;

	public SystemBarTintManager(Activity activity) {
		this.activity = activity;
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		statusBarTintEnabled = enabled;
		apply();
	}

	public void setStatusBarTintResource(int res) {
		statusBarColor = activity.getResources().getColor(res);
		colorSet = true;
		apply();
	}

	@TargetApi(21)
	private void apply() {
		if (!statusBarTintEnabled || !colorSet || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
			return;
		}
		Window window = activity.getWindow();
		// A translucent status bar ignores its colour, so the flag set for KitKat is cleared here.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(statusBarColor);
	}
}
