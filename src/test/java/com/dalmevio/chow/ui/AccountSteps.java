package com.dalmevio.chow.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Telephony;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.util.DeviceUuidFactory;

import de.devland.esperandro.Esperandro;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Steps shared by the account tests: server look-ups, the SMS the gateway stand-in sent, screens. */
public final class AccountSteps {
    private AccountSteps() {
    }

    static String get(String pathAndQuery) throws Exception {
        URL url = new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/" + pathAndQuery);
        HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }

    /** Whether any query string the backend received holds that text. */
    static boolean queried(String text) throws Exception {
        return get("debug/queries").contains(text);
    }

    static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    static String deviceId() {
        return new DeviceUuidFactory(RuntimeEnvironment.getApplication()).getDeviceUuid();
    }

    static JSONObject deviceState() throws Exception {
        return JSON.parseObject(get("debug/state?c_u=" + enc(deviceId())));
    }

    /** The stored account record on the server, or null. */
    static JSONObject serverAccount(String phone) throws Exception {
        return JSON.parseObject(get("debug/account?account=" + phone)).getJSONObject("data");
    }

    public static JSONArray sms(String phone) throws Exception {
        return JSON.parseObject(get("debug/sms?account=" + phone)).getJSONArray("data");
    }

    /** Waits for the next text the SMS gateway stand-in sends to the phone and returns it. */
    public static JSONObject awaitSms(String phone, int before) throws Exception {
        AppDriver.await("an SMS to " + phone, () -> sms(phone).size() > before, 15000);
        JSONArray all = sms(phone);
        return all.getJSONObject(all.size() - 1);
    }

    static AccountSharePreference prefs() {
        return Esperandro.getPreferences(AccountSharePreference.class, RuntimeEnvironment.getApplication());
    }

    /** Logs the phone in on this device as a password login would, without the login screen. */
    static void loggedIn(String phone, String password) throws Exception {
        String c = get("customer/login?c_v=1.0&c_u=" + enc(deviceId()) + "&account=" + phone + "&password=" + password);
        JSONObject info = JSON.parseObject(c).getJSONObject("data").getJSONObject("account_info");
        UrlManager.cleanUpToken();
        prefs().account(phone);
        prefs().user_name(info.getString("user_name"));
        prefs().user_gender(info.getString("user_gender"));
    }

    static Activity follow(long millis) throws Exception {
        return AppDriver.follow(millis);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return AppDriver.launch(type, intent);
    }

    static NewMainEntryActivity mainScreen() throws Exception {
        AppDriver.appInFront();
        NewMainEntryActivity main = open(NewMainEntryActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewMainEntryActivity.class));
        main.findViewById(R.id.me).performClick();
        return main;
    }

    /** The captcha the server drew for this device, once the login screen has loaded it (it may load twice). */
    public static String captcha() throws Exception {
        final String[] last = {null};
        final long[] since = {0};
        AppDriver.await("a settled captcha", () -> {
            String now = deviceState().getString("captcha");
            if (now == null || !now.equals(last[0])) {
                last[0] = now;
                since[0] = System.currentTimeMillis();
                return false;
            }
            return System.currentTimeMillis() - since[0] > 1500;
        }, 20000);
        return last[0];
    }

    /** Main screen → drawer avatar → profile → edit profile. */
    static EditAccountInfoActivity editProfileScreen() throws Exception {
        mainScreen().findViewById(R.id.profile_image).performClick();
        Activity profile = follow(5000);
        profile.findViewById(R.id.btn_edit_info).performClick();
        return (EditAccountInfoActivity) follow(5000);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void menu(Activity a, int id) {
        a.onOptionsItemSelected(new RoboMenuItem(id));
    }

    static void confirmDialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.findViewById(R.id.confirm_rl).performClick();
    }

    static void awaitToast(String part) throws Exception {
        AppDriver.await("a toast with " + part, () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(part), 15000);
    }

    /** Delivers an incoming SMS as the telephony system does (a GSM deliver PDU, UCS-2 text). */
    public static void receiveSms(String text) throws Exception {
        byte[] ud = text.getBytes(StandardCharsets.UTF_16BE);
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(new byte[]{0x00, 0x04, 0x08, (byte) 0x81, 0x01, (byte) 0x96, 0x00, 0x00, 0x00, 0x08,
                0x62, 0x21, (byte) 0x81, 0x11, 0x00, 0x00, 0x00, (byte) ud.length});
        pdu.write(ud);
        Intent sms = new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        sms.putExtra("pdus", new Object[]{pdu.toByteArray()});
        sms.putExtra("format", "3gpp");
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(sms, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
