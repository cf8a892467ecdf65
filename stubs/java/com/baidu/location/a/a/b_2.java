// Stand-in for the Baidu map SDK (location part), used under Robolectric: the two device identifiers read by com.baidu.location.a.a.a.
package com.baidu.location.a.a;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

class b_2 {

    /** The device id: Settings.Secure.ANDROID_ID, or "" when there is none. */
    static String a(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** The serial number: Build.SERIAL. */
    @SuppressWarnings("deprecation")
    static String b(Context context) {
        return Build.SERIAL;
    }
}
