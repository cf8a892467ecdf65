package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;


import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;

import de.devland.esperandro.Esperandro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 10, jobs 1 and 2: buying demands with their matched houses, and the requests agents handle. */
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
        java.lang.reflect.Field instance = Esperandro.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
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
    }
}
