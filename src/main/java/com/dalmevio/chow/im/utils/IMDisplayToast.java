/*
 * Shows a toast when run, so it can be posted to the UI thread as a Runnable. Without detail, it
 * shows the message briefly; with detail, it adds the detail on a new line and shows it longer.
 * showPrefix puts IMTools.toastPrefix and ": " in front of the text.
 */
package com.dalmevio.chow.im.utils;

import android.content.Context;
import android.widget.Toast;

public final class IMDisplayToast implements Runnable {
    private final String message;
    private final String detail;
    private final boolean showPrefix;
    private final Context context;

    public IMDisplayToast(String text, String detail, Context ctx, boolean showPrefix) {
        this.message = text;
        this.context = ctx;
        this.detail = detail;
        this.showPrefix = showPrefix;
    }

    @Override
    public void run() {
        String prefix = showPrefix ? (IMTools.toastPrefix + ": ") : "";
        String m;
        int length;
        // With message "Saved", detail "disk full" and no prefix, the toast text is "Saved\ndisk
        // full", shown long.
        if (this.detail == null) {
            m = prefix + this.message;
            length = 0; // Toast.LENGTH_SHORT
        } else {
            m = prefix + this.message + "\n" + this.detail;
            length = 1; // Toast.LENGTH_LONG
        }
        Toast.makeText(this.context, m, length).show();
    }
}
