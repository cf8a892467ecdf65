package com.dalmevio.chow.ui;

import static com.dalmevio.chow.ui.AccountSteps.awaitToast;
import static com.dalmevio.chow.ui.AccountSteps.deviceState;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Entrusting a house for sale from the home "sell" shortcut, and the drawer's list of my entrusts with its editing. */
@RunWith(RobolectricTestRunner.class)
public class EntrustJobsTest {
    @Before
    public void setUp() throws Exception {
        AppDriver.appInFront();
        AccountSteps.loggedIn("13800000001", "abc123");
    }

    @After
    public void tearDown() {
        UrlManager.cleanUpToken();
    }

    /** The server-defined form, once loaded: one row a field (户型 has its 厅 beside it). */
    private static LinearLayout form(Activity entrust) throws Exception {
        LinearLayout rows = (LinearLayout) entrust.findViewById(R.id.ll_entrustcontainer);
        AppDriver.await("the entrust form", () -> rows.getChildCount() == 4 + 1, 15000);
        return rows;
    }

    private static void fill(LinearLayout rows, int row, int field, String text) {
        ((EditText) rows.getChildAt(row).findViewById(field)).setText(text);
    }

    private static JSONArray entrusts() throws Exception {
        JSONArray a = deviceState().getJSONArray("entrusts");
        return a == null ? new JSONArray() : a;
    }

    /** Home → 卖房 shortcut → the entrust form, filled and saved. */
    private static Activity entrustFromHome() throws Exception {
        NewMainEntryActivity main = MainScreens.openMain();
        MainScreens.clearStarted();
        MainScreens.homeRow(main, 2, 0).findViewById(R.id.ll_salehouse).performClick();
        Activity entrust = AppDriver.follow(10000);
        assertTrue(entrust instanceof EntrustActivity);
        return entrust;
    }

    @Test
    public void sellShortcutEntrustsTheHouseOnTheServersForm() throws Exception {
        Activity entrust = entrustFromHome();
        LinearLayout rows = form(entrust);
        String texts = AppDriver.visibleTexts(entrust);
        assertTrue(texts, texts.contains("卖房") && texts.contains("小区名称") && texts.contains("期望售价") && texts.contains("厅"));
        fill(rows, 0, R.id.et_01, "望京花园");
        fill(rows, 1, R.id.et_01, "89");
        fill(rows, 2, R.id.et_01, "2");
        fill(rows, 2, R.id.et_02, "1");
        fill(rows, 3, R.id.et_01, "520");
        fill(rows, 4, R.id.et_01, "王小明");
        entrust.findViewById(R.id.tv_entrustsave).performClick();
        awaitToast("保存成功");
        AppDriver.await("the form to close", entrust::isFinishing, 5000);
        JSONArray saved = entrusts();
        assertEquals(1, saved.size());
        JSONObject e = saved.getJSONObject(0);
        assertEquals("house_sale", e.getString("type"));
        assertEquals("13800000001", e.getString("account"));
        assertEquals(com.alibaba.fastjson.JSON.parseObject("{\"community\":\"望京花园\",\"area\":\"89\",\"room\":\"2\","
                + "\"hall\":\"1\",\"price\":\"520\",\"name\":\"王小明\"}"), e.getJSONObject("values"));
    }

    @Test
    public void aValueWithAnAmpersandIsSavedWhole() throws Exception {
        Activity entrust = entrustFromHome();
        LinearLayout rows = form(entrust);
        String[] values = {"望京&花园", "89", "2", "520", "王小明"};
        for (int i = 0; i < values.length; i++) {
            fill(rows, i, R.id.et_01, values[i]);
        }
        fill(rows, 2, R.id.et_02, "1");
        entrust.findViewById(R.id.tv_entrustsave).performClick();
        awaitToast("保存成功");
        assertEquals("望京&花园", entrusts().getJSONObject(0).getJSONObject("values").getString("community"));
    }

    @Test
    public void aRequiredFieldLeftEmptyIsRefused() throws Exception {
        Activity entrust = entrustFromHome();
        LinearLayout rows = form(entrust);
        fill(rows, 0, R.id.et_01, "望京花园");
        fill(rows, 2, R.id.et_01, "2");
        fill(rows, 2, R.id.et_02, "1");
        fill(rows, 3, R.id.et_01, "520");
        fill(rows, 4, R.id.et_01, "王小明");
        // 建筑面积 (required, not the last field) is empty.
        entrust.findViewById(R.id.tv_entrustsave).performClick();
        awaitToast("您还有未填数据,请填写完整");
        AppDriver.idle(500);
        assertFalse(entrust.isFinishing());
        assertEquals(0, entrusts().size());
        // The 厅 beside 户型 is required too, and the form refuses it left empty.
        fill(rows, 1, R.id.et_01, "89");
        fill(rows, 2, R.id.et_02, "");
        ShadowToast.reset();
        entrust.findViewById(R.id.tv_entrustsave).performClick();
        awaitToast("您还有未填数据,请填写完整");
        assertFalse(entrust.isFinishing());
        assertEquals(0, entrusts().size());
    }

    @Test
    public void myEntrustsListTheEntrustAndEditItsPrice() throws Exception {
        Activity entrust = entrustFromHome();
        LinearLayout rows = form(entrust);
        String[] values = {"望京花园", "89", "2", "520", "王小明"};
        for (int i = 0; i < values.length; i++) {
            fill(rows, i, R.id.et_01, values[i]);
        }
        fill(rows, 2, R.id.et_02, "1");
        entrust.findViewById(R.id.tv_entrustsave).performClick();
        awaitToast("保存成功");

        NewMainEntryActivity main = AccountSteps.mainScreen();
        MainScreens.clearStarted();
        main.findViewById(R.id.tv_my_entrust_list).performClick();
        Activity list = AppDriver.follow(5000);
        assertTrue(list instanceof MyEntrustListctivity);
        ListView lv = (ListView) list.findViewById(R.id.lv_myentrust);
        AppDriver.await("my entrusts", () -> lv.getAdapter() != null && lv.getChildCount() == 1, 15000);
        String shown = AppDriver.visibleTexts(list);
        assertTrue(shown, shown.contains("我要卖房") && shown.contains("望京花园") && shown.contains("520万元") && shown.contains("2室1厅"));

        lv.getChildAt(0).findViewById(R.id.tv_entrust_modify).performClick();
        Activity edit = AppDriver.follow(5000);
        assertTrue(edit instanceof EditEntrustActivity);
        LinearLayout editRows = form(edit);
        assertEquals("520", ((EditText) editRows.getChildAt(3).findViewById(R.id.et_01)).getText().toString());
        fill(editRows, 3, R.id.et_01, "498");
        edit.findViewById(R.id.tv_entrustsave).performClick();
        awaitToast("保存成功");
        AppDriver.await("the edit form to close", edit::isFinishing, 5000);
        JSONArray saved = entrusts();
        assertEquals(1, saved.size());
        assertEquals("498", saved.getJSONObject(0).getJSONObject("values").getString("price"));
    }
}
