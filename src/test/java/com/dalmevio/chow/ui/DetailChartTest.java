package com.dalmevio.chow.ui;

import static com.dalmevio.chow.ui.HouseDetailTest.awaitText;
import static com.dalmevio.chow.ui.HouseDetailTest.clickText;
import static com.dalmevio.chow.ui.HouseDetailTest.deviceId;
import static com.dalmevio.chow.ui.HouseDetailTest.loggedIn;
import static com.dalmevio.chow.ui.HouseDetailTest.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.views.TextMarkerView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The price chart of a house detail (DetailLineChartView with its TextMarkerView). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DetailChartTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.appInFront();
        UrlManager.cleanUpToken();
        loggedIn("13900000002");
    }

    private static LineChart chart(View v) {
        if (v instanceof LineChart) {
            return (LineChart) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                LineChart c = chart(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    /** Drawer 我的收藏 → the followed sale house (国贸明珠苑): its chart of the community's listing and deal prices. */
    @Test
    public void buyDetailChartsTheCommunityPricesAndMarksATouchedMonth() throws Exception {
        server("customer/addFavorite?type=sale&id=1002&c_u=" + deviceId());
        Activity history = HistoryDetailTest.openCollection();
        clickText(history, "业主急售 一房1卫");
        final Activity detail = AppDriver.follow(5000);
        assertTrue(detail instanceof HouseBuyDetailActivity);
        awaitText(detail, "国贸明珠苑");
        AppDriver.await("the chart", () -> chart(detail.getWindow().getDecorView()) != null, 10000);
        final LineChart chart = chart(detail.getWindow().getDecorView());
        awaitText(detail, "挂牌均价");
        awaitText(detail, "成交均价");

        // Six months up to the city's latest deal (April 2024); a month without houses keeps the one before.
        LineData data = chart.getDataCurrent();
        assertEquals("[11月, 12月, 1月, 2月, 3月, 4月]", data.getXVals().toString());
        assertEquals(712.3f, data.getDataSetByIndex(0).getEntryForXIndex(0).getVal(), 0.01);
        assertEquals(1104f, data.getDataSetByIndex(0).getEntryForXIndex(5).getVal(), 0.01);
        assertEquals(1072f, data.getDataSetByIndex(1).getEntryForXIndex(5).getVal(), 0.01);

        // Touching the last month shows the marker with that month's two prices.
        AppDriver.await("the chart laid out", () -> chart.getWidth() > 0 && chart.getHeight() > 0, 5000);
        AppDriver.idle(1200);
        long now = SystemClock.uptimeMillis();
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, chart.getWidth() - 1, chart.getHeight() / 2f, 0));
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        java.lang.reflect.Field f = LineChart.class.getDeclaredField("markerView");
        f.setAccessible(true);
        TextMarkerView marker = (TextMarkerView) f.get(chart);
        assertEquals("4月", ((TextView) marker.findViewById(R.id.tv_month)).getText().toString());
        String listing = ((TextView) marker.findViewById(R.id.tv_hangtag)).getText().toString();
        String deal = ((TextView) marker.findViewById(R.id.tv_knockdown)).getText().toString();
        assertTrue(listing, listing.startsWith("• 挂牌均价：") && listing.contains("104") && listing.endsWith("万元"));
        assertTrue(deal, deal.startsWith("• 成交均价：") && deal.contains("072") && deal.endsWith("万元"));
    }
}
