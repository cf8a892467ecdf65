package com.dalmevio.chow.ui;

import static com.dalmevio.chow.ui.HouseDetailTest.awaitText;
import static com.dalmevio.chow.ui.HouseDetailTest.clickText;
import static com.dalmevio.chow.ui.HouseDetailTest.deviceId;
import static com.dalmevio.chow.ui.HouseDetailTest.findText;
import static com.dalmevio.chow.ui.HouseDetailTest.loggedIn;
import static com.dalmevio.chow.ui.HouseDetailTest.server;
import static com.dalmevio.chow.ui.HouseDetailTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.NavigateManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Reports of a listing, a rental, a visit and an agent; my trades and their details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class ReportTradeTest {

    @Before
    public void setUp() {
        AppDriver.appInFront();
    }

    @After
    public void tearDown() {
        HomeScreen.forget();
    }

    /** The reports the server stored for this device. */
    private static JSONArray reports() throws Exception {
        JSONArray a = state().getJSONArray("reports");
        return a == null ? new JSONArray() : a;
    }

    private static JSONObject awaitReport() throws Exception {
        AppDriver.await("a stored report", () -> reports().size() == 1, 15000);
        return reports().getJSONObject(0);
    }

    /** Drawer 我的收藏 → the followed house of the tab → its detail → 举报 → the report form. */
    private static Activity reportFormFromFavourite(String type, String id, int tab, String title, String community) throws Exception {
        loggedIn("13800000002");
        server("customer/addFavorite?type=" + type + "&id=" + id + "&c_u=" + deviceId());
        Activity history = HistoryDetailTest.openCollection();
        AppDriver.await("the pager", () -> HistoryDetailTest.findPager(history.getWindow().getDecorView()) != null, 10000);
        ((android.support.v4.view.ViewPager) HistoryDetailTest.findPager(history.getWindow().getDecorView())).setCurrentItem(tab);
        clickText(history, title);
        Activity detail = AppDriver.follow(5000);
        awaitText(detail, community);
        detail.findViewById(R.id.tv_house_report).performClick();
        return AppDriver.follow(5000);
    }

    private static void submit(Activity form, int id) throws Exception {
        form.onOptionsItemSelected(new RoboMenuItem(id));
        AppDriver.idle(200);
    }

    private static String dialogText() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null || !d.isShowing() ? null : ((android.widget.TextView) d.findViewById(R.id.warning_words)).getText().toString();
    }

    @Test
    public void saleListingReportFromHouseDetailIsStoredAndShowsSuccess() throws Exception {
        Activity form = reportFormFromFavourite("sale", "1002", 0, "业主急售 一房1卫", "国贸明珠苑");
        assertTrue(form instanceof ReportBuyHouseActivity);
        // Logged in: no name or contact asked.
        assertFalse(form.findViewById(R.id.ll_bottom).isShown());
        clickText(form, "照片与实际不符");
        clickText(form, "价格不真实");
        submit(form, R.id.submit);
        JSONObject r = awaitReport();
        assertEquals("sale", r.getString("kind"));
        assertEquals("1002", r.getString("target"));
        assertEquals("照片与实际不符;价格不真实;", r.getString("reason"));
        assertEquals("13800000002", r.getString("account"));
        Activity done = AppDriver.follow(5000);
        assertTrue(done instanceof ReportHouseSuccessfullyActivity);
        assertTrue(form.isFinishing());
    }

    @Test
    public void rentalReportSendsTheReasonAsReason() throws Exception {
        Activity form = reportFormFromFavourite("rent", "2001", 2, "整租 望京花园 一房", "望京花园");
        assertTrue(form instanceof ReportRentHouseActivity);
        clickText(form, "房源不存在或已售");
        clickText(form, "其他");
        ((EditText) form.findViewById(R.id.et_description)).setText("已经租出去了");
        awaitText(form, "6/200");
        submit(form, R.id.submit);
        JSONObject r = awaitReport();
        assertEquals("rent", r.getString("kind"));
        assertEquals("2001", r.getString("target"));
        assertEquals("房源不存在或已售;其他:已经租出去了", r.getString("reason"));
        assertEquals("房源不存在或已售;", r.getString("reason_type"));
        assertTrue(AppDriver.follow(5000) instanceof ReportHouseSuccessfullyActivity);
    }

    @Test
    public void visitReportCarriesTheVisitAndItsAgent() throws Exception {
        loggedIn("13800000002");
        NewMainEntryActivity main = AppDriver.launch(NewMainEntryActivity.class);
        // As the report action of a visit row (HouseVistListAdapter) starts it.
        NavigateManager.gotoReportVisitHouseActivity(main, "v7", "5003");
        Activity form = AppDriver.follow(5000);
        assertTrue(form instanceof ReportVisitHouseActivity);
        clickText(form, "带看时间有误");
        submit(form, R.id.submit);
        JSONObject r = awaitReport();
        assertEquals("visit", r.getString("kind"));
        assertEquals("v7", r.getString("target"));
        assertEquals("5003", r.getString("agent_id"));
        assertEquals("带看时间有误;", r.getString("reason"));
    }

    @Test
    public void agentReportFromTheAgentProfile() throws Exception {
        NewMainEntryActivity main = HomeScreen.open();
        loggedIn("13800000002");
        // The tab is tapped once the feed shows its houses (their prices end in "万").
        awaitView(main, "万");
        View agents = awaitView(main, "推荐经纪人");
        clickNear(agents, 0);
        View avatar = awaitView(main, "陈志强");
        clickNear(avatar, R.id.iv_account);
        Activity profile = AppDriver.follow(5000);
        assertTrue(profile instanceof AgentDetailActivity);
        awaitText(profile, "安居地产 中关村店");
        profile.findViewById(R.id.tv_agent_report).performClick();
        Activity form = AppDriver.follow(5000);
        assertTrue(form instanceof ReportAgentActivity);
        ((EditText) form.findViewById(R.id.reason)).setText("  冒充房东  ");
        submit(form, R.id.action_report);
        JSONObject r = awaitReport();
        assertEquals("agent", r.getString("kind"));
        assertEquals("5003", r.getString("target"));
        assertEquals("冒充房东", r.getString("reason"));
        AppDriver.await("the form closes", form::isFinishing, 10000);
    }

    /** The forms refuse a report without a reason and send nothing. */
    @Test
    public void reportWithoutReasonIsRefused() throws Exception {
        Activity form = reportFormFromFavourite("sale", "1002", 0, "业主急售 一房1卫", "国贸明珠苑");
        submit(form, R.id.submit);
        assertEquals("请选择举报原因", dialogText());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // 其他 without a description.
        clickText(form, "其他");
        submit(form, R.id.submit);
        assertEquals("请填写举报原因", dialogText());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Back with a selection asks before giving up.
        form.onBackPressed();
        assertEquals("举报尚未提交，确定放弃吗？", dialogText());
        assertFalse(form.isFinishing());

        NavigateManager.gotoReport(form, "a5003", "陈志强");
        Activity agentForm = AppDriver.follow(5000);
        ((EditText) agentForm.findViewById(R.id.reason)).setText("   ");
        submit(agentForm, R.id.action_report);
        assertEquals("请填写举报理由", String.valueOf(ShadowToast.getTextOfLatestToast()));

        AppDriver.idle(1000);
        assertTrue(reports().isEmpty());
        // The server refuses one too.
        assertEquals(-2, server("customer/reportErpHouse?house_uid=1002&reason=&c_u=" + deviceId()).getIntValue("code"));
        assertNull(state().getJSONArray("reports"));
    }

    @Test
    public void myTradesFromTheDrawerOpenTheTransactionDetail() throws Exception {
        loggedIn("13800000003");
        NewMainEntryActivity main = AppDriver.launch(NewMainEntryActivity.class);
        main.findViewById(R.id.tv_my_trading).performClick();
        Activity trades = AppDriver.follow(5000);
        assertTrue(trades instanceof MyTradingActivity);
        awaitText(trades, "整租 和平里雅居 二房");
        String texts = AppDriver.visibleTexts(trades);
        assertTrue(texts, texts.contains("网签已完成"));
        assertFalse(texts, texts.contains("南北通透 采光好"));

        clickText(trades, "业主急售 二房1卫");
        Activity detail = AppDriver.follow(5000);
        assertTrue(detail instanceof TransactionDetailActivity);
        awaitText(detail, "成交价：614万元");
        texts = AppDriver.visibleTexts(detail);
        assertTrue(texts, texts.contains("网签"));
        assertTrue(texts, texts.contains("应收124800元，已收122800元，未收2000元"));
        assertTrue(texts, texts.contains("李婷"));
        assertTrue(texts, texts.contains("买方"));

        clickText(trades, "整租 和平里雅居 二房");
        Activity rent = AppDriver.follow(5000);
        awaitText(rent, "租金：6300元/月");
        texts = AppDriver.visibleTexts(rent);
        assertTrue(texts, texts.contains("租客"));
        // The tenant left no phone.
        View tenant = findText(rent.getWindow().getDecorView(), "租客");
        clickNear(tenant, R.id.iv_call);
        assertEquals("没有留下联系方式", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    private static View awaitView(final Activity a, final String text) throws Exception {
        AppDriver.await("'" + text + "'", () -> findText(a.getWindow().getDecorView(), text) != null, 15000);
        return findText(a.getWindow().getDecorView(), text);
    }

    /** Clicks the view with this id nearest to v (0: v itself or its nearest clickable ancestor). */
    private static void clickNear(View v, int id) {
        if (id != 0) {
            while (v.findViewById(id) == null) {
                v = (View) v.getParent();
            }
            v = v.findViewById(id);
        }
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
