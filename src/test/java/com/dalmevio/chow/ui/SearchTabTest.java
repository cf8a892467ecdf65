package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.Community;
import com.dalmevio.chow.entity.filter.type.EFilterList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTabTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.appInFront();
        MainScreens.logIn(false);
    }

    @Test
    public void communitySearchCompletesAndOpensTheResultList() throws Exception {
        final NewMainEntryActivity main = MainScreens.openMain();
        MainScreens.clearStarted();
        main.findViewById(R.id.search).performClick();
        AppDriver.await("the search input", () -> visibleInput(main) != null, 5000);
        visibleInput(main).setText("望京");
        final ListView results = (ListView) visibleInput(main).getRootView().findViewById(R.id.lv_search_list);
        AppDriver.await("the suggestions", () -> results.getAdapter() != null && results.getAdapter().getCount() > 0, 10000);
        Community first = (Community) results.getAdapter().getItem(0);
        assertEquals("望京花园", first.getCommunity());
        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        Intent list = MainScreens.nextStarted();
        assertEquals(FilterContainerActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(EFilterList.TYPE_HOUSE_SEARCH_ERP, list.getSerializableExtra("filterListType"));
        assertEquals(first.getCommunity_id(), list.getStringExtra("community_id"));
    }

    @Test
    public void unknownCommunityShowsTheNoResultText() throws Exception {
        final NewMainEntryActivity main = MainScreens.openMain();
        main.findViewById(R.id.search).performClick();
        AppDriver.await("the search input", () -> visibleInput(main) != null, 5000);
        visibleInput(main).setText("不存在的小区");
        final TextView result = (TextView) visibleInput(main).getRootView().findViewById(R.id.tv_result);
        AppDriver.await("the empty text", () -> result.getVisibility() == View.VISIBLE, 10000);
        assertEquals(main.getString(R.string.search_result_second_house_no_data), result.getText().toString());
    }

    private static EditText visibleInput(NewMainEntryActivity main) {
        View input = main.findViewById(R.id.et_search);
        return input != null && input.isShown() ? (EditText) input : null;
    }
}
