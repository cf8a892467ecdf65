package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class MarketTrendsTest {

    @Before
    public void setUp() {
        AppDriver.appInFront();
    }

    @Test
    public void newsRowOpensTheCityMarketAndItsDistrictAverages() throws Exception {
        final Activity main = MapHouseSearchTest.openHome();
        // A tall screen shows the market row below the home shortcuts.
        AppDriver.await("the market row", () -> main.findViewById(R.id.rl_hangqing) != null, 20000);
        main.findViewById(R.id.rl_hangqing).performClick();
        final HangQingActivity market = (HangQingActivity) AppDriver.follow(5000);
        AppDriver.await("the city's market", () -> "北京".equals(market.cityText.getText().toString()), 10000);
        // 北京's reference price: the mean of its communities' average prices; five districts with prices.
        assertEquals("87857", market.priceText.getText().toString());
        assertEquals(5, market.areaPriceList.getAdapter().getCount());
        assertTrue(market.timeText.getText().toString().contains("2024年4月"));
        market.tab1Button.performClick();
        assertTrue(market.monthButton.isChecked());

        market.areaPriceIcon.performClick();
        final AreaAverageListActivity areas = (AreaAverageListActivity) AppDriver.follow(5000);
        AppDriver.await("the district averages", () -> areas.lvAreaprice.getAdapter() != null, 10000);
        assertEquals(5, areas.lvAreaprice.getAdapter().getCount());
        assertEquals("2024年4月各区参考均价", areas.tvTitle.getText().toString());
        // Each district's rate is the one the market's own rows show.
        AppDriver.await("the rows laid out", () -> areas.lvAreaprice.getChildCount() == 5, 10000);
        assertEquals(rates(market.areaPriceList), rates(areas.lvAreaprice));
    }

    /** "district rate" of each row laid out (with a height) in the list, sorted. */
    private static List<String> rates(ListView list) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertTrue(row.getHeight() > 0);
            out.add(((TextView) row.findViewById(R.id.tv_title)).getText() + " " + ((TextView) row.findViewById(R.id.tv_updown)).getText());
        }
        Collections.sort(out);
        return out;
    }

    /** The market's search picks a community: the market reloads for it. */
    @Test
    public void searchedCommunityReloadsTheMarket() throws Exception {
        final HangQingActivity market = AppDriver.launch(HangQingActivity.class);
        AppDriver.await("the city's market", () -> "北京".equals(market.cityText.getText().toString()), 10000);
        market.searchEdit.performClick();
        Intent started = shadowOf(market).peekNextStartedActivityForResult().intent;
        final Activity search = AppDriver.follow(5000);
        ((EditText) search.findViewById(R.id.et_search)).setText("望京");
        final ListView found = (ListView) search.findViewById(R.id.lv_search_list);
        AppDriver.await("matching communities", () -> found.getAdapter() != null && found.getAdapter().getCount() > 0, 10000);
        found.performItemClick(null, 0, 0);
        shadowOf(market).receiveResult(started, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        AppDriver.await("the community's market", () -> "望京花园".equals(market.cityText.getText().toString()), 10000);
        assertEquals("75000", market.priceText.getText().toString());
    }
}
