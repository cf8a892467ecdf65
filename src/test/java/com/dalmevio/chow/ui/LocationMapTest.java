package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.MapProbe;
import com.baidu.mapapi.map.MapView;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.NavigateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationMapTest {

    @Before
    public void setUp() {
        AppDriver.appInFront();
    }

    /** Drawer 浏览记录 → the sale house 1002 (国贸明珠苑, near 国贸) viewed before → its detail. */
    static SecondHouseDetailActivity openGuomaoDetail() throws Exception {
        HouseDetailTest.loggedIn("13900000001");
        HouseDetailTest.server("customer/houseDetail?type=sale&id=1002&c_u=" + HouseDetailTest.deviceId());
        NewMainEntryActivity main = AppDriver.launch(NewMainEntryActivity.class);
        main.findViewById(R.id.tv_browse_record).performClick();
        Activity browse = AppDriver.follow(5000);
        HouseDetailTest.clickText(browse, "业主急售 一房1卫");
        Activity detail = AppDriver.follow(5000);
        assertTrue(detail instanceof SecondHouseDetailActivity);
        HouseDetailTest.awaitText(detail, "397万");
        return (SecondHouseDetailActivity) detail;
    }

    /** The detail's map entry opens the location map: bus stops first, the subway tab shows stations. */
    @Test
    public void locationMapShowsNearbyPlacesByTabAndNearbySearchListsThem() throws Exception {
        SecondHouseDetailActivity detail = openGuomaoDetail();
        detail.findViewById(R.id.bt_map).performClick();
        Activity started = AppDriver.follow(5000);
        assertTrue(started instanceof BaiduMapActivity);
        final BaiduMapActivity map = (BaiduMapActivity) started;
        assertEquals("位置及周边", map.titleText.getText().toString());
        AppDriver.await("bus stops", () -> MapProbe.marker(map.mapView, "国贸(公交站)") != null, 10000);
        map.subwayLayout.performClick();
        AppDriver.await("subway stations", () -> MapProbe.marker(map.mapView, "国贸站") != null, 10000);
        assertNull(MapProbe.marker(map.mapView, "国贸(公交站)"));
        assertNull(MapProbe.marker(map.mapView, "东直门站")); // a station about 4 km away

        // The nearby search of a community (as the house detail's location view opens it): geocoded,
        // its places on the map, then as lists of places within 1000 m.
        NavigateManager.MapView.gotoMapNearbyActivity(map, "朝阳区", "国贸", "国贸", "北京");
        final Activity nearby = AppDriver.follow(5000);
        assertTrue(nearby instanceof MapNearbyActivity);
        final MapView mapView = (MapView) nearby.findViewById(R.id.bmapView);
        AppDriver.await("bus stops", () -> MapProbe.marker(mapView, "国贸(公交站)") != null, 10000);

        nearby.findViewById(R.id.goto_list).performClick();
        final Activity list = AppDriver.follow(5000);
        final LinearLayout sections = (LinearLayout) list.findViewById(R.id.section_container);
        AppDriver.await("the place sections", () -> sections.getChildCount() >= 5, 10000);
        String texts = AppDriver.visibleTexts(list);
        assertTrue(texts, texts.contains("国贸站"));
        assertFalse(texts, texts.contains("东直门站")); // about 4 km away
    }
}
