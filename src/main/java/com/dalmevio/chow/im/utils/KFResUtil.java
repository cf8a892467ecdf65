package com.dalmevio.chow.im.utils;

import android.content.Context;

/**
 * 按名称查找资源 id
 */
public class KFResUtil {

    private static KFResUtil resUtil;

    private final Context context;

    private KFResUtil(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static synchronized KFResUtil getResofR(Context context) {
        if (resUtil == null) {
            resUtil = new KFResUtil(context);
        }
        return resUtil;
    }

    /**
     * The id of drawable "name" in this application, 0 when there is none.
     */
    public int getDrawable(String name) {
        return getIdentifier(name, "drawable");
    }

    private int getIdentifier(String name, String type) {
        if (name == null || name.length() == 0) {
            return 0;
        }
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
