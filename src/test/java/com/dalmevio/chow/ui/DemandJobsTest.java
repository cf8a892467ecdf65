package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.ui.fragment.HousePurchaseListFragment;

import de.devland.esperandro.Esperandro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buying demands with their matched houses, and the requests agents handle. */
@RunWith(RobolectricTestRunner.class)
public class DemandJobsTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.appInFront();
        AccountSteps.loggedIn("13800000001", "abc123");
    }

    @After
    public void tearDown() throws Exception {
        UrlManager.cleanUpToken();
        for (Class<?> type : new Class<?>[] {Esperandro.class, com.dalmevio.chow.ui.fragment.NotificationFragment.class}) {
            java.lang.reflect.Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Drawer → 我的求购 (the requests agents handle for me). */
    private static MyPurchaseActivity myPurchase() throws Exception {
        AccountSteps.mainScreen().findViewById(R.id.tv_my_purchase_house).performClick();
        MyPurchaseActivity mine = (MyPurchaseActivity) AppDriver.follow(5000);
        AppDriver.await("my requests", () -> mine.lvMypurchase.getAdapter() != null, 15000);
        return mine;
    }

    /** Rule: a demand's ranges reach the server in the right order (min as min, max as max). */
    @Test
    public void editedRequestReachesTheServerWithEachRangeInOrder() throws Exception {
        MyPurchaseActivity mine = myPurchase();
        mine.lvMypurchase.getChildAt(0).findViewById(R.id.tv_my_purchase_update).performClick();
        MyPurchaseUpdateActivity edit = (MyPurchaseUpdateActivity) AppDriver.follow(5000);
        assertEquals("300", edit.etMypurchasePrice01.getText().toString());
        // An empty maximum is refused with the server's message, and the screen stays.
        AccountSteps.type(edit, R.id.et_mypurchase_price02, "");
        edit.tvMyPurchaseUpdate.performClick();
        AccountSteps.awaitToast("请填写完整的范围");
        assertFalse(edit.isFinishing());
        AccountSteps.type(edit, R.id.et_mypurchase_housetype01, "1");
        AccountSteps.type(edit, R.id.et_mypurchase_housetype02, "3");
        AccountSteps.type(edit, R.id.et_mypurchase_price01, "350");
        AccountSteps.type(edit, R.id.et_mypurchase_price02, "550");
        AccountSteps.type(edit, R.id.et_mypurchase_square01, "70");
        AccountSteps.type(edit, R.id.et_mypurchase_square02, "100");
        edit.tvMyPurchaseUpdate.performClick();
        AppDriver.await("the edited request", () -> AccountSteps.deviceState().getJSONObject("clients") != null, 15000);
        JSONObject saved = AccountSteps.deviceState().getJSONObject("clients").getJSONObject("8101");
        assertEquals(JSON.parseObject("{\"prefer_region\":\"朝阳区 望京\",\"room_min\":\"1\",\"room_max\":\"3\",\"pay_min\":\"350\","
                + "\"pay_max\":\"550\",\"area_min\":\"70\",\"area_max\":\"100\"}"), saved);
        AppDriver.await("the edit screen closing", edit::isFinishing, 15000);
    }

    @Test
    public void requestRowOpensTheHousesAgentsShowedTheBuyer() throws Exception {
        MyPurchaseActivity mine = myPurchase();
        mine.lvMypurchase.performItemClick(mine.lvMypurchase.getChildAt(0), 0, 0);
        VisitDemandHouseActivity visits = (VisitDemandHouseActivity) AppDriver.follow(5000);
        AppDriver.await("the visits", () -> AppDriver.visibleTexts(visits).contains("安居地产"), 15000);
        // A visit's time reads back in its year.
        assertTrue(AppDriver.visibleTexts(visits), AppDriver.visibleTexts(visits).contains("2025年12月"));
    }

    /** 我的求购 → 更多 (all my demands). */
    private static HousePurchaseListActivity demandList() throws Exception {
        myPurchase().tvRight.performClick();
        return (HousePurchaseListActivity) AppDriver.follow(5000);
    }

    /** Publish a demand from the list's menu; it is stored, listed, opens its detail, and is deleted from the list. */
    @Test
    public void publishedDemandIsListedOpensItsDetailAndIsDeleted() throws Exception {
        HousePurchaseListActivity list = demandList();
        AccountSteps.menu(list, R.id.menu_edit_house);
        PurchaseDemandActivity form = (PurchaseDemandActivity) AppDriver.follow(5000);
        form.findViewById(R.id.rl_district).performClick();
        Intent started = MainScreens.nextStarted();
        SelectDistrictActivity pick = AccountSteps.open(SelectDistrictActivity.class, started);
        ListView bizAreas = (ListView) ((android.view.ViewGroup) pick.findViewById(R.id.ll_select_area)).getChildAt(1);
        AppDriver.await("the biz areas", () -> bizAreas.getAdapter() != null && bizAreas.getAdapter().getCount() > 0, 10000);
        bizAreas.performItemClick(null, 0, 0);
        shadowOf(form).receiveResult(started, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        AccountSteps.type(form, R.id.et_price, "600");
        form.findViewById(R.id.btn_submit).performClick();
        AppDriver.await("the form closing", form::isFinishing, 15000);
        assertEquals("600", AccountSteps.deviceState().getJSONArray("demands").getJSONObject(0).getString("price"));

        HousePurchaseListActivity again = demandList();
        AppDriver.await("the new demand", () -> AppDriver.visibleTexts(again).contains("600万元"), 15000);
        ListView rows = (ListView) again.findViewById(R.id.pull_refresh_list);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertTrue(AppDriver.follow(5000) instanceof DemandHouseDetailActivity);
        // The row's matched-house count opens those houses (PurchaseRecommendHouseListContainer).
        rows.getChildAt(0).findViewById(R.id.tv_purchase_match_auto).performClick();
        PurchaseRecommendHouseListContainer matched = (PurchaseRecommendHouseListContainer) AppDriver.follow(5000);
        AppDriver.await("the matched houses", () -> AppDriver.visibleTexts(matched).contains("㎡"), 10000);

        // Delete all: the row's swipe action 删除, confirmed.
        ((HousePurchaseListFragment) again.getSupportFragmentManager().getFragments().get(0)).onMenuItemClick(0, null, 0);
        AccountSteps.confirmDialog();
        AppDriver.await("no demand left", () -> AccountSteps.deviceState().getJSONArray("demands").isEmpty(), 15000);
        AppDriver.await("the empty list", () -> AppDriver.visibleTexts(again).contains("您还没有发布购房需求"), 15000);
    }

    /** Rule: a label ticked in the label dialog stays chosen when its row view is reused for another label (as scrolling does). */
    @Test
    public void tickedLabelStaysChosenWhenItsRowIsReused() throws Exception {
        AccountSteps.menu(demandList(), R.id.menu_edit_house);
        PurchaseDemandActivity form = (PurchaseDemandActivity) AppDriver.follow(5000);
        form.findViewById(R.id.tv_label).performClick();
        android.view.View dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.GridView grid = (android.widget.GridView) dialog.findViewById(R.id.gv_label);
        AppDriver.await("the labels", () -> grid.getChildCount() > 1, 5000);
        android.view.View row = grid.getChildAt(0);
        row.findViewById(R.id.cb_label).performClick();
        grid.getAdapter().getView(1, row, grid);
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("学区房", ((android.widget.TextView) form.findViewById(R.id.tv_label)).getText().toString());
    }

    /** A demand (with these further parameters) that matches houses (its demand_matched notice is in the inbox), then the chat tab → 通知. */
    private static NotificationActivity inboxWithMatchedDemand(String more) throws Exception {
        AccountSteps.get("customer/addDemandHouse?c_v=1.0&c_u=" + AccountSteps.enc(AccountSteps.deviceId())
                + "&city_id=1&district_id=101&biz_area_id=10101&price=2000" + more);
        NewMainEntryActivity main = HouseListsTest.mainScreen();
        main.findViewById(R.id.chat).performClick();
        AppDriver.await("the chat tab", () -> main.findViewById(R.id.rl_notification) != null, 5000);
        main.findViewById(R.id.rl_notification).performClick();
        return (NotificationActivity) AppDriver.follow(5000);
    }

    /** The inbox's first item (the newest notice) as the list shows it. */
    private static android.view.View firstNotice(NotificationActivity inbox) throws Exception {
        AppDriver.await("the notices", () -> {
            ListView l = (ListView) inbox.findViewById(R.id.pull_refresh_list);
            return l != null && l.getAdapter() instanceof android.widget.HeaderViewListAdapter
                    && ((android.widget.HeaderViewListAdapter) l.getAdapter()).getWrappedAdapter().getCount() > 0;
        }, 10000);
        ListView list = (ListView) inbox.findViewById(R.id.pull_refresh_list);
        android.widget.ListAdapter items = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        android.view.View row = items.getView(0, null, list);
        assertEquals(inbox.getString(R.string.notify_title_demand_matched),
                ((android.widget.TextView) row.findViewById(R.id.tv_notify)).getText().toString());
        // The notice, made just now, reads back in this year.
        assertTrue(((android.widget.TextView) row.findViewById(R.id.tv_time)).getText().toString()
                .startsWith(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + "-"));
        return row;
    }

    /**
     * Rule: the sort chosen among the matched houses reaches the server (总价从高到低 lists the dearest first).
     * On a fresh install, the demand_matched notice leads to the matched houses, whose sorters come from the
     * search configuration the main screen cached.
     */
    @Test
    public void matchedHousesFromTheNoticeSortedByPriceDescending() throws Exception {
        firstNotice(inboxWithMatchedDemand("")).findViewById(R.id.tv_matched_house).performClick();
        ConformDemandHouseActivity matched = (ConformDemandHouseActivity) AppDriver.follow(5000);
        AppDriver.await("the matched houses", () -> matched.adapter.getCount() > 2, 15000);
        AccountSteps.menu(matched, R.id.menu_sort);
        ListView sorts = (ListView) matched.findViewById(R.id.lv_sort);
        int i = 0;
        while (!"总价从高到低".equals(sorts.getAdapter().getItem(i).toString())) i++;
        sorts.performItemClick(null, i, i);
        AppDriver.await("highest price first", () -> {
            double last = Double.MAX_VALUE;
            for (int k = 0; k < matched.adapter.getCount(); k++) {
                double p = Double.parseDouble(((SaleHouseListEntity) matched.adapter.getItem(k)).getPrice());
                if (p > last) return false;
                last = p;
            }
            return true;
        }, 15000);
    }

    /** The notice opens the demand's detail, whose 编辑 reopens the form filled; the edit reaches the server, the rest kept. */
    @Test
    public void demandEditedFromItsDetailReachesTheServer() throws Exception {
        firstNotice(inboxWithMatchedDemand("&building_area=100&community_id=1")).performClick();
        NewDemandHouseDetailActivity detail = (NewDemandHouseDetailActivity) AppDriver.follow(5000);
        AppDriver.await("the demand", () -> AppDriver.visibleTexts(detail).contains("2000万元"), 15000);
        AccountSteps.menu(detail, R.id.menu_edit_house);
        PurchaseDemandActivity form = (PurchaseDemandActivity) AppDriver.follow(5000);
        assertEquals("2000", ((android.widget.EditText) form.findViewById(R.id.et_price)).getText().toString());
        AccountSteps.type(form, R.id.et_price, "1500");
        form.findViewById(R.id.btn_submit).performClick();
        AppDriver.await("the form closing", form::isFinishing, 15000);
        JSONObject saved = AccountSteps.deviceState().getJSONArray("demands").getJSONObject(0);
        assertEquals("1500", saved.getString("price"));
        assertEquals("10101", saved.getString("biz_area_id"));
        assertEquals("100 1", saved.getString("building_area") + " " + saved.getString("community_id"));
    }
}
