package com.dalmevio.chow.ui;

import static com.dalmevio.chow.ui.AccountSteps.deviceState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.HouseEvaluateDetailR;
import com.dalmevio.chow.entity.HouseEvaluateMan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Selling through a valuing agent: my valued house's valuations, an anonymous call to an agent, the delegation. */
@RunWith(RobolectricTestRunner.class)
public class ValuationSaleTest {
    @Before
    public void setUp() throws Exception {
        AppDriver.appInFront();
        AccountSteps.loggedIn("13800000001", "abc123");
    }

    @After
    public void tearDown() {
        UrlManager.cleanUpToken();
    }

    @Test
    public void valuationsOfMyHouseCallAnAgentAndDelegateTheSale() throws Exception {
        // Nothing in the app starts this screen yet: it is opened as NavigateManager.gotoHouseValuationDetailList
        // does, with the valued house the server describes.
        String json = JSON.parseObject(AccountSteps.get("customer/valuationHouseDetail?uid=v3001&c_u="
                + AccountSteps.enc(AccountSteps.deviceId()))).getString("data");
        HouseEvaluateDetailR house = JSON.parseObject(json, HouseEvaluateDetailR.class);
        assertEquals(2, house.getValuation_count());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseManValuationActivity.class)
                .putExtra("uid", "v3001").putExtra("houseDetail", house);
        HouseManValuationActivity screen = AppDriver.launch(HouseManValuationActivity.class, intent);
        ListView list = screen.listView;
        AppDriver.await("the valuations", () -> list.getAdapter() != null && list.getAdapter().getCount() >= 2, 15000);
        View first = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        String texts = texts(first);
        assertTrue(texts, texts.contains("王晓明") && texts.contains("530") && texts.contains("南北通透"));
        assertEquals("5002", ((HouseEvaluateMan) list.getAdapter().getItem(list.getHeaderViewsCount() + 1)).getAgent_id());

        // An anonymous call to the agent, after the warning.
        MainScreens.clearStarted();
        first.findViewById(R.id.tv_phone).performClick();
        AppDriver.await("the call warning", () -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null, 10000);
        AccountSteps.confirmDialog();
        AppDriver.await("the anonymous call", () -> deviceState().getJSONArray("calls") != null, 10000);
        assertEquals("a5001", deviceState().getJSONArray("calls").getJSONObject(0).getString("id"));

        // Delegating the sale of a house not on sale asks for its building, unit and room numbers.
        first.findViewById(R.id.tv_delegation_sale_house).performClick();
        Intent next = MainScreens.nextStarted();
        assertEquals(ReplenishHouseNoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5001", ((HouseEvaluateMan) next.getSerializableExtra("houseEvaluateMan")).getAgent_id());

        // Submitted: the house is not on sale yet, so the sale is confirmed with the agent and the house goes on sale.
        ReplenishHouseNoActivity numbers = AppDriver.launch(ReplenishHouseNoActivity.class, next);
        numbers.findViewById(R.id.btn_submit).performClick();
        ConfirmAuthSaleActivity confirm = (ConfirmAuthSaleActivity) AppDriver.follow(10000);
        confirm.confirmButton.performClick();
        AppDriver.await("the sale confirmed", confirm::isFinishing, 15000);
        assertEquals(202, org.robolectric.Shadows.shadowOf(confirm).getResultCode());
        com.alibaba.fastjson.JSONObject sale = deviceState().getJSONObject("my_houses").getJSONArray("13800000001").getJSONObject(0);
        assertEquals("望京花园 3 2 801 v3001", sale.getString("community") + " " + sale.getString("building_no") + " "
                + sale.getString("unit_no") + " " + sale.getString("room_no") + " " + sale.getString("valuation_house_uid"));

        // Submitted again: the house is on sale already.
        MainScreens.clearStarted();
        AppDriver.launch(ReplenishHouseNoActivity.class, next).findViewById(R.id.btn_submit).performClick();
        android.app.Activity has = AppDriver.follow(10000);
        assertTrue(has instanceof HouseHasAuthActivity);
        assertTrue(AppDriver.visibleTexts(has).contains("望京花园"));
    }

    private static String texts(View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof android.widget.TextView) {
            out.append(((android.widget.TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                out.append(texts(((android.view.ViewGroup) v).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
