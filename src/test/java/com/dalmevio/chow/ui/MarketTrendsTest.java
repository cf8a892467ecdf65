package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
    }
}
