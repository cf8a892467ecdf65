package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MapHouseSearchTest {

    @Before
    public void setUp() {
        AppDriver.appInFront();
    }

    /** The program's start (welcome, splash pages) up to the home screen. */
    static Activity openHome() throws Exception {
        AppDriver.launch(WelcomeActivity.class);
        final Activity splash = AppDriver.follow(20000);
        ((ViewPager) splash.findViewById(R.id.back_viewpager)).setCurrentItem(2);
        AppDriver.await("the last splash page", () -> splash.findViewById(R.id.btn_splash_use) != null, 5000);
        splash.findViewById(R.id.btn_splash_use).performClick();
        return AppDriver.follow(5000);
    }

    /** Home 地图找房 → the map of the current city. */
    static NewMapHouseActivity openMap() throws Exception {
        final Activity main = openHome();
        AppDriver.await("the home shortcuts", () -> main.findViewById(R.id.ll_maphouse) != null, 20000);
        main.findViewById(R.id.ll_maphouse).performClick();
        Activity map = AppDriver.follow(5000);
        assertTrue(map instanceof NewMapHouseActivity);
        return (NewMapHouseActivity) map;
    }

    /** The bubbles on the map stand-in: its marker views, each drawn from a layout with its title. */
    static List<ImageView> markers(MapView mapView) {
        List<ImageView> out = new ArrayList<>();
        for (int i = 0; i < mapView.getChildCount(); i++) {
            if (mapView.getChildAt(i) instanceof ImageView) {
                out.add((ImageView) mapView.getChildAt(i));
            }
        }
        return out;
    }

    /** The user pinches the map to a zoom level. */
    static void pinch(final NewMapHouseActivity map, float zoom) {
        map.mapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).build()));
    }

    @Test
    public void mapShowsDistrictThenCommunityBubblesAndOpensAHouseOfACommunity() throws Exception {
        final NewMapHouseActivity map = openMap();
        pinch(map, 12);
        AppDriver.await("district bubbles", () -> "district".equals(map.mapLevelType) && markers(map.mapView).size() >= 5, 10000);

        // Zoomed to community level around 望京花园 (community 1): its bubble, tapped, lists its houses.
        map.mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(
                new com.baidu.mapapi.model.LatLng(40.000386, 116.475948), 17));
        AppDriver.await("community bubbles", () -> "community".equals(map.mapLevelType) && !markers(map.mapView).isEmpty(), 10000);
        markers(map.mapView).get(0).performClick();
        final ListView houses = map.houseListView;
        AppDriver.await("the community's houses", () -> houses.getAdapter() != null && houses.getAdapter().getCount() > 0, 10000);
        assertEquals(View.VISIBLE, map.communityListLayout.getVisibility());
        assertTrue(map.communityNameView.getText().toString().contains("套"));

        houses.performItemClick(houses.getChildAt(0), 0, 0);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SecondHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("sale", detail.getStringExtra("type"));
    }
}
