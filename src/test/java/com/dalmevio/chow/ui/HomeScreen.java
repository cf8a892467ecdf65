package com.dalmevio.chow.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;

/** Test helper: starts the program and goes through the splash (first run) or the advert screen to the main screen. */
public final class HomeScreen {
    private HomeScreen() {
    }

    public static NewMainEntryActivity open() throws Exception {
        AppDriver.appInFront();
        AppDriver.launch(WelcomeActivity.class);
        final Activity splash = AppDriver.follow(20000);
        if (splash instanceof SplashActivity) {
            ((ViewPager) splash.findViewById(R.id.back_viewpager)).setCurrentItem(2);
            AppDriver.await("the last splash page", () -> splash.findViewById(R.id.btn_splash_use) != null, 5000);
            splash.findViewById(R.id.btn_splash_use).performClick();
        }
        Activity main = AppDriver.follow(5000);
        assertTrue(main instanceof NewMainEntryActivity);
        return (NewMainEntryActivity) main;
    }

    /** Waits until the view is on screen, then clicks it. */
    public static void click(final Activity activity, final int id) throws Exception {
        AppDriver.await("view " + activity.getResources().getResourceEntryName(id), () -> {
            View v = activity.findViewById(id);
            return v != null && v.isShown();
        }, 10000);
        activity.findViewById(id).performClick();
    }
}
