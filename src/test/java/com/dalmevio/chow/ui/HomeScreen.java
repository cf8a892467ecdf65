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

    /**
     * Clears the app's preferences and the cached sign-in: Esperandro keeps its preference objects
     * between tests, so a later test would otherwise start as a later run, signed in.
     */
    public static void forget() {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        for (Class<?> c : java.util.Arrays.<Class<?>>asList(
                com.dalmevio.chow.shareprefrence.AccountSharePreference.class,
                com.dalmevio.chow.shareprefrence.ConditionSharePreference.class,
                com.dalmevio.chow.shareprefrence.DefaultSharePrefrence.class,
                com.dalmevio.chow.shareprefrence.DistrictsListSharePreference.class,
                com.dalmevio.chow.shareprefrence.FilterConfigSharePreference.class,
                com.dalmevio.chow.shareprefrence.LocationSharedPreference.class,
                com.dalmevio.chow.shareprefrence.ShareThirdSharePreference.class,
                com.dalmevio.chow.shareprefrence.UrlSharePreference.class)) {
            ((de.devland.esperandro.SharedPreferenceActions) de.devland.esperandro.Esperandro.getPreferences(c, app)).clear();
        }
        com.dalmevio.chow.api.UrlManager.cleanUpToken();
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
