package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.im.ChatTest;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.im.service.IMMainService;
import com.dalmevio.chow.im.ui.activity.EALLChatActivity;
import com.dalmevio.chow.im.ui.entity.TextEntity;
import com.dalmevio.chow.im.utils.EALLMessageParser;
import com.dalmevio.chow.im.xmpp.XmppBuddies;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.chow.util.DeviceUuidFactory;
import com.solok.datetime.WheelView;
import com.zcw.togglebutton.ToggleButton;

import de.devland.esperandro.Esperandro;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.jivesoftware.smack.PacketCollector;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.MessageTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/** Settings, do-not-disturb, about, feedback, sharing, notifications, blacklist, web pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    static final String BASE = "http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/";
    private ServiceController<IMMainService> chatService;

    @Before
    public void setUp() {
        AppDriver.appInFront();
    }

    /** Leaves no account, cached preferences or inbox behind for the next test's fresh app. */
    @After
    public void tearDown() throws Exception {
        if (chatService != null) {
            chatService.destroy();
        }
        UrlManager.cleanUpToken();
        for (Class<?> type : new Class<?>[] {Esperandro.class, com.dalmevio.chow.ui.fragment.NotificationFragment.class}) {
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Test
    public void drawerSettingOpensSettingsWhoseEntriesWork() throws Exception {
        Activity set = settings();
        assertEquals(NoDisturbActivity.class.getName(), click(set, R.id.tv_no_disturb).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), click(set, R.id.tv_about).getComponent().getClassName());
        assertEquals(BlacklistActivity.class.getName(), click(set, R.id.tv_blacklist).getComponent().getClassName());
        assertHelpdeskChat(click(set, R.id.tv_feedback));
        set.findViewById(R.id.tv_evaluate).performClick();
        assertEquals(set.getString(R.string.no_market), ShadowToast.getTextOfLatestToast());
        assertEquals(5, shareGrid(set).getAdapter().getCount());
    }

    @Test
    public void noDisturbWindowIsStoredAndReadBack() throws Exception {
        Activity set = settings();
        set.findViewById(R.id.tv_no_disturb).performClick();
        NoDisturbActivity nd = (NoDisturbActivity) AppDriver.follow(5000);
        DefaultSharePrefrence prefs = Esperandro.getPreferences(DefaultSharePrefrence.class, nd);
        // The start sets the default window.
        assertTrue(AppDriver.visibleTexts(nd).contains("23:00-08:00"));
        ToggleButton toggle = (ToggleButton) nd.findViewById(R.id.tb_no_disturb);
        toggle.performClick();
        assertEquals("", prefs.no_disturb());
        toggle.performClick();
        assertEquals("23:00-08:00", prefs.no_disturb());
        nd.findViewById(R.id.no_disturb_rl).performClick();
        ((WheelView) nd.findViewById(R.id.wv_start)).setCurrentItem(22);
        ((WheelView) nd.findViewById(R.id.wv_end)).setCurrentItem(7);
        nd.findViewById(R.id.btn_confirm).performClick();
        assertEquals("22:00-07:00", prefs.no_disturb());
        set.findViewById(R.id.tv_no_disturb).performClick();
        NoDisturbActivity again = (NoDisturbActivity) AppDriver.follow(5000);
        assertTrue(AppDriver.visibleTexts(again).contains("22:00-07:00"));
    }

    @Test
    public void aboutShowsSystemInfoAndLinks() throws Exception {
        settings().findViewById(R.id.tv_about).performClick();
        final Activity about = AppDriver.follow(5000);
        AppDriver.await("system info", () -> AppDriver.visibleTexts(about).contains("4008001234"), 10000);
        assertTrue(AppDriver.visibleTexts(about).contains("www.chow.example"));
        drain();
        about.findViewById(R.id.tv_about_url).performClick();
        Intent web = next();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.chow.example", web.getDataString());
        about.findViewById(R.id.tv_about_service).performClick();
        clickDialogButton(about.getString(R.string.new_login_now_call_up));
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }

    @Test
    public void feedbackOpensHelpdeskChat() throws Exception {
        // The help desk is signed in on its own client with its account (stubs/server/data/helpdesk.json).
        XMPPConnection desk = ChatTest.login("helpdesk_user", "helpdesk8001");
        PacketCollector received = desk.createPacketCollector(new MessageTypeFilter(Message.Type.chat));
        Activity suggestion = fromDrawer(main(), R.id.tv_feedback);
        assertTrue(suggestion instanceof SuggestionActivity);
        Intent open = next();
        assertHelpdeskChat(open);
        assertTrue(suggestion.isFinishing());
        // The feedback written in that chat reaches the help desk.
        AppDriver.await("the app's chat login", () -> (chatService = ChatTest.serve(chatService)) != null && XmppBuddies.isConnected(), 30000);
        EALLChatActivity chat = AppDriver.launch(EALLChatActivity.class, open);
        ((EditText) chat.findViewById(R.id.et_content)).setText("搜索结果能按地铁线筛选吗");
        chat.findViewById(R.id.btn_send).performClick();
        final Message[] feedback = new Message[1];
        AppDriver.await("the feedback at the help desk", () -> (chatService = ChatTest.serve(chatService)) != null
                && (feedback[0] = (Message) received.pollResult()) != null, 30000);
        desk.disconnect();
        assertEquals("搜索结果能按地铁线筛选吗", ((TextEntity) new EALLMessageParser(feedback[0].getBody()).MessageAllocator(0)).getText());
    }

    @Test
    public void sharingWithoutTheAppsShowsTheCodesMessagesAndSmsUsesTheSystem() throws Exception {
        Activity set = settings();
        GridView grid = shareGrid(set);
        grid.performItemClick(null, 0, 0);
        assertEquals(set.getString(R.string.share_weixin_not_install), ShadowToast.getTextOfLatestToast());
        grid = shareGrid(set);
        grid.performItemClick(null, 2, 2);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(set.getString(R.string.share_fail)));
        grid = shareGrid(set);
        grid.performItemClick(null, 4, 4);
        Intent sms = next();
        assertTrue(sms.getStringExtra("sms_body").length() > 0);
    }

    @Test
    public void notificationsListLoadMoreAndItemActions() throws Exception {
        login();
        final NewMainEntryActivity main = main();
        main.findViewById(R.id.chat).performClick();
        AppDriver.await("the chat tab", () -> main.findViewById(R.id.rl_notification) != null, 5000);
        main.findViewById(R.id.rl_notification).performClick();
        final NotificationActivity inbox = (NotificationActivity) AppDriver.follow(5000);
        final ListView list = (ListView) inbox.findViewById(R.id.pull_refresh_list);
        AppDriver.await("the first page", () -> list.getAdapter() != null && list.getAdapter().getCount() > 20, 10000);
        com.dalmevio.chow.ui.fragment.NotificationFragment fragment = com.dalmevio.chow.ui.fragment.NotificationFragment.getInstance();
        fragment.onScroll(list, 0, list.getAdapter().getCount(), list.getAdapter().getCount());
        fragment.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        final android.widget.ListAdapter items = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals(20, items.getCount());
        // The times read back in their year: the appointment's visit and creation, a house change's date.
        View appointment = items.getView(1, null, list);
        assertTrue(((TextView) appointment.findViewById(R.id.app_date)).getText().toString().startsWith("2025-12-"));
        assertTrue(((TextView) appointment.findViewById(R.id.create_time)).getText().toString().startsWith("2025-12-"));
        assertTrue(((TextView) items.getView(2, null, list).findViewById(R.id.hv_create_time)).getText().toString().startsWith("2025-12-"));
        AppDriver.await("the next page", () -> items.getCount() == 25, 10000);
        // A house change leads to the house.
        drain();
        items.getView(2, null, list).performClick();
        assertEquals(HouseBuyDetailActivity.class.getName(), next().getComponent().getClassName());
        // A visit's comment button (action 102) passes the blacklist gate and opens the comment screen.
        View visit = items.getView(0, null, list);
        drain();
        visit.findViewById(R.id.hv_agent_comment).performClick();
        AppDriver.await("the comment screen", () -> peek() != null, 10000);
        assertEquals(AgentCommentActivity.class.getName(), next().getComponent().getClassName());
        // Accepting an appointment (action 2) passes the gate, opens the address and, once confirmed, accepts.
        items.getView(1, null, list).findViewById(R.id.app_accept).performClick();
        final String accept = inbox.getString(R.string.accept_appoint);
        AppDriver.await("the confirmation", () -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), accept) != null, 10000);
        clickDialogButton(accept);
        AppDriver.await("accepted", () -> http("debug/state?c_u=" + cu()).contains("\"8001\":1"), 10000);
    }

    @Test
    public void blacklistListsBlockedAgentsAndBlockedAgentCannotBeCalled() throws Exception {
        login();
        http("customer/setBlocked?agent_uid=5002&blocked=1&c_u=" + cu());
        Activity set = settings();
        set.findViewById(R.id.tv_blacklist).performClick();
        final BlacklistActivity blacklist = (BlacklistActivity) AppDriver.follow(5000);
        AppDriver.await("the blocked agent", () -> AppDriver.visibleTexts(blacklist).contains("李婷"), 10000);
        // Calling goes through the gate: it first offers to unblock; the server refuses a call meanwhile.
        blacklist.call("李婷", "5002");
        assertTrue(http("customer/anonymousCall?id=5002&type=customer_agent&c_u=" + cu()).contains("\"code\":-1"));
        clickDialogButton(blacklist.getString(R.string.remove));
        AppDriver.await("unblocked", () -> !http("debug/state?c_u=" + cu()).contains("5002"), 10000);
        AppDriver.await("the list refreshed", () -> !AppDriver.visibleTexts(blacklist).contains("李婷"), 10000);
        // Once unblocked, the call goes on.
        clickDialogButton(blacklist.getString(R.string.dialog_hide_call_btn));
        AppDriver.await("the call", () -> http("debug/state?c_u=" + cu()).contains("\"calls\":[{\"id\":\"5002\""), 10000);
    }

    @Test
    public void calculatorTileLoadsTheServersCalculatorPage() throws Exception {
        final NewMainEntryActivity main = main();
        AppDriver.await("the calculator tile", () -> main.findViewById(R.id.ll_calculator) != null, 10000);
        main.findViewById(R.id.ll_calculator).performClick();
        final WebViewActivity web = (WebViewActivity) AppDriver.follow(5000);
        final android.webkit.WebView view = (android.webkit.WebView) web.findViewById(R.id.cal_webView);
        AppDriver.await("the calculator page", () -> (BASE + "wap/calculator.html").equals(shadowOf(view).getLastLoadedUrl()), 10000);
    }

    @Test
    public void homeBannerOpensTheActivityPageAndItsDetailsCanBeShared() throws Exception {
        final NewMainEntryActivity main = main();
        AppDriver.await("the banner", () -> main.findViewById(R.id.layout_ad_search) != null, 10000);
        main.findViewById(R.id.layout_ad_search).performClick();
        final ActiviteDetailsPageActivity page = (ActiviteDetailsPageActivity) AppDriver.follow(5000);
        android.webkit.WebView view = (android.webkit.WebView) field(page, "webView");
        assertEquals(ActiviteDetailsPageActivity.ADVERT_URL, shadowOf(view).getLastLoadedUrl());
        AppDriver.await("the menu", () -> field(page, "shareMenuItem") != null, 5000);
        android.view.MenuItem share = (android.view.MenuItem) field(page, "shareMenuItem");
        assertFalse(share.isVisible());
        // A tapped activity opens its detail page in the same view, which can be shared.
        ((android.webkit.WebViewClient) field(page, "webViewClient")).onPageStarted(view, BASE + "wap/activity/1.html", null);
        AppDriver.idle(200);
        assertTrue(share.isVisible());
        shadowOf(page).clickMenuItem(R.id.menu_acitivites_page_share);
        assertEquals(5, ((GridView) field(field(page, "bottomActionView"), "gridView")).getAdapter().getCount());
    }

    @Test
    public void unloginScreenLeadsToLogin() throws Exception {
        Activity unlogin = fromDrawer(main(), R.id.ll_register_or_login);
        assertTrue(unlogin instanceof UnLoginActivity);
        unlogin.findViewById(R.id.btn_unlogin_login).performClick();
        assertEquals(NewStyleLoginActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(unlogin.isFinishing());
    }

    // helpers

    /** The program's start: welcome, the splash pages of a first run, the main screen. */
    private static NewMainEntryActivity main() throws Exception {
        AppDriver.launch(WelcomeActivity.class);
        final Activity splash = AppDriver.follow(20000);
        if (splash instanceof SplashActivity) {
            ((android.support.v4.view.ViewPager) splash.findViewById(R.id.back_viewpager)).setCurrentItem(2);
            AppDriver.await("the last splash page", () -> splash.findViewById(R.id.btn_splash_use) != null, 5000);
            splash.findViewById(R.id.btn_splash_use).performClick();
        }
        NewMainEntryActivity main = (NewMainEntryActivity) AppDriver.follow(5000);
        AppDriver.idle(500);
        drain();
        return main;
    }

    private static Activity settings() throws Exception {
        Activity set = fromDrawer(main(), R.id.tv_setting);
        assertTrue(set instanceof SetActivity);
        return set;
    }

    private static Activity fromDrawer(NewMainEntryActivity main, int id) throws Exception {
        main.findViewById(R.id.me).performClick();
        main.findViewById(id).performClick();
        return AppDriver.follow(5000);
    }

    private static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    private static Intent click(Activity a, int id) {
        drain();
        a.findViewById(id).performClick();
        return next();
    }

    private static Intent next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a started activity", i);
        return i;
    }

    private static Intent peek() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    private static void assertHelpdeskChat(Intent chat) {
        assertEquals(EALLChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("helpdesk_user", ((UserEntity) chat.getSerializableExtra("user_entity")).getTarget());
    }

    private static GridView shareGrid(Activity set) throws Exception {
        set.findViewById(R.id.tv_share_app).performClick();
        AppDriver.idle(300);
        return (GridView) field(field(set, "shareDialogView"), "gridView");
    }

    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static void clickDialogButton(String text) throws Exception {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        View button = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("button " + text, button);
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        button.performClick();
        AppDriver.idle(200);
    }

    private static View findText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Stores the account as LoginControl does after a login. */
    private static void login() {
        UrlManager.cleanUpToken();
        AccountSharePreference account = Esperandro.getPreferences(AccountSharePreference.class, RuntimeEnvironment.getApplication());
        account.account("13800138000");
        account.user_name("张先生");
    }

    private static String cu() {
        return new DeviceUuidFactory(RuntimeEnvironment.getApplication()).getDeviceUuid();
    }

    private static String http(String path) throws Exception {
        try (InputStream in = new URL(BASE + path).openConnection(java.net.Proxy.NO_PROXY).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
