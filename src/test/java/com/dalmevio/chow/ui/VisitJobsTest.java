package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.VistInfoEntity;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.DeviceUuidFactory;
import com.dalmevio.chow.util.FormatUtil;

import de.devland.esperandro.Esperandro;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** My visit records, the visit log of a house, appointments, visit bonuses. */
@RunWith(RobolectricTestRunner.class)
public class VisitJobsTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.appInFront();
        UrlManager.cleanUpToken();
        Esperandro.getPreferences(AccountSharePreference.class, RuntimeEnvironment.getApplication()).account("13900000003");
        server("debug/bindAccount?account=13900000003&c_u=" + deviceId());
    }

    @Test
    public void myVisitRecordsFromTheDrawerLeadToHousesStillToSee() throws Exception {
        NewMainEntryActivity main = AppDriver.launch(NewMainEntryActivity.class);
        main.findViewById(R.id.me).performClick();
        main.findViewById(R.id.tv_my_house_record).performClick();
        Activity records = AppDriver.follow(5000);
        assertTrue(records instanceof MyLookAtHomeActivity);
        awaitText(records, "王晓明");
        assertEquals(2, items(records));

        records.findViewById(R.id.tv_right).performClick();
        final Activity houses = AppDriver.follow(5000);
        assertTrue(houses instanceof MyLookAtHousesActivity);
        awaitText(houses, "陈志强");
        houses.findViewById(R.id.rb_right).performClick();
        awaitText(houses, "王晓明");
        assertFalse(AppDriver.visibleTexts(houses).contains("陈志强"));
    }

    @Test
    public void appointmentRowShowsItsWeekdayOnce() throws Exception {
        NewMainEntryActivity main = AppDriver.launch(NewMainEntryActivity.class);
        main.findViewById(R.id.me).performClick();
        main.findViewById(R.id.tv_my_house_record).performClick();
        AppDriver.follow(5000).findViewById(R.id.tv_right).performClick();
        Activity houses = AppDriver.follow(5000);
        awaitText(houses, "陈志强");
        String date = ((TextView) row((ListView) houses.findViewById(R.id.lv_with_look), 0).findViewById(R.id.tv_date)).getText().toString();
        assertEquals(date, 1, date.split("周", -1).length - 1);
    }

    @Test
    public void visitLogAndVisitingAgentsOfASaleHouse() throws Exception {
        // Sale detail (from the browse record): its chat with the agent and the agent's profile chat reach one account.
        Activity detail = HouseDetailTest.openSaleDetail();
        drain();
        detail.findViewById(R.id.iv_chat).performClick();
        String account = target(next());
        NavigateManager.gotoAgentDetail(detail, "a5001");
        Activity profile = AppDriver.follow(5000);
        awaitText(profile, "王晓明");
        profile.findViewById(R.id.tv_agent_chat).performClick();
        assertEquals(account, target(next()));
        // → its visit log.
        detail.findViewById(R.id.iv_visithouselog).performClick();
        Activity log = AppDriver.follow(5000);
        assertTrue(log instanceof VisitListActivity);
        awaitText(log, "李婷");
        assertEquals(2, items(log));

        // Buy detail (from the favourites) → the agents who showed it and the full visit history.
        server("customer/addFavorite?type=sale&id=1001&c_u=" + deviceId());
        Activity history = HistoryDetailTest.openCollection();
        HouseDetailTest.clickText(history, "拎包入住 一室1厅");
        Activity buy = AppDriver.follow(5000);
        awaitText(buy, "王晓明");
        buy.findViewById(R.id.tv_house_visited_agents).performClick();
        Activity agents = AppDriver.follow(5000);
        assertTrue(agents instanceof VisitedAgentsActivity);
        awaitText(agents, "王晓明");
        assertEquals(2, items(agents));
        // A row's chat button opens the chat with that agent.
        row(findList(agents.getWindow().getDecorView()), 0).findViewById(R.id.ll_leave_msg).performClick();
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.dalmevio.chow.im.ui.activity.EALLChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(account, target(chat));
        buy.findViewById(R.id.tv_look_more_detail).performClick();
        Activity all = AppDriver.follow(5000);
        assertTrue(all instanceof AgentVisitHistoryActivity);
        awaitText(all, "李婷");
    }

    @Test
    public void visitingAgentsOfARentHouse() throws Exception {
        server("customer/addFavorite?type=rent&id=2001&c_u=" + deviceId());
        Activity history = HistoryDetailTest.openCollection();
        ((android.support.v4.view.ViewPager) HistoryDetailTest.findPager(history.getWindow().getDecorView())).setCurrentItem(2);
        HouseDetailTest.clickText(history, "整租 望京花园 一房");
        Activity rent = AppDriver.follow(5000);
        HouseDetailTest.clickText(rent, rent.getString(R.string.house_visited_title));
        Activity agents = AppDriver.follow(5000);
        assertTrue(agents instanceof VisitHouseRentActivity);
        awaitText(agents, "陈志强");
        // A row's call button places the hidden call once the warning is confirmed.
        row(findList(agents.getWindow().getDecorView()), 0).findViewById(R.id.ll_hide_call).performClick();
        AppDriver.await("the call warning", () -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
        AccountSteps.confirmDialog();
        AppDriver.await("the hidden call", () -> state().getJSONArray("calls") != null, 10000);
    }

    /** Rule: accepting an appointment changes its state (and offers the calendar entry); refusing does too. */
    @Test
    public void acceptingAnAppointmentChangesItsStateAndAddsTheCalendarEntry() throws Exception {
        FakeCalendar.events.clear();
        Robolectric.setupContentProvider(FakeCalendar.class, "com.android.calendar");
        final Activity list = houseList(NavigateManager.HouseListType.APPOINTMENT, "3002");
        final ListView rows = awaitRows(list, 2);
        row(rows, 0).findViewById(R.id.app_accept).performClick();
        clickDialogButton(list.getString(R.string.accept_appoint));
        AppDriver.await("accepted on the server", () -> "1".equals(appointmentStatus("8001")), 10000);
        clickDialogButton(list.getString(R.string.add));
        assertEquals(1, FakeCalendar.events.size());
        assertTrue(FakeCalendar.events.get(0).getAsString("title").contains("陈志强"));
        assertEquals(1765090000L * 1000, (long) FakeCalendar.events.get(0).getAsLong("dtstart"));

        row(rows, 1).findViewById(R.id.app_cancel).performClick();
        clickDialogButton(list.getString(R.string.refuse));
        AppDriver.await("refused on the server", () -> "-1".equals(appointmentStatus("8002")), 10000);

        // The list read back from the server shows both new states.
        final Activity again = houseList(NavigateManager.HouseListType.APPOINTMENT, "3002");
        final ListView reread = awaitRows(again, 2);
        assertEquals("已接受", ((TextView) row(reread, 0).findViewById(R.id.app_status_text)).getText().toString());
        assertEquals(View.GONE, row(reread, 0).findViewById(R.id.app_accept).getVisibility());
        assertEquals("已被业主拒绝", ((TextView) row(reread, 1).findViewById(R.id.app_status_text)).getText().toString());
    }

    @Test
    public void appointmentRefusedFromTheNotificationsIsReadBackRefused() throws Exception {
        final NewMainEntryActivity main = AppDriver.launch(NewMainEntryActivity.class);
        main.findViewById(R.id.chat).performClick();
        AppDriver.await("the chat tab", () -> main.findViewById(R.id.rl_notification) != null, 5000);
        main.findViewById(R.id.rl_notification).performClick();
        Activity inbox = AppDriver.follow(5000);
        ListView list = awaitRows(inbox, 2);
        row(list, 1).findViewById(R.id.app_cancel).performClick();
        clickDialogButton(inbox.getString(R.string.refuse));
        AppDriver.await("refused on the server", () -> "-1".equals(appointmentStatus("8001")), 10000);
        JSONObject appointment = server("customer/notificationList?page=1&page_size=2&c_u=" + deviceId())
                .getJSONObject("data").getJSONArray("data").getJSONObject(1).getJSONObject("appointment");
        assertEquals("-1", appointment.getString("status"));
    }

        @Test
    public void visitBonusIsOfferedDiscussedAndArbitrated() throws Exception {
        final Activity list = houseList(NavigateManager.HouseListType.VISIT, "3001");
        final ListView rows = awaitRows(list, 4);
        // A row opens the visit's detail.
        drain();
        row(rows, 1).performClick();
        Activity detail = AppDriver.follow(5000);
        assertTrue(detail instanceof VisitDetailActivity);
        awaitText(detail, "客户很满意");

        // A recycled row shows its own visit: no bonus buttons before the bonus can be offered, its
        // own date and customer.
        android.widget.ListAdapter a = ((android.widget.HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
        View recycled = a.getView(3, a.getView(2, null, rows), rows);
        assertEquals(View.GONE, recycled.findViewById(R.id.hv_agent_reward).getVisibility());
        assertEquals(View.GONE, recycled.findViewById(R.id.hv_agent_symbol).getVisibility());
        assertEquals(View.VISIBLE, recycled.findViewById(R.id.hv_customer_text).getVisibility());
        assertEquals(list.getString(R.string.notification_date, FormatUtil.convertDateToString(1764744400L)),
                ((TextView) recycled.findViewById(R.id.hv_date)).getText().toString());

        // Offer the bonus of the second visit.
        row(rows, 1).findViewById(R.id.hv_agent_reward).performClick();
        clickDialogButton(list.getString(R.string.bonus_offer));
        AppDriver.await("offered", () -> "4".equals(bonusStatus("7002")), 10000);
        AppDriver.await("the row's new state", () -> list.getString(R.string.bonus_status4)
                .contentEquals(((TextView) row(rows, 1).findViewById(R.id.hv_agent_status1)).getText()), 10000);

        // Discuss the third: the screen gets the row and the visit, sends the message and returns the row.
        drain();
        row(rows, 2).findViewById(R.id.hv_agent_symbol).performClick();
        clickDialogButton("协商");
        Intent discussIntent = next();
        assertEquals(2, discussIntent.getIntExtra("position", -1));
        assertEquals("7003", ((VistInfoEntity) discussIntent.getSerializableExtra("entity")).getId());
        LaunchDiscussActivity discuss = AppDriver.launch(LaunchDiscussActivity.class, discussIntent);
        ((EditText) discuss.findViewById(R.id.reason)).setText("红包金额可以再商量");
        shadowOf(discuss).clickMenuItem(R.id.action_send);
        AppDriver.await("the discussion sent", discuss::isFinishing, 10000);
        Intent sent;
        do {
            sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertNotNull("the message to the chat service", sent);
        } while (sent.getStringExtra("message") == null);
        assertEquals("a5003", sent.getStringExtra("to"));
        JSONObject message = JSON.parseObject(sent.getStringExtra("message")).getJSONObject("content");
        assertEquals("7003", message.getString("visit_id"));
        assertTrue(message.getString("text").endsWith("红包金额可以再商量"));
        assertEquals(2, shadowOf(discuss).getResultIntent().getIntExtra("position", -1));

        // Arbitration: an empty reason is refused by the screen; a reason reaches the server.
        drain();
        row(rows, 2).findViewById(R.id.hv_agent_symbol).performClick();
        clickDialogButton("仲裁");
        Intent arbIntent = next();
        LaunchArbitrationActivity arb = AppDriver.launch(LaunchArbitrationActivity.class, arbIntent);
        shadowOf(arb).clickMenuItem(R.id.action_submit);
        AppDriver.idle(500);
        assertFalse(arb.isFinishing());
        assertEquals("3", bonusStatus("7003"));
        ((EditText) arb.findViewById(R.id.reason)).setText("经纪人未按约定带看");
        shadowOf(arb).clickMenuItem(R.id.action_submit);
        AppDriver.await("arbitration stored", () -> "6".equals(bonusStatus("7003")), 10000);
        assertEquals("经纪人未按约定带看", state().getJSONObject("arbitrations").getString("7003"));
        AppDriver.await("the arbitration screen closed", arb::isFinishing, 10000);
        fragment(list).onActivityResult(100, Activity.RESULT_OK, shadowOf(arb).getResultIntent());
        AppDriver.await("the row's arbitration state", () -> list.getString(R.string.bonus_status6)
                .contentEquals(((TextView) row(rows, 2).findViewById(R.id.hv_agent_status1)).getText()), 10000);
    }

    // helpers

    /** The inbox fragment is a singleton: the next test's fresh app gets a new one. */
    @After
    public void resetNotifications() throws Exception {
        java.lang.reflect.Field instance = com.dalmevio.chow.ui.fragment.NotificationFragment.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The list of my sale house's appointments or visits, as the sale house's detail section (DetailMidView) opens it. */
    private static Activity houseList(NavigateManager.HouseListType type, String uid) throws Exception {
        drain();
        Bundle data = new Bundle();
        data.putString("uid", uid);
        com.dalmevio.chow.entity.NotificationSaleHouseEntity house = new com.dalmevio.chow.entity.NotificationSaleHouseEntity();
        house.setUid(uid);
        house.setCommunity("望京花园");
        house.setBuilding_no("1");
        house.setUnit_no("2");
        house.setRoom_no("301");
        data.putSerializable("sale_house", house);
        // NavigateManager.gotoHouseList's intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseListActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("type", type);
        return AppDriver.launch(HouseListActivity.class, intent);
    }

    /** The number of items of the screen's list (without its header and footer). */
    private static int items(Activity activity) {
        android.widget.ListAdapter a = findList(activity.getWindow().getDecorView()).getAdapter();
        if (a instanceof android.widget.HeaderViewListAdapter) {
            a = ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter();
        }
        return a.getCount();
    }

    private static Fragment fragment(Activity list) {
        return ((HouseListActivity) list).getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static ListView awaitRows(Activity list, final int n) throws Exception {
        final ListView[] found = new ListView[1];
        AppDriver.await(n + " rows", () -> {
            found[0] = findList(list.getWindow().getDecorView());
            return found[0] != null && found[0].getAdapter() != null && items(list) >= n;
        }, 15000);
        return found[0];
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    /** The row of an item as its adapter binds it now. */
    private static View row(ListView rows, int position) {
        android.widget.ListAdapter a = rows.getAdapter();
        if (a instanceof android.widget.HeaderViewListAdapter) {
            a = ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter();
        }
        return a.getView(position, null, rows);
    }

    private static String appointmentStatus(String id) throws Exception {
        JSONObject appointments = state().getJSONObject("appointments");
        Integer v = appointments == null ? null : appointments.getInteger(id);
        return v == null ? null : v == 1 ? "1" : "-1";
    }

    private static String bonusStatus(String id) throws Exception {
        JSONObject s = state().getJSONObject("bonus_status");
        return s == null || s.getString(id) == null ? "3" : s.getString(id);
    }

    private static void clickDialogButton(final String text) throws Exception {
        AppDriver.await("a dialog with " + text, () -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null, 10000);
        View button = findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!button.hasOnClickListeners()) {
            button = (View) button.getParent();
        }
        button.performClick();
        AppDriver.idle(200);
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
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

    private static void awaitText(final Activity activity, final String text) throws Exception {
        try {
            AppDriver.await("'" + text + "'", () -> AppDriver.visibleTexts(activity).contains(text), 15000);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + activity.getClass().getSimpleName() + ":\n" + AppDriver.visibleTexts(activity));
        }
    }

    private static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    private static Intent next() throws Exception {
        final Intent[] next = new Intent[1];
        AppDriver.await("a started activity",
                () -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 10000);
        return next[0];
    }

    /** The chat account a chat screen's start opens on. */
    private static String target(Intent chat) {
        return ((com.dalmevio.chow.im.db.UserEntity) chat.getSerializableExtra("user_entity")).getTarget();
    }

    private static String deviceId() {
        return new DeviceUuidFactory(RuntimeEnvironment.getApplication()).getDeviceUuid();
    }

    private static JSONObject state() throws Exception {
        return server("debug/state?c_u=" + deviceId());
    }

    private static JSONObject server(String pathAndQuery) throws Exception {
        URL url = new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/" + pathAndQuery);
        HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The device's calendar: one calendar; keeps the events and reminders inserted. */
    public static class FakeCalendar extends ContentProvider {
        static final List<ContentValues> events = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(new String[] {"_id"});
            if (uri.getPath().endsWith("calendars")) {
                c.addRow(new Object[] {1});
            }
            return c;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (uri.getPath().endsWith("events")) {
                events.add(values);
                return Uri.withAppendedPath(uri, String.valueOf(events.size()));
            }
            return Uri.withAppendedPath(uri, "1");
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
