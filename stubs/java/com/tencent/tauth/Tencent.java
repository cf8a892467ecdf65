// Stand-in for the QQ SDK's Tencent (SDK not served): answers as on a device without QQ.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Every share reports onError with a "not installed" UiError at once. */
public class Tencent {

    /** Error code given with the "not installed" error. */
    private static final int ERROR_NOT_INSTALLED = -1;

    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled("QQ", listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled("Qzone", listener);
    }

    /** Nothing was started, so there is no result to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static void notInstalled(String target, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_NOT_INSTALLED, "QQ is not installed",
                    "cannot share to " + target + ": QQ is not installed"));
        }
    }
}
