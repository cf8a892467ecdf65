package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapProbe;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.SpecificDistrict;
import com.dalmevio.chow.entity.filter.IFilterEntitySelections;
import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.ui.control.NavigateManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {

    @Before
    public void setUp() {
        AppDriver.appInFront();
    }

    /** The one marker on the map, once the map shows exactly one. */
    private static LatLng onlyMarker(final MapView mapView) throws Exception {
        AppDriver.await("a marker", () -> MapProbe.count(mapView) == 1, 10000);
        Field markers = BaiduMap.class.getDeclaredField("markers");
        markers.setAccessible(true);
        return ((List<Marker>) markers.get(mapView.getMap())).get(0).getPosition();
    }

    /** Clicks the row with this title in one of the district picker's lists. */
    private static void pick(ListView list, String title) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (title.equals(((IFilterEntitySelections) list.getAdapter().getItem(i)).getFilterTitle())) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(title + " not listed");
    }

    private static SpecificDistrict area(String district, String districtId, String biz, String bizId) {
        SpecificDistrict sd = new SpecificDistrict();
        sd.setDistrict(district);
        sd.setDistrict_id(districtId);
        sd.setBiz_area(biz);
        sd.setBiz_area_id(bizId);
        return sd;
    }

    private static String names(ArrayList<SpecificDistrict> list) {
        StringBuilder out = new StringBuilder();
        for (SpecificDistrict sd : list) {
            out.append(sd.getDistrict()).append('/').append(sd.getBiz_area()).append('(').append(sd.getBiz_area_id()).append(") ");
        }
        return out.toString().trim();
    }

    /** Opens the chooser from the home screen as goToChooseDistrictActivity does, and waits for the districts. */
    private static Activity openChooser(Activity home, ArrayList<SpecificDistrict> chosen, boolean onlyOne) throws Exception {
        NavigateManager.goToChooseDistrictActivity(home, 7, chosen, onlyOne);
        assertEquals(7, shadowOf(home).peekNextStartedActivityForResult().requestCode);
        Activity chooser = AppDriver.follow(5000);
        final ListView districts = lists(chooser)[0];
        AppDriver.await("the districts", () -> districts.getAdapter() != null && districts.getAdapter().getCount() > 1, 10000);
        return chooser;
    }

    private static ArrayList<SpecificDistrict> result(Activity chooser) {
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        return (ArrayList<SpecificDistrict>) shadowOf(chooser).getResultIntent().getSerializableExtra("list");
    }

    @Test
    public void showMapPutsTheGeocodedCommunityOnTheMap() throws Exception {
        Activity home = MapHouseSearchTest.openHome();
        // Nothing in the app starts this screen (NavigateManager.gotoShowMap has no caller).
        NavigateManager.gotoShowMap(home, "浦东新区", "陆家嘴", "陆家嘴云汇", "上海");
        ShowMapViewActivity map = (ShowMapViewActivity) AppDriver.follow(5000);
        MapView mapView = (MapView) map.findViewById(R.id.bmapView);
        LatLng marker = onlyMarker(mapView);
        assertEquals(31.241186, marker.latitude, 1e-6); // 陆家嘴云汇 in the stand-in's communities.json
        assertEquals(121.502728, marker.longitude, 1e-6);
        assertEquals(17f, MapProbe.zoom(mapView), 0.01);
        assertEquals("陆家嘴云汇", map.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void getLocationShowsTheFixAndReportsItToTheServer() throws Exception {
        System.setProperty("chow.location.lat", "39.9072");
        System.setProperty("chow.location.lng", "116.4602");
        System.setProperty("chow.location.addr", "北京市朝阳区光华路9号");
        try {
            Activity home = MapHouseSearchTest.openHome();
            // Nothing in the app starts this screen (NavigateManager.gotoGetLocation has no caller).
            NavigateManager.gotoGetLocation(home);
            GetLocationActivity screen = (GetLocationActivity) AppDriver.follow(5000);
            LatLng marker = onlyMarker((MapView) screen.findViewById(R.id.bmapView));
            assertEquals(39.9072, marker.latitude, 1e-6);
            assertEquals(116.4602, marker.longitude, 1e-6);
            assertEquals("北京市朝阳区光华路9号", screen.getSupportActionBar().getSubtitle().toString());

            final JSONObject[] sent = new JSONObject[1];
            AppDriver.await("the reported location", () -> (sent[0] = HouseDetailTest.state().getJSONObject("location")) != null, 10000);
            assertEquals("39.9072", sent[0].getString("latitude"));
            assertEquals("116.4602", sent[0].getString("longitude"));
            assertEquals("北京市朝阳区光华路9号", sent[0].getString("addrStr"));
        } finally {
            System.clearProperty("chow.location.lat");
            System.clearProperty("chow.location.lng");
            System.clearProperty("chow.location.addr");
        }
    }

    @Test
    public void chooseDistrictReturnsOnePickOrTheSubmittedSelection() throws Exception {
        Activity home = MapHouseSearchTest.openHome();
        // Nothing in the app starts this screen (NavigateManager.goToChooseDistrictActivity has no caller).
        // Single choice: the first biz area tapped comes back alone at once.
        Activity single = openChooser(home, new ArrayList<SpecificDistrict>(), true);
        ListView[] lists = lists(single);
        pick(lists[0], "朝阳区");
        pick(lists[1], "国贸");
        assertEquals("朝阳区/国贸(10102)", names(result(single)));

        // Multi choice: the areas passed in stay chosen, taps add to them, 确定 returns them all.
        ArrayList<SpecificDistrict> chosen = new ArrayList<SpecificDistrict>();
        chosen.add(area("东城区", "103", "和平里", "10301"));
        Activity multi = openChooser(home, chosen, false);
        lists = lists(multi);
        pick(lists[0], "朝阳区");
        pick(lists[1], "望京");
        pick(lists[0], "海淀区");
        pick(lists[1], "中关村");
        assertFalse(multi.isFinishing());
        multi.findViewById(R.id.tv_submit).performClick();
        assertEquals("东城区/和平里(10301) 朝阳区/望京(10101) 海淀区/中关村(10201)", names(result(multi)));
    }

    private static ListView[] lists(Activity chooser) {
        ViewGroup two = (ViewGroup) chooser.findViewById(R.id.lv_two_level_list);
        return new ListView[] {(ListView) two.getChildAt(0), (ListView) two.getChildAt(1)};
    }

    @Test
    public void configPriceShowsTheSalePricesOfTheCityConfig() throws Exception {
        Activity home = MapHouseSearchTest.openHome();
        // Nothing in the app starts this screen (NavigateManager.gotoConfigPriceActivity has no caller).
        NavigateManager.gotoConfigPriceActivity(home);
        final ConfigPriceActivity screen = (ConfigPriceActivity) AppDriver.follow(5000);
        final GridView grid = (GridView) screen.findViewById(R.id.gv_price);
        AppDriver.await("the price grid", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0, 10000);

        JSONArray expected = HouseDetailTest.server("customer/getSearchConfig?city_id=1").getJSONObject("data")
                .getJSONObject("conditions").getJSONObject("sale_price").getJSONArray("selections");
        List<String> shown = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            shown.add(((SelectionEntity) grid.getAdapter().getItem(i)).getTitle());
        }
        List<String> titles = new ArrayList<String>();
        for (int i = 0; i < expected.size(); i++) {
            titles.add(expected.getJSONObject(i).getString("title"));
        }
        assertEquals(titles, shown);
        assertTrue(shown.contains("250-400万"));
        String texts = AppDriver.visibleTexts(screen);
        assertTrue(texts, texts.contains("150-250万"));
    }
}
