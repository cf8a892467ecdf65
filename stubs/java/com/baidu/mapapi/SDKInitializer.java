// Stand-in for the Baidu map SDK, used under Robolectric: initialize records the context and does nothing else.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static volatile Context context;

    public static void initialize(Context ctx) {
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
    }

    /** The context recorded by initialize, or null before it ran (read by BitmapDescriptorFactory). */
    public static Context getContext() {
        return context;
    }
}
