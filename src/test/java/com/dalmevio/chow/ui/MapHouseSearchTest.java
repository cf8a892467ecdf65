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
import com.baidu.mapapi.map.MapProbe;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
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

    /** The program's start (welcome, then splash pages or advert) up to the home screen. */
    static Activity openHome() throws Exception {
        AppDriver.launch(WelcomeActivity.class);
        final Activity splash = AppDriver.follow(20000);
        if (!(splash instanceof SplashActivity)) {
            return AppDriver.follow(5000); // a later run: the advert screen
        }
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
        AppDriver.await("district bubbles", () -> MapProbe.marker(map.mapView, "朝阳区") != null, 10000);

        // Zoomed to community level around 望京花园: its bubble, tapped, lists its houses.
        map.mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(40.000386, 116.475948), 17));
        AppDriver.await("community bubbles", () -> MapProbe.marker(map.mapView, "望京花园") != null, 10000);
        MapProbe.marker(map.mapView, "望京花园").performClick();
        final ListView houses = map.houseListView;
        AppDriver.await("the community's houses", () -> houses.getAdapter() != null && houses.getAdapter().getCount() == 4, 10000);
        assertEquals(View.VISIBLE, map.communityListLayout.getVisibility());
        assertEquals("望京花园 (4套)", map.communityNameView.getText().toString());

        houses.performItemClick(null, 0, 0);
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SecondHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("sale", detail.getStringExtra("type"));
    }

    @Test
    public void rentSwitchReloadsTheBubblesAndTheCommunityListsItsRentHouses() throws Exception {
        final NewMapHouseActivity map = openMap();
        map.mapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(40.000386, 116.475948), 17));
        AppDriver.await("sale bubbles", () -> "4".equals(MapProbe.houses(map.mapView, "望京花园")), 10000);
        map.radioRent.performClick();
        AppDriver.await("rent bubbles", () -> "2".equals(MapProbe.houses(map.mapView, "望京花园")), 10000);

        MapProbe.marker(map.mapView, "望京花园").performClick();
        final ListView houses = map.houseListView;
        AppDriver.await("the community's rent houses", () -> houses.getAdapter() != null && houses.getAdapter().getCount() == 2, 10000);
        houses.performItemClick(null, 0, 0);
        assertEquals("rent", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("type"));
    }
}
