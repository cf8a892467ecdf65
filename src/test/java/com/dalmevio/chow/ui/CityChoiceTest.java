package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.shareprefrence.LocationSharedPreference;
import com.dalmevio.chow.util.SpUtil;

import de.devland.esperandro.Esperandro;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CityChoiceTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.appInFront();
        MainScreens.logIn(false);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("chow.location.city");
        MainScreens.resetServerCity();
        // The preferences outlive a test here: leave the default city selected for the next one.
        SpUtil.setSelectCity(RuntimeEnvironment.getApplication(), SpUtil.getDefaultCity());
    }

    @Test
    public void cityChosenFromHomeIsStoredAndTheHomeShowsIt() throws Exception {
        NewMainEntryActivity main = MainScreens.openMain();
        MainScreens.clearStarted();
        MainScreens.homeRow(main, 1, 0).findViewById(R.id.tv_homecity).performClick();
        Activity cities = AppDriver.follow(5000);
        assertTrue(cities instanceof CityListActivity);
        final ListView list = (ListView) cities.findViewById(R.id.lv_city);
        AppDriver.await("the city list", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000);
        int shanghai = ((City) list.getAdapter().getItem(0)).getId().equals("2") ? 0 : 1;
        list.performItemClick(list.getChildAt(shanghai), shanghai, 0);

        Activity again = AppDriver.follow(10000);
        assertTrue(again instanceof NewMainEntryActivity);
        assertEquals("2", SpUtil.getSelectedCity(again).getId());
        NewMainEntryActivity home = (NewMainEntryActivity) again;
        MainScreens.awaitHomeItems(home, 7);
        // The home's city comes from the server (customer/appconfig), which the choice told.
        assertEquals("上海", ((TextView) MainScreens.homeRow(home, 1, 0).findViewById(R.id.tv_homecity)).getText().toString());
    }

    @Test
    public void cityPickedInTheHomeCityGridBecomesTheCity() throws Exception {
        final NewMainEntryActivity main = MainScreens.openMain();
        MainScreens.clearStarted();
        MainScreens.homeRow(main, 0, 0).findViewById(R.id.current_layout).performClick();
        final GridView[] grid = new GridView[1];
        AppDriver.await("the city grid", () -> {
            grid[0] = (GridView) MainScreens.homeRow(main, 0, 0).findViewById(R.id.city_gridview);
            return grid[0].getAdapter() != null && grid[0].getAdapter().getCount() == 2;
        }, 10000);
        int shanghai = "2".equals(((Map<?, ?>) grid[0].getAdapter().getItem(0)).get("CityId")) ? 0 : 1;
        grid[0].performItemClick(null, shanghai, shanghai);

        NewMainEntryActivity home = (NewMainEntryActivity) AppDriver.follow(10000);
        assertEquals("2", SpUtil.getSelectedCity(home).getId());
        MainScreens.awaitHomeItems(home, 7);
        assertEquals("上海", ((TextView) MainScreens.homeRow(home, 1, 0).findViewById(R.id.tv_homecity)).getText().toString());
    }

    @Test
    public void locatedCityBecomesTheCity() throws Exception {
        System.setProperty("chow.location.city", "上海市");
        final LocationSharedPreference location = Esperandro.getPreferences(LocationSharedPreference.class, RuntimeEnvironment.getApplication());
        location.city_entity(null);
        AppDriver.await("the located city", () -> location.city_entity() != null, 10000);
        assertEquals("2", location.city_entity().getId());
        // The lists then use it: the second-hand shortcut opens the list of 上海.
        NewMainEntryActivity main = MainScreens.openMain();
        MainScreens.clearStarted();
        MainScreens.homeRow(main, 2, 0).findViewById(R.id.ll_secondhouse).performClick();
        assertEquals("2", ((City) MainScreens.nextStarted().getSerializableExtra("city")).getId());
    }

    @Test
    public void chosenCityIsKeptOverTheLocatedCity() throws Exception {
        SpUtil.setSelectCity(RuntimeEnvironment.getApplication(), new City("北京", "1"));
        System.setProperty("chow.location.city", "上海市");
        LocationSharedPreference location = Esperandro.getPreferences(LocationSharedPreference.class, RuntimeEnvironment.getApplication());
        AppDriver.await("the location fix", () -> "上海市".equals(location.city()), 10000);
        AppDriver.idle(1000);
        assertEquals("1", SpUtil.getSelectedCity(RuntimeEnvironment.getApplication()).getId());
    }
}
