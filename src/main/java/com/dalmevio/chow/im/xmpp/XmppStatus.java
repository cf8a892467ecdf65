/*
 * Keeps one shared instance, created on first use, whose construction deletes any leftover
 * "xmppStatus" file in the app's private files directory.
 */
package com.dalmevio.chow.im.xmpp;

import android.content.Context;

import java.io.File;

public class XmppStatus {
    private static XmppStatus instance;
    private File statusFile;

    public static XmppStatus getInstance(Context ctx) {
        // Only the first call's ctx is used; later calls return the same object without touching
        // the file again.
        if (instance == null) { instance = new XmppStatus(ctx); }
        return instance;
    }

    private XmppStatus(Context context) {
        File dir = context.getFilesDir();
        statusFile = new File(dir, "xmppStatus");
        if (statusFile.isFile()) {
            statusFile.delete();
        }
    }

    public int getLastKnowState() {
        return 1;
    }

    public void setState(int state) {
        String stateStr = Integer.toString(state);
    }
}
