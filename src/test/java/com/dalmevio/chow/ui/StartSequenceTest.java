package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.shareprefrence.UrlSharePreference;
import com.dalmevio.chow.ui.fragment.MainHomeFragment;

import de.devland.esperandro.Esperandro;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartSequenceTest {
    private final String backend = "http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/";

    @Before
    public void setUp() {
        AppDriver.appInFront();
    }

    @Test
    public void firstRunGoesThroughSplashLaterRunThroughAdvertToMainScreen() throws Exception {
        AppDriver.launch(WelcomeActivity.class);
        final Activity splash = AppDriver.follow(20000);
        assertTrue(splash instanceof SplashActivity);
        // The start-up configuration from the fixed host points the app at the backend.
        UrlSharePreference urls = Esperandro.getPreferences(UrlSharePreference.class, RuntimeEnvironment.getApplication());
        assertEquals(backend, urls.api_url());
        assertEquals(backend, UrlManager.baseUrl);

        ((ViewPager) splash.findViewById(R.id.back_viewpager)).setCurrentItem(2);
        AppDriver.await("the last splash page", () -> splash.findViewById(R.id.btn_splash_use) != null, 5000);
        splash.findViewById(R.id.btn_splash_use).performClick();
        assertMainScreen(AppDriver.follow(5000));

        AppDriver.launch(WelcomeActivity.class);
        assertTrue(AppDriver.follow(20000) instanceof OpeningAdvertActivity);
        assertMainScreen(AppDriver.follow(5000));
    }

    private void assertMainScreen(Activity activity) throws Exception {
        assertTrue(activity instanceof NewMainEntryActivity);
        final NewMainEntryActivity main = (NewMainEntryActivity) activity;
        AppDriver.await("the home tab", () -> main.getSupportFragmentManager().getFragments() != null
                && main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainHomeFragment && f.isVisible()), 5000);
    }
}
