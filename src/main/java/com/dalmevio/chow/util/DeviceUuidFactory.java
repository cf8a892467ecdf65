package com.dalmevio.chow.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings.Secure;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

/**
 * 设备唯一标识：首次生成后保存在 SharedPreferences 中，之后一直使用同一个值。
 */
public class DeviceUuidFactory {
	protected static final String PREFS_FILE = "device_id";
	protected static final String PREFS_DEVICE_ID = "device_id";

	/** The ANDROID_ID many devices of one buggy release share, so it identifies nothing. */
	private static final String BROKEN_ANDROID_ID = "9774d56d682e549c";

	private final UUID uuid;

	public DeviceUuidFactory(Context context) {
		synchronized (DeviceUuidFactory.class) {
			SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
			String id = prefs.getString(PREFS_DEVICE_ID, null);
			UUID stored = null;
			if (id != null) {
				try {
					stored = UUID.fromString(id);
				} catch (IllegalArgumentException e) {
					stored = null;
				}
			}
			if (stored == null) {
				// Derived from ANDROID_ID when it is usable, otherwise random.
				String androidId = Secure.getString(context.getContentResolver(), Secure.ANDROID_ID);
				if (androidId != null && androidId.length() > 0 && !BROKEN_ANDROID_ID.equals(androidId)) {
					try {
						stored = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
					} catch (UnsupportedEncodingException e) {
						stored = UUID.randomUUID();
					}
				} else {
					stored = UUID.randomUUID();
				}
				prefs.edit().putString(PREFS_DEVICE_ID, stored.toString()).commit();
			}
			uuid = stored;
		}
	}

	public String getDeviceUuid() {
		return uuid.toString();
	}
}
