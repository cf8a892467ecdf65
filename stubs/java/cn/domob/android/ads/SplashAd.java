// Stand-in for the Domob ads SDK's SplashAd (SDK not served; the ad service is not rebuilt): there is never an ad.
package cn.domob.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

/**
 * Never has an ad: isSplashAdReady() is false, splash() shows nothing, and setting a listener
 * posts onSplashLoadFailed() to it on the main looper.
 */
public class SplashAd {

    public enum SplashMode {
        SplashModeFullScreen
    }

    public SplashAd(Context context, String publisherId, String placementId, SplashMode mode) {
    }

    public void setSplashAdListener(final SplashAdListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashLoadFailed();
            }
        });
    }

    public boolean isSplashAdReady() {
        return false;
    }

    /** Nothing to show. */
    public void splash(Context context, RelativeLayout container) {
    }
}
