package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.filter.type.EFilterList;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.calculator.CalculatorsActivity;
import com.dalmevio.chow.ui.fragment.BaseAsynFragment;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.appInFront();
        MainScreens.logIn(false);
    }

    @Test
    public void homeShowsCityDealFiguresAndRecommendedHousesAndNewHouses() throws Exception {
        NewMainEntryActivity main = MainScreens.openMain();
        // The city and the deal figures come from customer/appconfig.
        assertEquals("北京", ((TextView) MainScreens.homeRow(main, 1, 0).findViewById(R.id.tv_homecity)).getText().toString());
        String news = texts(MainScreens.homeRow(main, 10, 0));
        assertTrue(news, news.contains("62830") && news.contains("1286"));
        // A full page of 北京's 21 recommended second-hand houses, newest first; scrolled to its end,
        // the feed loads the next page.
        assertEquals(20, MainScreens.countOfType(main, 7));
        View first = MainScreens.homeRow(main, 7, 0);
        assertEquals("高楼层 视野开阔 豪装", ((TextView) first.findViewById(R.id.tv_house_title)).getText().toString());
        final RecyclerView feed = MainScreens.homeList(main);
        AppDriver.await("the next page", () -> {
            feed.scrollBy(0, 1000);
            return MainScreens.countOfType(main, 7) == 21;
        }, 15000);
        first = MainScreens.homeRow(main, 7, 0);
        first.findViewById(R.id.container).performClick();
        Intent detail = MainScreens.nextStarted();
        assertEquals(SecondHouseDetailActivity.class.getName(), detail.getComponent().getClassName());

        // The 特价新房 tab of the pager row loads the recommended new houses.
        View tab = textView(MainScreens.homeRow(main, 4, 0), "特价新房");
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        MainScreens.awaitHomeItems(main, 5);
        assertEquals(3, MainScreens.countOfType(main, 5));
        String newHouse = texts(MainScreens.homeRow(main, 5, 0));
        assertTrue(newHouse, newHouse.contains("三里屯天境") || newHouse.contains("中关村壹号") || newHouse.contains("天通苑翠谷"));
    }

    @Test
    public void aFullFurtherPageKeepsTheFeedLoading() throws Exception {
        final NewMainEntryActivity main = MainScreens.openMain();
        AppDriver.await("the first page", () -> MainScreens.countOfType(main, 7) == 20, 15000);
        // 北京 has 21 recommended houses only: a full further page is handed over as the control does.
        Field field = BaseAsynFragment.class.getDeclaredField("modelMap");
        field.setAccessible(true);
        ModelMap model = (ModelMap) field.get(MainScreens.home(main));
        model.put(2, model.getList("recommend"));
        model.put("type", 7);
        MainScreens.home(main).getMoreDataAdequate();
        RecyclerView.Adapter<?> adapter = MainScreens.homeList(main).getAdapter();
        assertEquals(40, MainScreens.countOfType(main, 7));
        assertEquals(203, adapter.getItemViewType(adapter.getItemCount() - 1));
    }

    @Test
    public void shortcutsOpenTheirScreens() throws Exception {
        NewMainEntryActivity main = MainScreens.openMain();
        MainScreens.clearStarted();
        View row = MainScreens.homeRow(main, 2, 0);
        row.findViewById(R.id.ll_secondhouse).performClick();
        Intent erp = MainScreens.nextStarted();
        assertEquals(FilterContainerActivity.class.getName(), erp.getComponent().getClassName());
        assertEquals(EFilterList.TYPE_HOUSE_ERP, erp.getSerializableExtra("filterListType"));
        assertEquals("1", ((City) erp.getSerializableExtra("city")).getId());
        row.findViewById(R.id.ll_newhouse).performClick();
        assertEquals(EFilterList.TYPE_HOUSE_NEW, MainScreens.nextStarted().getSerializableExtra("filterListType"));
        row.findViewById(R.id.ll_renthouse).performClick();
        assertEquals(EFilterList.TYPE_HOUSE_RENT, MainScreens.nextStarted().getSerializableExtra("filterListType"));
        row.findViewById(R.id.ll_querydeal).performClick();
        Intent deal = MainScreens.nextStarted();
        assertEquals(EFilterList.TYPE_HOUSE_DEAL, deal.getSerializableExtra("filterListType"));
        assertEquals("1", ((City) deal.getSerializableExtra("city")).getId());
        row.findViewById(R.id.ll_salehouse).performClick();
        assertEquals(NewStyleLoginActivity.class.getName(), MainScreens.startedClass());
        row.findViewById(R.id.ll_maphouse).performClick();
        assertEquals(NewMapHouseActivity.class.getName(), MainScreens.startedClass());
        row.findViewById(R.id.ll_calculator).performClick();
        assertEquals(WebViewActivity.class.getName(), MainScreens.startedClass());
        row.findViewById(R.id.ll_querytaxation).performClick();
        assertEquals(QueryTaxationActivity.class.getName(), MainScreens.startedClass());
        MainScreens.homeRow(main, 10, 0).findViewById(R.id.rl_hangqing).performClick();
        assertEquals(HangQingActivity.class.getName(), MainScreens.startedClass());
        MainScreens.homeRow(main, 1, 0).findViewById(R.id.ll_home_search).performClick();
        AppDriver.await("the search tab", () -> main.searchCheckBox.isChecked(), 5000);
    }

    @Test
    public void headerOpensTheCityGridAndTheCalculatorGrid() throws Exception {
        NewMainEntryActivity main = MainScreens.openMain();
        MainScreens.clearStarted();
        View header = MainScreens.homeRow(main, 0, 0);
        assertEquals("北京", ((TextView) header.findViewById(R.id.current_city)).getText().toString());
        header.findViewById(R.id.current_layout).performClick();
        AppDriver.idle(300);
        GridView cities = (GridView) header.findViewById(R.id.city_gridview);
        assertEquals(View.VISIBLE, header.findViewById(R.id.city_wrap).getVisibility());
        assertEquals(2, cities.getAdapter().getCount());
        assertTrue(texts(cities).contains("上海"));

        header.findViewById(R.id.calculate_layout).performClick();
        AppDriver.idle(300);
        GridView tools = (GridView) header.findViewById(R.id.calculate_gridview);
        assertEquals(View.GONE, header.findViewById(R.id.city_wrap).getVisibility());
        assertEquals(View.VISIBLE, tools.getVisibility());
        tools.performItemClick(tools.getChildAt(0), 0, 0);
        assertEquals(CalculatorsActivity.class.getName(), MainScreens.startedClass());
    }

    static View textView(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = textView(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
