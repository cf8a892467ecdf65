package com.dalmevio.chow.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.fragment.MainHomeFragment;

import com.dalmevio.chow.util.DeviceUuidFactory;

import de.devland.esperandro.Esperandro;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;


import org.robolectric.RuntimeEnvironment;

/** Helpers for the main-screen tests: the main screen, its home list, started screens and the server's device state. */
final class MainScreens {
    private MainScreens() {
    }

    /** Puts this device back in 北京 on the backend stand-in, whose state outlives a test. */
    static void resetServerCity() throws Exception {
        String cu = new DeviceUuidFactory(RuntimeEnvironment.getApplication()).getDeviceUuid();
        URL url = new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/customer/setCityId?city_id=1&c_u=" + cu);
        HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            in.readAllBytes();
        }
    }

    static void logIn(boolean in) throws Exception {
        resetServerCity();
        UrlManager.cleanUpToken();
        if (in) {
            Esperandro.getPreferences(AccountSharePreference.class, RuntimeEnvironment.getApplication()).account("13800000001");
        }
    }

    /** Opens the main screen and waits until the home list shows the recommended houses. */
    static NewMainEntryActivity openMain() throws Exception {
        NewMainEntryActivity main = AppDriver.launch(NewMainEntryActivity.class);
        awaitHomeItems(main, 7);
        return main;
    }

    static MainHomeFragment home(NewMainEntryActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainHomeFragment && f.isVisible()) {
                return (MainHomeFragment) f;
            }
        }
        return null;
    }

    static RecyclerView homeList(NewMainEntryActivity main) {
        return (RecyclerView) home(main).getView().findViewById(R.id.main_layout);
    }

    static int countOfType(NewMainEntryActivity main, int type) {
        RecyclerView.Adapter<?> adapter = homeList(main).getAdapter();
        int n = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItemViewType(i) == type) {
                n++;
            }
        }
        return n;
    }

    static void awaitHomeItems(final NewMainEntryActivity main, final int type) throws Exception {
        AppDriver.await("home items of type " + type, () -> home(main) != null && countOfType(main, type) > 0, 20000);
    }

    /** The n-th row of a view type, scrolled into view (the list is rebuilt when the app configuration arrives). */
    static View homeRow(final NewMainEntryActivity main, final int type, final int n) throws Exception {
        final View[] row = new View[1];
        AppDriver.await("home row of type " + type, () -> {
            RecyclerView list = homeList(main);
            int k = n;
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (list.getAdapter().getItemViewType(i) == type && k-- == 0) {
                    RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                    if (holder == null) {
                        list.scrollToPosition(i);
                        return false;
                    }
                    row[0] = holder.itemView;
                    return true;
                }
            }
            return false;
        }, 10000);
        return row[0];
    }

    /** The next activity the app started, without launching it. */
    static Intent nextStarted() throws Exception {
        final Intent[] next = new Intent[1];
        AppDriver.await("a started activity",
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    static String startedClass() throws Exception {
        return nextStarted().getComponent().getClassName();
    }

    static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }
}
