// Stand-in for the Domob ads SDK's SplashAdListener (SDK not served).
package cn.domob.android.ads;

public interface SplashAdListener {

    void onSplashPresent();

    void onSplashDismiss();

    void onSplashLoadFailed();
}
