/*
 * Package lookups. One returns this app's own package name. The other lists the installed
 * activities that can handle a market details link for the app, giving a label, an icon and a
 * launch intent for each activity.
 */
package com.dalmevio.chow.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.dalmevio.chow.entity.AppInfoEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppInfoUtil {
	/**
	 * 获取当前包名
	 * 
	 * @param context
	 * @return
	 */
	public static String getCurrentPackageName(Context context) {
		String pkg = null;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			pkg = info.packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// Looking up the app's own package should not fail. If it does, a fixed package name
			// is returned instead of null.
			pkg = "com.dalmevio.chow";
		}
		return pkg;
	}

	/**
	 * 查询可打开本应用市场详情页的APP
	 * 
	 * @param context
	 * @return
	 */
	public static List<AppInfoEntity> queryAppInfo(Context context) {
		List<AppInfoEntity> apps = new ArrayList<AppInfoEntity>();
		PackageManager pm = context.getPackageManager();
		Uri uri = Uri.parse("market://details?id=com.dalmevio.chow");
		Intent mainIntent = new Intent(Intent.ACTION_VIEW, uri);
		// MATCH_DEFAULT_ONLY keeps only activities that accept the DEFAULT category, which
		// startActivity needs. When nothing matches, the result is an empty list.
		List<ResolveInfo> resolveInfos = pm.queryIntentActivities(mainIntent,
				PackageManager.MATCH_DEFAULT_ONLY);
		// The results are sorted by their visible label, so the list reads in label order.
		Collections.sort(resolveInfos,
				new ResolveInfo.DisplayNameComparator(pm));
		// 遍历
		for (ResolveInfo reInfo : resolveInfos) {
			String activityName = reInfo.activityInfo.name;
			String pkgName = reInfo.activityInfo.packageName;
			String appLabel = String.valueOf(reInfo.loadLabel(pm));// 获取应用名称
			Drawable icon = reInfo.loadIcon(pm);// 获取应用图标
			// The launch intent holds only the component, not the market URI, so starting it opens
			// that activity without the details link.
			Intent launchIntent = new Intent();
			launchIntent.setComponent(new ComponentName(pkgName, activityName));

			AppInfoEntity appInfoEntity = new AppInfoEntity();
			appInfoEntity.setAppLabel(appLabel);
			appInfoEntity.setPkgName(pkgName);
			appInfoEntity.setAppIcon(icon);
			appInfoEntity.setIntent(launchIntent);
			apps.add(appInfoEntity);
		}
		return apps;
	}
}
