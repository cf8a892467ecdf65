package com.dalmevio.chow.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.net.Uri;
import android.provider.MediaStore;
import com.dalmevio.chow.im.ui.activity.EALLChatImagePreviewActivity;
import com.dalmevio.chow.im.ui.activity.EALLSendLocationActivity;
import com.dalmevio.chow.im.ui.activity.ShowLocationPageActivity;
import com.dalmevio.chow.im.ui.entity.HouseDetailEntity;
import com.dalmevio.chow.ui.AccountSteps;
import com.dalmevio.chow.ui.SellingJobsTest;
import com.dalmevio.chow.ui.fragment.HouseSaleGridFragment;
import java.io.File;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.im.db.EALLChatEntity;
import com.dalmevio.chow.im.db.EALLConversationEntity;
import com.dalmevio.chow.im.service.IMMainService;
import com.dalmevio.chow.im.service.IMSettingsManager;
import com.dalmevio.chow.im.ui.activity.EALLChatActivity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.ui.entity.AudioEntity;
import com.dalmevio.chow.im.ui.entity.ImageEntity;
import com.dalmevio.chow.im.ui.entity.ShareLocationEntity;
import com.dalmevio.chow.im.ui.entity.TextEntity;
import com.dalmevio.chow.im.utils.EALLMessageMaker;
import com.dalmevio.chow.im.utils.EALLMessageParser;
import com.dalmevio.chow.im.utils.KFExpressionUtil;
import com.dalmevio.chow.im.xmpp.XmppBuddies;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.chow.ui.NewMainEntryActivity;
import com.dalmevio.chow.ui.SplashActivity;
import com.dalmevio.chow.ui.WelcomeActivity;

import de.devland.esperandro.Esperandro;

import java.io.InputStream;
import java.lang.reflect.Field;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<IMMainService> service;
    private XMPPConnection peer;
    private String them;

    @Before
    public void setUp() throws Exception {
        AppDriver.appInFront();
        // A new process for each test, as on a device: the settings singleton would keep the last test's preferences.
        Field settings = IMSettingsManager.class.getDeclaredField("settingsManager");
        settings.setAccessible(true);
        settings.set(null, null);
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
        String me = chatWithPeer();
        PacketCollector inbox = peer.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        // The user has read the welcome message: nothing else is unread.
        await("the welcome message", () -> unread(me, "fumeilai") == 1);
        EALLConversationEntity welcome = EALLConversationEntity.find(EALLConversationEntity.class, "target=? and me=?", "fumeilai", me).get(0);
        welcome.setCount(0);
        welcome.save();
        say(me, "你好，房子还在吗");

        // The app's ChatPacketListener stores it and counts it unread; the chat tab lists it.
        await("the stored message", () -> unread(me, them) == 1);
        // Not on that chat: the service shows the chat notification.
        await("the chat notification", () -> notifications().getNotification(200) != null);
        // The user taps the notification of this first message from a new sender: the chat tab and the chat with
        // the sender open.
        Intent tap = shadowOf(notifications().getNotification(200).contentIntent).getSavedIntent();
        java.lang.reflect.Method onNewIntent = NewMainEntryActivity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(main, tap);
        final Activity chat = AppDriver.follow(5000);
        assertTrue(chat instanceof EALLChatActivity);
        assertEquals(them, ((UserEntity) chat.getIntent().getSerializableExtra("user_entity")).getTarget());
        await("the conversation row", () -> conversations(main) != null && conversations(main).getCount() > 0
                && AppDriver.visibleTexts(main).contains("你好，房子还在吗"));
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

    @Test
    public void loggedInUserChatsUnderTheAccountsOwnChatUser() throws Exception {
        NewMainEntryActivity main = startToMainScreen();
        await("the anonymous chat login", XmppBuddies::isConnected);
        // Drawer → login with the image code and the SMS code.
        main.findViewById(R.id.me).performClick();
        main.findViewById(R.id.tv_login_ekeonline).performClick();
        Activity login = AppDriver.follow(5000);
        AccountSteps.type(login, R.id.et_account, "13800000001");
        AccountSteps.type(login, R.id.et_image_code, AccountSteps.captcha());
        int before = AccountSteps.sms("13800000001").size();
        login.findViewById(R.id.btn_verify_code).performClick();
        AccountSteps.receiveSms(AccountSteps.awaitSms("13800000001", before).getString("text"));
        assertTrue(AppDriver.follow(15000) instanceof NewMainEntryActivity);
        String me = Esperandro.getPreferences(AccountSharePreference.class, app).IMCurrentAccount();
        assertEquals("u1001", me);
        // The service signs in again as u1001, which the other client reaches.
        JSONObject other = JSON.parseObject(get("customer/activate")).getJSONObject("data");
        them = other.getString("jid").split("@")[0];
        peer = login(them, other.getString("password"));
        say(me, "登录后还能收到吗");
        await("the message to the account's chat user", () -> unread(me, them) == 1);
    }

    @Test
    public void noDisturbDropsQuietHoursSilenceAndPushesNotify() throws Exception {
        startToMainScreen();
        String me = chatWithPeer();
        // A range holding the current hour (the app compares whole hours).
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        Esperandro.getPreferences(DefaultSharePrefrence.class, app).no_disturb(hour + ":00-" + (hour + 2) % 24 + ":00");
        say(me, "第一条");
        await("the first message", () -> unread(me, them) == 1);
        await("the notice handed to the service", () -> shadowOf(app).peekNextStartedService() == null);
        AppDriver.idle(1000);
        assertNull(notifications().getNotification(200));

        Esperandro.getPreferences(DefaultSharePrefrence.class, app).no_disturb("");
        app.getSharedPreferences("im_settings", 0).edit().putInt("quiet_time_start_hour", 0).putInt("quiet_time_start_minute", 0)
                .putInt("quiet_time_stop_hour", 23).putInt("quiet_time_stop_minute", 59).commit();
        say(me, "第二条");
        await("the second notification", () -> unread(me, them) == 2 && notifications().getNotification(200) != null);
        assertEquals(Notification.DEFAULT_LIGHTS, notifications().getNotification(200).defaults);

        // A server push (type 9) is only notified, under its own id, and never stored.
        Message push = new Message(me + "@" + config().getString("xmpp_url"), Message.Type.chat);
        push.setBody("{\"type\":9,\"content\":{\"text\":\"您关注的房源降价了\",\"subtype\":\"1\"},\"addition_badge\":1}");
        peer.sendPacket(push);
        await("the push notification", () -> notifications().getNotification(300) != null);
        assertEquals(2, EALLChatEntity.find(EALLChatEntity.class, "target=?", them).size());
    }

    @Test
    public void swipeDeletesAConversation() throws Exception {
        final NewMainEntryActivity main = startToMainScreen();
        AccountSharePreference account = Esperandro.getPreferences(AccountSharePreference.class, app);
        AppDriver.await("the chat account and its welcome", () -> !account.IMCurrentAccount().isEmpty()
                && !EALLConversationEntity.find(EALLConversationEntity.class, "target=?", "fumeilai").isEmpty(), 20000);
        main.chatCheckBox.setChecked(true);
        AppDriver.await("the welcome row", () -> conversations(main) != null && AppDriver.visibleTexts(main).contains("示例房产支持团队"), 10000);
        // A conversation the chat service stored, announced as the service does.
        String me = EALLConversationEntity.find(EALLConversationEntity.class, "target=?", "fumeilai").get(0).getMe();
        new EALLConversationEntity("agent7", me, "" + System.currentTimeMillis(), "明天看房", 1, 2).save();
        app.sendBroadcast(new Intent("com.dalmevio.chow.action.MESSAGE_RECEIVED"));
        AppDriver.await("the conversation row", () -> AppDriver.visibleTexts(main).contains("明天看房"), 10000);

        ListView list = conversations(main);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        float y = row.getTop() + row.getHeight() / 2f, x = list.getWidth() - 20;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x - 40 * i, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x - 400, y, 0));
        AppDriver.idle(500);
        ((ViewGroup) row.getChildAt(row.getChildCount() - 1)).getChildAt(0).performClick();

        AppDriver.await("the conversation deleted", () -> EALLConversationEntity.find(EALLConversationEntity.class, "target=?", "agent7").isEmpty(), 10000);
        AppDriver.await("the row gone", () -> !AppDriver.visibleTexts(main).contains("明天看房"), 10000);
    }

    @Test
    public void sendWhileDisconnectedIsStoredAsFailedAndAsksToConnect() throws Exception {
        Intent open = new Intent(app, EALLChatActivity.class).putExtra("user_entity", new UserEntity("agent1", "经纪人", "", "", 0, 0));
        final EALLChatActivity chat = AppDriver.launch(EALLChatActivity.class, open);
        ((EditText) chat.findViewById(R.id.et_content)).setText("还在吗");
        chat.findViewById(R.id.btn_send).performClick();
        AppDriver.await("the failed message", () -> EALLChatEntity.find(EALLChatEntity.class, "target=?", "agent1").size() == 1, 10000);
        assertEquals(-2, EALLChatEntity.find(EALLChatEntity.class, "target=?", "agent1").get(0).getStatus());
        Intent connect = shadowOf(app).getNextStartedService();
        assertEquals("com.dalmevio.chow.action.CONNECT", connect.getAction());
        // A location too.
        chat.findViewById(R.id.btn_more).performClick();
        chat.findViewById(R.id.tv_more_location).performClick();
        shadowOf(chat).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("name", "国贸").putExtra("address", "建国门外大街1号"));
        AppDriver.await("the failed location", () -> EALLChatEntity.find(EALLChatEntity.class, "target=?", "agent1").size() == 2, 10000);
        assertEquals(2, EALLChatEntity.find(EALLChatEntity.class, "target=? and status=?", "agent1", "-2").size());
        assertEquals("com.dalmevio.chow.action.CONNECT", shadowOf(app).getNextStartedService().getAction());
    }

    @Test
    public void aFaceFromThePanelIsShownAsThatFace() throws Exception {
        Intent open = new Intent(app, EALLChatActivity.class).putExtra("user_entity", new UserEntity("agent1", "经纪人", "", "", 0, 0));
        final EALLChatActivity chat = AppDriver.launch(EALLChatActivity.class, open);
        chat.findViewById(R.id.btn_face).performClick();
        final ViewPager faces = (ViewPager) chat.findViewById(R.id.vp_face);
        AppDriver.await("the face pages", () -> faces.getChildCount() > 0, 5000);
        GridView firstPage = (GridView) faces.getChildAt(0);
        firstPage.performItemClick(null, 6, 6);
        // The conversation list draws a face from the code its text maps to.
        assertEquals("chow_f007", KFExpressionUtil.CNtoFace(((EditText) chat.findViewById(R.id.et_content)).getText().toString()));
    }

    @Test
    public void messageJsonMadeIsReadBack() {
        EALLMessageParser text = new EALLMessageParser(EALLMessageMaker.MakeUpTextBody(app, "三室两厅\"南北通透\"", "e", "u", "h"));
        assertEquals(0, text.getMessageType());
        assertEquals("三室两厅\"南北通透\"", ((TextEntity) text.MessageAllocator(0)).getText());
        EALLMessageParser image = new EALLMessageParser(EALLMessageMaker.MakeUpImageBody(app, "http://img/a.jpg", 640, 480, "", "", ""));
        ImageEntity img = (ImageEntity) image.MessageAllocator(image.getMessageType());
        assertEquals("http://img/a.jpg " + 640 + "x" + 480, img.getUrl() + " " + img.getWidth() + "x" + img.getHeight());
        EALLMessageParser audio = new EALLMessageParser(EALLMessageMaker.MakeUpAudioBody(app, "http://f/v_3.amr", 3, "", "", ""));
        assertEquals(3, ((AudioEntity) audio.MessageAllocator(audio.getMessageType())).getLength());
        EALLMessageParser where = new EALLMessageParser(EALLMessageMaker.MakeUpShareLocationBody(app, "国贸", "建国门外大街1号", 39.9, 116.46, "", "", ""));
        ShareLocationEntity loc = (ShareLocationEntity) where.MessageAllocator(where.getMessageType());
        assertEquals("国贸 建国门外大街1号 39.9", loc.getName() + " " + loc.getAddress() + " " + loc.getLat());
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void cameraPhotoIsPreviewedUploadedAndSent() throws Exception {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // The device's media store, which indexes the camera's output file when the capture starts.
        Robolectric.buildContentProvider(MediaStoreIndex.class).create(MediaStore.AUTHORITY);
        EALLChatActivity chat = openChat(startToMainScreen());
        PacketCollector inbox = peer.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        chat.findViewById(R.id.btn_more).performClick();
        chat.findViewById(R.id.tv_more_camera).performClick();
        Intent open = shadowOf(app).peekNextStartedActivity();
        EALLChatImagePreviewActivity preview = (EALLChatImagePreviewActivity) AppDriver.follow(5000);
        // The system camera writes the photo where the preview asked.
        Intent camera = shadowOf(app).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        java.awt.image.BufferedImage photo = new java.awt.image.BufferedImage(800, 600, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(photo, "jpg", new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(preview).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.image_preview).getVisibility());
        // The photo is decoded and shown (the start command's graphics mode decodes real files).
        final android.widget.ImageView shown = (android.widget.ImageView) preview.findViewById(R.id.image_preview);
        await("the decoded photo", () -> shown.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && ((android.graphics.drawable.BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(1, 1) == android.graphics.Color.BLACK);
        shadowOf(preview).clickMenuItem(R.id.action_send);
        assertTrue(preview.isFinishing());
        shadowOf(chat).receiveResult(open, Activity.RESULT_OK, shadowOf(preview).getResultIntent());

        ImageEntity image = (ImageEntity) received(inbox, 3);
        assertTrue(image.getUrl(), image.getUrl().contains("/chatfiles/"));
        assertTrue(get(image.getUrl().substring(image.getUrl().indexOf("chatfiles/"))).length() > 0);
        await("the sent image", () -> sent(3) == 1);
    }

    @Test
    public void voiceAndLocationAreSent() throws Exception {
        EALLChatActivity chat = openChat(startToMainScreen());
        PacketCollector inbox = peer.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        // Voice: hold the record button for a second; the microphone's .amr goes where the recorder writes.
        chat.findViewById(R.id.btn_voice).performClick();
        View record = chat.findViewById(R.id.btn_record);
        AppDriver.await("the record button", () -> record.getWidth() > 1, 5000);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Field path = EALLChatActivity.class.getDeclaredField("recordPath");
        path.setAccessible(true);
        java.nio.file.Files.write(new File((String) path.get(chat)).toPath(), "#!AMR\n0123456789".getBytes(StandardCharsets.US_ASCII));
        Thread.sleep(1200);
        record.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        AudioEntity voice = (AudioEntity) received(inbox, 4);
        assertTrue(voice.getUrl(), voice.getUrl().contains("/chatfiles/") && voice.getUrl().endsWith("_1.amr"));
        assertEquals(1, voice.getLength());
        assertTrue(get(voice.getUrl().substring(voice.getUrl().indexOf("chatfiles/"))).startsWith("#!AMR"));

        // Location: the picker shows the places near the map centre and returns the first.
        chat.findViewById(R.id.btn_more).performClick();
        chat.findViewById(R.id.tv_more_location).performClick();
        Intent open = shadowOf(app).peekNextStartedActivity();
        final EALLSendLocationActivity picker = (EALLSendLocationActivity) AppDriver.follow(5000);
        await("the nearby places", () -> picker.findViewById(R.id.loading_rl).getVisibility() == View.GONE);
        shadowOf(picker).clickMenuItem(R.id.action_send);
        shadowOf(chat).receiveResult(open, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ShareLocationEntity where = (ShareLocationEntity) received(inbox, 5);
        assertFalse(where.getName().isEmpty());
        // The sent location opens on the map.
        await("the location row", () -> sent(5) == 1 && AppDriver.visibleTexts(chat).contains(where.getName()));
        ListView list = (ListView) chat.findViewById(R.id.lv_chat);
        list.getAdapter().getView(list.getAdapter().getCount() - 2, null, list).findViewById(R.id.content_layout).performClick();
        assertEquals(ShowLocationPageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void houseCardFromMySaleListingGoesToItsAgent() throws Exception {
        NewMainEntryActivity main = startToMainScreen();
        await("the app's chat login", XmppBuddies::isConnected);
        // The listing's agent (im "a5001") is signed in on the other client.
        JSONObject agent = JSON.parseObject(get("debug/chatAccount?user=a5001")).getJSONObject("data");
        them = "a5001";
        peer = login(them, agent.getString("password"));
        PacketCollector inbox = peer.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        // The owner: drawer → 我的房源 → 我的出售 → 取消出售 on the listing the agent handles.
        SellingJobsTest.ownerLoggedIn();
        main.findViewById(R.id.me).performClick();
        HouseSaleGridFragment list = SellingJobsTest.saleList(SellingJobsTest.myHouses(main));
        SellingJobsTest.clickInRow(list, "7001", R.id.tv_not_real_prospection_cancle_sale);
        assertTrue(AppDriver.follow(5000) instanceof EALLChatActivity);
        HouseDetailEntity card = (HouseDetailEntity) received(inbox, 1);
        assertEquals("7001 王晓明: 你好,我要将望京花园 3室2厅1卫", card.getId() + " " + card.getText());
        await("the sent card", () -> sent(1) == 1);
    }

    @Test
    public void failedMessagesAreResentOrDeletedAndHistoryPages() throws Exception {
        NewMainEntryActivity main = startToMainScreen();
        String me = chatWithPeer();
        long t = System.currentTimeMillis() - 100000;
        for (int i = 0; i < 24; i++) {
            new EALLChatEntity(them, me, "" + (t + i), EALLMessageMaker.MakeUpTextBody(app, "旧消息" + i, "", "", ""), 0, -1, 0, 0).save();
        }
        // Two sends that failed while disconnected.
        new EALLChatEntity(them, me, "" + (t + 50), EALLMessageMaker.MakeUpTextBody(app, "重发这条", "", "", ""), 1, -2, 0, 0).save();
        new EALLChatEntity(them, me, "" + (t + 51), EALLMessageMaker.MakeUpTextBody(app, "删掉这条", "", "", ""), 1, -2, 0, 0).save();
        PacketCollector inbox = peer.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        EALLChatActivity chat = openChat(main);
        ListView list = (ListView) chat.findViewById(R.id.lv_chat);
        await("the first page", () -> chatRows(list) == 20);
        chat.onRefresh();
        await("the older page", () -> chatRows(list) == 27);

        failed(list, "删掉这条", R.id.delete);
        await("deleted", () -> EALLChatEntity.find(EALLChatEntity.class, "target=? and status=?", them, "-2").size() == 1);
        failed(list, "重发这条", R.id.resend);
        assertEquals("重发这条", ((TextEntity) received(inbox, 0)).getText());
        await("resent", () -> EALLChatEntity.find(EALLChatEntity.class, "target=? and status=?", them, "-2").isEmpty());
    }

    @Test
    public void voicePlayedToItsEndPlaysAgainOnTheNextTap() throws Exception {
        NewMainEntryActivity main = startToMainScreen();
        String me = chatWithPeer();
        String url = "http://127.0.0.1/chatfiles/v_2.amr";
        new EALLChatEntity(them, me, "" + (System.currentTimeMillis() - 100000), EALLMessageMaker.MakeUpAudioBody(app, url, 2, "", "", ""), 0, -1, 4, 2).save();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
        ListView list = (ListView) openChat(main).findViewById(R.id.lv_chat);
        final android.media.MediaPlayer[] player = new android.media.MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = player[0] == null ? p : player[0]);
        View voice = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(0, null, list).findViewById(R.id.content_layout);
        voice.performClick();
        await("played to the end", () -> player[0] != null && shadowOf(player[0]).getState() == ShadowMediaPlayer.State.PLAYBACK_COMPLETED);
        voice.performClick();
        AppDriver.idle(500);
        assertTrue(shadowOf(player[0]).getState().toString(), player[0].isPlaying());
    }

    /** Answers the media store's scan of a file with the file's own address. */
    static class MediaStoreIndex extends android.content.ContentProvider {
        @Override
        public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle out = new android.os.Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public android.database.Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, android.content.ContentValues values, String s, String[] a) {
            return 0;
        }
    }

    /** Taps the failure icon of the row with that text and picks the action in the dialog. */
    private static void failed(ListView list, String text, int action) throws Exception {
        android.widget.ListAdapter rows = list.getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            if (row != null && texts(row).contains(text)) {
                row.findViewById(R.id.failure).performClick();
                org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().findViewById(action).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static String texts(View v) {
        if (v instanceof android.widget.TextView) {
            return ((android.widget.TextView) v).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static int chatRows(ListView list) {
        return ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** The peer greets the app; the user opens that conversation from the chat tab. */
    private EALLChatActivity openChat(NewMainEntryActivity main) throws Exception {
        String me = them == null ? chatWithPeer() : Esperandro.getPreferences(AccountSharePreference.class, app).IMCurrentAccount();
        say(me, "你好");
        await("the greeting", () -> unread(me, them) >= 1);
        main.chatCheckBox.setChecked(true);
        await("the conversation row", () -> conversations(main) != null && AppDriver.visibleTexts(main).contains("你好"));
        ListView list = conversations(main);
        list.performItemClick(list.getChildAt(0), 0, 0);
        EALLChatActivity chat = (EALLChatActivity) AppDriver.follow(5000);
        await("the history", () -> chatRows((ListView) chat.findViewById(R.id.lv_chat)) > 0);
        return chat;
    }

    /** The next message the peer receives, which must be of that type. */
    private Object received(PacketCollector inbox, int type) throws Exception {
        final Message[] m = new Message[1];
        await("a message at the other client", () -> (m[0] = (Message) inbox.pollResult()) != null);
        EALLMessageParser parser = new EALLMessageParser(m[0].getBody());
        assertEquals(m[0].getBody(), type, parser.getMessageType());
        return parser.MessageAllocator(type);
    }

    /** How many messages of that type the app stored as sent (status 1) to the peer. */
    private int sent(int type) {
        return EALLChatEntity.find(EALLChatEntity.class, "target=? and status=1 and msg_type=?", them, "" + type).size();
    }

    /** Logs the app in through its main screen and a second backend account in as the peer; returns the app's account. */
    private String chatWithPeer() throws Exception {
        await("the app's chat login", XmppBuddies::isConnected);
        String me = Esperandro.getPreferences(AccountSharePreference.class, app).IMCurrentAccount();
        assertFalse(me.isEmpty());
        JSONObject other = JSON.parseObject(get("customer/activate")).getJSONObject("data");
        them = other.getString("jid").split("@")[0];
        peer = login(them, other.getString("password"));
        return me;
    }

    private void say(String me, String text) throws Exception {
        Message message = new Message(me + "@" + config().getString("xmpp_url"), Message.Type.chat);
        message.setBody(EALLMessageMaker.MakeUpTextBody(app, text, "", "", ""));
        peer.sendPacket(message);
    }

    private ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    private NewMainEntryActivity startToMainScreen() throws Exception {
        AppDriver.launch(WelcomeActivity.class);
        Activity next = AppDriver.follow(20000);
        while (!(next instanceof NewMainEntryActivity)) {
            if (next instanceof SplashActivity) {
                final Activity splash = next;
                ((ViewPager) splash.findViewById(R.id.back_viewpager)).setCurrentItem(2);
                AppDriver.await("the last splash page", () -> splash.findViewById(R.id.btn_splash_use) != null, 5000);
                splash.findViewById(R.id.btn_splash_use).performClick();
            }
            next = AppDriver.follow(20000);
        }
        // The user has turned 免打扰 off: the default range (23:00-08:00) would hold chat notifications back at night.
        Esperandro.getPreferences(DefaultSharePrefrence.class, app).no_disturb("");
        return (NewMainEntryActivity) next;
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
            service = serve(service);
            return condition.call();
        }, 30000);
    }

    /** Hands the service intents the app started to IMMainService (created by the first); returns the service. */
    public static ServiceController<IMMainService> serve(ServiceController<IMMainService> service) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (next.getComponent() != null && IMMainService.class.getName().equals(next.getComponent().getClassName())) {
                if (service == null) {
                    service = Robolectric.buildService(IMMainService.class, next).create();
                }
                service.withIntent(next).startCommand(0, 1);
            }
        }
        return service;
    }

    public static XMPPConnection login(String user, String password) throws Exception {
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
