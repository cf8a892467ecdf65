package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.util.DeviceUuidFactory;

import de.devland.esperandro.Esperandro;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Second-hand and rent house details: from the home feed, favourites, photos and price history. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailTest {
    static final String SALE_TITLE = "拎包入住 一室1厅";

    @Before
    public void setUp() {
        AppDriver.appInFront();
        UrlManager.cleanUpToken();
    }

    /** Calls the backend stand-in directly and returns the envelope or raw answer as JSON. */
    static JSONObject server(String pathAndQuery) throws Exception {
        URL url = new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort") + "/" + pathAndQuery);
        HttpURLConnection c = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
        try (InputStream in = c.getInputStream()) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static String deviceId() {
        return new DeviceUuidFactory(RuntimeEnvironment.getApplication()).getDeviceUuid();
    }

    static JSONObject state() throws Exception {
        return server("debug/state?c_u=" + deviceId());
    }

    /** Stores the account as LoginControl does after a login, and binds it to this device on the server. */
    static void loggedIn(String account) throws Exception {
        Esperandro.getPreferences(AccountSharePreference.class, RuntimeEnvironment.getApplication()).account(account);
        // Again while a worker thread of the running app cached the signed-out state in between.
        do {
            UrlManager.cleanUpToken();
            Esperandro.getPreferences(AccountSharePreference.class, RuntimeEnvironment.getApplication()).account(account);
        } while (!UrlManager.checkToken());
        server("debug/bindAccount?account=" + account + "&c_u=" + deviceId());
    }

    static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view around the shown text. */
    static void clickText(final Activity activity, final String text) throws Exception {
        try {
            AppDriver.await("'" + text + "'", () -> findText(activity.getWindow().getDecorView(), text) != null, 15000);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " on " + activity.getClass().getSimpleName() + ":\n" + AppDriver.visibleTexts(activity));
        }
        View v = findText(activity.getWindow().getDecorView(), text);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        if (v.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        } else {
            v.performClick();
        }
    }

    static void awaitText(final Activity activity, final String text) throws Exception {
        AppDriver.await("'" + text + "' on " + activity.getClass().getSimpleName(),
                () -> AppDriver.visibleTexts(activity).contains(text), 15000);
    }

    /** The detail screen as the house lists open it (NavigateManager.gotoSecondHouseDetailActivity). */
    static SecondHouseDetailActivity launchDetail(String id, String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondHouseDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        return AppDriver.launch(SecondHouseDetailActivity.class, intent);
    }

    /** Drawer 浏览记录 → the browse list → the house viewed before (1001). */
    static SecondHouseDetailActivity openSaleDetail() throws Exception {
        loggedIn("13900000001");
        server("customer/houseDetail?type=sale&id=1001&c_u=" + deviceId());
        NewMainEntryActivity main = AppDriver.launch(NewMainEntryActivity.class);
        main.findViewById(R.id.tv_browse_record).performClick();
        Activity browse = AppDriver.follow(5000);
        assertTrue(browse instanceof MyBrowseActivity);
        clickText(browse, SALE_TITLE);
        Activity detail = AppDriver.follow(5000);
        assertTrue(detail instanceof SecondHouseDetailActivity);
        awaitText(detail, "273万");
        return (SecondHouseDetailActivity) detail;
    }

    @Test
    public void saleDetailFromHomeShowsFactsLogsAgentAndIsRecorded() throws Exception {
        SecondHouseDetailActivity detail = openSaleDetail();
        String texts = AppDriver.visibleTexts(detail);
        assertTrue(texts, texts.contains(SALE_TITLE));
        assertTrue(texts, texts.contains("王晓明"));
        assertTrue(texts, texts.contains("1/4"));
        assertTrue(texts, texts.contains("楼层:高楼层/共32层"));
        assertTrue(texts, texts.contains("业主诚心出售"));
        assertEquals("1001", state().getJSONObject("browse").getJSONArray("sale").getString(0));

        detail.findViewById(R.id.iv_call).performClick();
        Intent call = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:13800005001", call.getDataString());

        // A house outside data/house_details.json (home feed → S1009): its detail is made from its list data.
        SecondHouseDetailActivity other = launchDetail("1009", "sale");
        awaitText(other, "李婷");
        texts = AppDriver.visibleTexts(other);
        assertTrue(texts, texts.contains("13800005002") && texts.contains("1/7") && texts.contains("业主急售 三房2卫，豪装，北向。"));
        assertFalse(texts, texts.contains("标签") || texts.contains("文本") || texts.contains("暂无数据"));
        other.findViewById(R.id.iv_chat).performClick();
        Intent chat = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("a5002", ((UserEntity) chat.getSerializableExtra("user_entity")).getTarget());
    }

    @Test
    public void favouriteOnAndOffGoesToTheServer() throws Exception {
        loggedIn("13900000001");
        final SecondHouseDetailActivity detail = openSaleDetail();
        detail.findViewById(R.id.iv_collection).performClick();
        AppDriver.await("favourite stored", () -> state().getJSONObject("favorite") != null
                && state().getJSONObject("favorite").getJSONArray("sale").contains("1001"), 10000);
        // Drawer 我的关注 lists it.
        NewMainEntryActivity main = AppDriver.launch(NewMainEntryActivity.class);
        main.findViewById(R.id.tv_my_follow).performClick();
        Activity follows = AppDriver.follow(5000);
        assertTrue(follows instanceof MyFavoriteActivity);
        awaitText(follows, SALE_TITLE);

        AppDriver.await("the reloaded detail", () -> detail.findViewById(R.id.iv_collection).isEnabled(), 5000);
        detail.findViewById(R.id.iv_collection).performClick();
        AppDriver.await("favourite removed", () -> state().getJSONObject("favorite").getJSONArray("sale").isEmpty(), 10000);
    }

    @Test
    public void favouriteReloadKeepsTheFactRowsOnce() throws Exception {
        final SecondHouseDetailActivity detail = openSaleDetail();
        ViewGroup house = (ViewGroup) detail.findViewById(R.id.ll_container_house);
        ViewGroup community = (ViewGroup) detail.findViewById(R.id.ll_container_community);
        int houseRows = house.getChildCount();
        int communityRows = community.getChildCount();
        assertTrue(houseRows > 0 && communityRows > 0);
        detail.findViewById(R.id.iv_collection).performClick();
        AppDriver.await("the reloaded detail", () -> org.robolectric.Shadows.shadowOf(((ImageView) detail.findViewById(R.id.iv_collection))
                .getDrawable()).getCreatedFromResId() == R.drawable.collection_r, 10000);
        assertEquals(houseRows, house.getChildCount());
        assertEquals(communityRows, community.getChildCount());
    }

    @Test
    public void favouriteNeedsLogin() throws Exception {
        SecondHouseDetailActivity detail = launchDetail("1001", "sale");
        awaitText(detail, "273万");
        detail.findViewById(R.id.iv_collection).performClick();
        Activity login = AppDriver.follow(5000);
        assertTrue(login.getClass().getSimpleName(), login.getClass().getSimpleName().contains("Login"));
        assertFalse(state().toJSONString().contains("favorite\":{\"sale\":[\"1001"));
        // The server refuses a favourite from a device without a bound account.
        assertEquals(-403, server("customer/addFavorite?type=sale&id=1001&c_u=" + deviceId()).getIntValue("code"));
    }

    @Test
    public void missingDetailShowsTheError() throws Exception {
        launchDetail("9999", "sale");
        AppDriver.await("the error toast", () -> "房源不存在或已下架".equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    @Test
    public void photoOpensFullScreenViewer() throws Exception {
        SecondHouseDetailActivity detail = openSaleDetail();
        ViewPager pager = (ViewPager) detail.findViewById(R.id.images_pager);
        AppDriver.await("photo pages", () -> pager.getChildCount() > 0, 5000);
        pager.getChildAt(0).performClick();
        Activity viewer = AppDriver.follow(5000);
        assertTrue(viewer instanceof ImagePagerActivity);
        awaitText(viewer, "1/4");
    }

    @Test
    public void priceHistoryFromDetail() throws Exception {
        SecondHouseDetailActivity detail = openSaleDetail();
        detail.findViewById(R.id.iv_pricehistory).performClick();
        Activity prices = AppDriver.follow(5000);
        assertTrue(prices instanceof PriceListActivity);
        awaitText(prices, "变价历史");
        awaitText(prices, "273");
        assertFalse(AppDriver.visibleTexts(prices).isEmpty());
    }
}
