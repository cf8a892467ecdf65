package com.dalmevio.chow.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.dalmevio.chow.im.ui.entity.ClientInfoEntity;

/**
 * 聊天消息中附带的客户端信息
 */
public class ClientInfoUtil {
	/**
	 * app = package name, app_v = version name ("" when unknown), m_type = brand and model,
	 * system = "Android" and the release.
	 */
	public static ClientInfoEntity getClientInfo(Context context) {
		ClientInfoEntity entity = new ClientInfoEntity();
		entity.setApp(context.getPackageName());
		String version = "";
		try {
			version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}
		entity.setApp_v(version == null ? "" : version);
		entity.setM_type(Build.BRAND + " " + Build.MODEL);
		entity.setSystem("Android " + Build.VERSION.RELEASE);
		return entity;
	}
}
