package com.dalmevio.chow.ui.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.FilterSearchActivity;
import com.dalmevio.chow.ui.HomeScreen;
import com.dalmevio.chow.ui.NewMainEntryActivity;
import com.dalmevio.chow.ui.QueryTaxationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The tax look-up for a flat, from the home tile, choosing the community by search. */
@RunWith(RobolectricTestRunner.class)
public class QueryTaxationTest {

    @After
    public void tearDown() {
        HomeScreen.forget();
    }

    /** Fills the flat, asks, and returns the texts of the answer dialog (after the loading dialog). */
    private static String query(QueryTaxationActivity q, String block, String unit, String room) throws Exception {
        ((EditText) q.findViewById(R.id.et_zuodong)).setText(block);
        ((EditText) q.findViewById(R.id.et_units)).setText(unit);
        ((EditText) q.findViewById(R.id.et_menpaihao)).setText(room);
        q.findViewById(R.id.bt_query_confirm).performClick();
        final String[] texts = new String[1];
        AppDriver.await("the answer dialog", () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            texts[0] = d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : "";
            return texts[0].contains("查询结果") || texts[0].contains("暂未查询到");
        }, 10000);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        return texts[0];
    }

    private static String texts(View v) {
        String s = v instanceof TextView ? ((TextView) v).getText() + "\n" : "";
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }

    @Test
    public void taxOfAFlatChosenBySearchIsShown() throws Exception {
        NewMainEntryActivity main = HomeScreen.open();
        HomeScreen.click(main, R.id.ll_querytaxation);
        QueryTaxationActivity q = (QueryTaxationActivity) AppDriver.follow(5000);
        q.findViewById(R.id.bt_query_confirm).performClick();
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());

        q.findViewById(R.id.rl_selectarea).performClick();
        final Activity search = AppDriver.follow(5000);
        assertTrue(search instanceof FilterSearchActivity);
        AppDriver.await("the search box", () -> search.findViewById(R.id.et_search) != null, 5000);
        ((EditText) search.findViewById(R.id.et_search)).setText("望京");
        final ListView list = (ListView) search.findViewById(R.id.lv_search_list);
        AppDriver.await("the community suggestions", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0
                && list.getChildCount() > 0, 10000);
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(1009, shadowOf(search).getResultCode());
        assertTrue(search.isFinishing());
        shadowOf(q).receiveResult(shadowOf(q).getNextStartedActivityForResult().intent, 1009,
                shadowOf(search).getResultIntent());
        assertEquals("望京花园", ((EditText) q.findViewById(R.id.et_area)).getText().toString());

        String found = query(q, "3", "2", "501");
        assertTrue(found, found.contains("￥：86500.00"));
        // A flat the server has no assessment for gets the failure dialog.
        String none = query(q, "3", "2", "502");
        assertTrue(none, none.contains("暂未查询到该房屋的税费信息"));
    }
}
