package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapProbe;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.views.filter.list.AreaDropFilterView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class MapHouseSearchTest {

    @Before
    public void setUp() {
        AppDriver.appInFront();
    }

    /** The home screen, as the start sequence leaves it (StartSequenceTest covers the way there). */
    static Activity openHome() throws Exception {
        return AppDriver.launch(NewMainEntryActivity.class);
    }

    /** Home 地图找房 → the map of the current city. */
    static NewMapHouseActivity openMap() throws Exception {
        final Activity main = openHome();
        AppDriver.await("the home shortcuts", () -> main.findViewById(R.id.ll_maphouse) != null, 20000);
        main.findViewById(R.id.ll_maphouse).performClick();
        Activity map = AppDriver.follow(5000);
        assertTrue(map instanceof NewMapHouseActivity);
        settle((NewMapHouseActivity) map);
        return (NewMapHouseActivity) map;
    }

    /** Waits for the map's start: the app configuration (city centre) and the first location fix, then their loads. */
    static void settle(final NewMapHouseActivity map) throws Exception {
        final Field config = NewMapHouseActivity.class.getDeclaredField("appConfig");
        final Field located = NewMapHouseActivity.class.getDeclaredField("locationReceived");
        config.setAccessible(true);
        located.setAccessible(true);
        AppDriver.await("the map's start", () -> config.get(map) != null && located.getBoolean(map)
                && MapProbe.count(map.mapView) > 0, 20000);
        AppDriver.idle(1000);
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
        pinch(map, 12);
        AppDriver.await("district bubbles", () -> MapProbe.marker(map.mapView, "朝阳区") != null, 10000);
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

    @Test
    public void searchResultMovesTheMapToThePickedCommunity() throws Exception {
        final NewMapHouseActivity map = openMap();
        map.searchButton.performClick();
        Intent started = shadowOf(map).peekNextStartedActivityForResult().intent;
        final Activity search = AppDriver.follow(5000);
        ((EditText) search.findViewById(R.id.et_search)).setText("望京");
        final ListView found = (ListView) search.findViewById(R.id.lv_search_list);
        AppDriver.await("matching communities", () -> found.getAdapter() != null && found.getAdapter().getCount() > 0, 10000);
        found.performItemClick(null, 0, 0);
        assertTrue(search.isFinishing());
        shadowOf(map).receiveResult(started, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());

        AppDriver.await("the community's houses", () -> map.houseListView.getAdapter() != null
                && map.houseListView.getAdapter().getCount() == 4, 10000);
        assertEquals("望京花园", map.communityNameView.getText().toString());
        assertEquals(17f, MapProbe.zoom(map.mapView), 0.01);
        AppDriver.await("community bubbles", () -> MapProbe.marker(map.mapView, "望京花园") != null, 10000);
    }

    @Test
    public void aFilterOpensAgainAfterAnotherWasClosed() throws Exception {
        final NewMapHouseActivity map = openMap();
        ViewGroup tabs = (ViewGroup) map.findViewById(R.id.rg_filtermap);
        ViewGroup container = (ViewGroup) map.findViewById(R.id.fl_filter_list_container);
        tabs.getChildAt(1).performClick();
        final GridView prices = (GridView) container.findViewById(R.id.gv_price);
        AppDriver.await("the price ranges", () -> prices.getAdapter() != null && prices.getAdapter().getCount() > 1, 10000);
        // Picking a price range closes the drop-down.
        prices.performItemClick(null, 1, 1);
        assertEquals(View.GONE, container.getVisibility());
        tabs.getChildAt(0).performClick();
        AppDriver.idle(300);
        assertEquals(View.VISIBLE, container.getVisibility());
        assertTrue(container.getChildAt(0) instanceof AreaDropFilterView);
        assertTrue(container.getChildAt(0).isShown());
    }

    @Test
    public void tappingADistrictBubbleZoomsToItsRegions() throws Exception {
        final NewMapHouseActivity map = openMap();
        pinch(map, 12);
        AppDriver.await("district bubbles", () -> MapProbe.marker(map.mapView, "朝阳区") != null, 10000);
        MapProbe.marker(map.mapView, "朝阳区").performClick();
        assertEquals(14f, MapProbe.zoom(map.mapView), 0.01);
        AppDriver.await("region bubbles", () -> MapProbe.marker(map.mapView, "国贸") != null, 10000);
    }
}
