package com.dalmevio.chow.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.im.db.EALLChatEntity;
import com.dalmevio.chow.im.db.EALLConversationEntity;
import com.dalmevio.chow.im.service.IMMainService;
import com.dalmevio.chow.im.ui.activity.EALLChatActivity;
import com.dalmevio.chow.im.ui.entity.TextEntity;
import com.dalmevio.chow.im.utils.EALLMessageMaker;
import com.dalmevio.chow.im.utils.EALLMessageParser;
import com.dalmevio.chow.im.xmpp.XmppBuddies;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.NewMainEntryActivity;
import com.dalmevio.chow.ui.WelcomeActivity;

import de.devland.esperandro.Esperandro;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<IMMainService> service;
    private XMPPConnection peer;

    @Before
    public void setUp() {
        AppDriver.appInFront();
    }

    @After
    public void tearDown() {
        if (peer != null) {
            peer.disconnect();
        }
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void twoAccountsExchangeMessagesThroughProsody() throws Exception {
        NewMainEntryActivity main = startToMainScreen();
        await("the app's chat login", XmppBuddies::isConnected);
        String me = Esperandro.getPreferences(AccountSharePreference.class, app).IMCurrentAccount();
        assertFalse(me.isEmpty());

        // A second account from the backend writes to the app's account from another client.
        JSONObject other = JSON.parseObject(get("customer/activate")).getJSONObject("data");
        String them = other.getString("jid").split("@")[0];
        peer = login(them, other.getString("password"));
        PacketCollector inbox = peer.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        Message hello = new Message(me + "@" + config().getString("xmpp_url"), Message.Type.chat);
        hello.setBody(EALLMessageMaker.MakeUpTextBody(app, "你好，房子还在吗", "", "", ""));
        peer.sendPacket(hello);

        // The app's ChatPacketListener stores it and counts it unread; the chat tab lists it.
        await("the stored message", () -> unread(me, them) == 1);
        main.chatCheckBox.setChecked(true);
        await("the conversation row", () -> conversations(main) != null && conversations(main).getCount() > 0
                && AppDriver.visibleTexts(main).contains("你好，房子还在吗"));
        ListView list = conversations(main);

        // The user opens the conversation and answers through the chat screen.
        list.performItemClick(list.getChildAt(0), 0, 0);
        final Activity chat = AppDriver.follow(5000);
        assertTrue(chat instanceof EALLChatActivity);
        await("the history", () -> AppDriver.visibleTexts(chat).contains("你好，房子还在吗"));
        assertEquals(0, unread(me, them));
        ((EditText) chat.findViewById(R.id.et_content)).setText("在的，欢迎看房");
        chat.findViewById(R.id.btn_send).performClick();
        final Message[] reply = new Message[1];
        await("the reply at the other client", () -> (reply[0] = (Message) inbox.pollResult()) != null);
        TextEntity text = (TextEntity) new EALLMessageParser(reply[0].getBody()).MessageAllocator(0);
        assertEquals("在的，欢迎看房", text.getText());
        await("the sent state", () -> {
            List<EALLChatEntity> sent = EALLChatEntity.find(EALLChatEntity.class, "target=? and me=?", them, me);
            return sent.size() == 2 && sent.stream().anyMatch(e -> e.getStatus() == 1);
        });
    }

    private NewMainEntryActivity startToMainScreen() throws Exception {
        AppDriver.launch(WelcomeActivity.class);
        final Activity splash = AppDriver.follow(20000);
        ((ViewPager) splash.findViewById(R.id.back_viewpager)).setCurrentItem(2);
        AppDriver.await("the last splash page", () -> splash.findViewById(R.id.btn_splash_use) != null, 5000);
        splash.findViewById(R.id.btn_splash_use).performClick();
        return (NewMainEntryActivity) AppDriver.follow(5000);
    }

    private static ListView conversations(Activity main) {
        return (ListView) main.findViewById(R.id.smlv_conversation);
    }

    private int unread(String me, String them) {
        List<EALLConversationEntity> c = EALLConversationEntity.find(EALLConversationEntity.class, "target=? and me=?", them, me);
        return c.isEmpty() ? -1 : c.get(0).getCount();
    }

    /** Waits while handing the service intents the app starts to IMMainService, as the system would. */
    private void await(String what, java.util.concurrent.Callable<Boolean> condition) throws Exception {
        AppDriver.await(what, () -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                if (next.getComponent() != null && IMMainService.class.getName().equals(next.getComponent().getClassName())) {
                    if (service == null) {
                        service = Robolectric.buildService(IMMainService.class, next).create();
                    }
                    service.withIntent(next).startCommand(0, 1);
                }
            }
            return condition.call();
        }, 30000);
    }

    private static XMPPConnection login(String user, String password) throws Exception {
        JSONObject chat = config();
        ConnectionConfiguration config = new ConnectionConfiguration("127.0.0.1", chat.getIntValue("xmpp_port"), chat.getString("xmpp_url"));
        config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
        XMPPConnection conn = new XMPPConnection(config);
        conn.connect();
        conn.login(user, password, "peer");
        return conn;
    }

    /** The chat host and port the backend hands the app. */
    private static JSONObject config() throws Exception {
        return JSON.parseObject(get("api/app.json"));
    }

    private static String get(String path) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
