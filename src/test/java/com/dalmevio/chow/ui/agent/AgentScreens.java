package com.dalmevio.chow.ui.agent;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;

import de.devland.esperandro.Esperandro;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Test helpers for the agent screens. */
final class AgentScreens {
    private AgentScreens() {
    }

    /** Signs in the way the app records a sign-in: an account in the account preferences. */
    static void signIn() {
        // Again while a worker thread of the running app cached the signed-out state in between.
        do {
            UrlManager.cleanUpToken();
            Esperandro.getPreferences(AccountSharePreference.class, RuntimeEnvironment.getApplication()).account("13900001111");
        } while (!UrlManager.checkToken());
    }

    /** The shown TextView whose text is exactly text, or null. */
    static TextView text(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static TextView awaitText(final Activity a, final String text) throws Exception {
        AppDriver.await("\"" + text + "\" on " + a.getClass().getSimpleName(),
                () -> text(a.getWindow().getDecorView(), text) != null, 10000);
        return text(a.getWindow().getDecorView(), text);
    }

    /** Clicks the view or its nearest ancestor that takes clicks. */
    static void click(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The nearest ancestor of v holding a view with this id, and that view. */
    static View near(View v, int id) {
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    /** Waits for a newly shown dialog and taps its confirm button. */
    static void confirm(final AlertDialog before) throws Exception {
        AppDriver.await("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().isShowing(), 10000);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        click(d.findViewById(R.id.confirm));
        AppDriver.idle(200);
    }

    /** Waits for a shown dialog saying text and taps its confirm button. */
    static void confirm(final String text) throws Exception {
        AppDriver.await("a dialog saying " + text, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), text) != null, 10000);
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.confirm));
        AppDriver.idle(200);
    }

    /** This device's live state on the stand-in server. */
    static String serverState() throws Exception {
        java.lang.reflect.Field f = UrlManager.class.getDeclaredField("udid");
        f.setAccessible(true);
        URL url = new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/debug/state?c_u=" + f.get(null));
        try (InputStream in = url.openConnection(java.net.Proxy.NO_PROXY).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
