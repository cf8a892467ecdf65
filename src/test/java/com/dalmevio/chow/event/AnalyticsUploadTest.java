package com.dalmevio.chow.event;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.EallApplication;
import com.dalmevio.chow.im.db.EventEntity;
import com.dalmevio.chow.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The screens' events are kept in the local store and uploaded to the analytics host at the next start. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsUploadTest {

    @Test
    public void screenEventsAreStoredAndUploadedAtTheNextStart() throws Exception {
        AppDriver.appInFront();
        AppDriver.launch(WelcomeActivity.class);
        AppDriver.await("the welcome screen's event in the local store",
                () -> EventEntity.find(EventEntity.class, "EVENTID = ?", "WelcomeActivity").size() > 0, 10000);
        int before = uploaded("WelcomeActivity");

        // What the application does when it starts again.
        EallApplication.getInstance().getMobclickAgent().init();
        AppDriver.await("the upload", () -> uploaded("WelcomeActivity") > before, 10000);
        AppDriver.await("the uploaded events leave the local store",
                () -> EventEntity.listAll(EventEntity.class).isEmpty(), 10000);
    }

    /** How many events with this id the analytics host has received. */
    private static int uploaded(String eventId) throws Exception {
        URL url = new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/debug/analytics");
        HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        String body;
        try (InputStream in = c.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int n = 0;
        for (Object o : JSON.parseArray(body)) {
            JSONObject entry = (JSONObject) o;
            if (!"ana.service.example".equals(entry.getString("host"))) continue;
            JSONArray events = entry.getJSONObject("data").getJSONArray("event");
            for (Object e : events) {
                if (eventId.equals(((JSONObject) e).getString("eventid"))) n++;
            }
        }
        return n;
    }
}
