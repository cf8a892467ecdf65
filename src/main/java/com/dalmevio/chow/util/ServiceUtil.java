package com.dalmevio.chow.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import java.util.List;

/**
 * Services must be started with explicit intents from Android 5.0 on.
 */
public class ServiceUtil {
	/**
	 * Turns an implicit service intent into an explicit one for the single service that answers
	 * it. Returns null when no service or more than one matches; an intent that already names its
	 * component is returned as it is.
	 */
	public static Intent createExplicitFromImplicitIntent(Context context, Intent implicitIntent) {
		if (implicitIntent.getComponent() != null) {
			return implicitIntent;
		}
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> resolveInfo = pm.queryIntentServices(implicitIntent, 0);
		if (resolveInfo == null || resolveInfo.size() != 1) {
			return null;
		}
		ServiceInfo serviceInfo = resolveInfo.get(0).serviceInfo;
		Intent explicitIntent = new Intent(implicitIntent);
		explicitIntent.setComponent(new ComponentName(serviceInfo.packageName, serviceInfo.name));
		return explicitIntent;
	}
}
