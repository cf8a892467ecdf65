package com.dalmevio.chow.ui;

import static com.dalmevio.chow.ui.HouseDetailTest.awaitText;
import static com.dalmevio.chow.ui.HouseDetailTest.loggedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.ui.fragment.BaseFilterFragment;
import com.dalmevio.chow.ui.fragment.DealHouseFragmentV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Sold-house detail from the home 成交 list, with its 同户型 and 卖房 actions. */
@RunWith(RobolectricTestRunner.class)
public class DealDetailTest {

    @Before
    public void setUp() {
        AppDriver.appInFront();
        UrlManager.cleanUpToken();
    }

    @Test
    public void dealDetailShowsTheDealAndOpensSimilarDealsAndSelling() throws Exception {
        FilterContainerActivity deals = HouseListsTest.shortcut(HouseListsTest.mainScreen(), R.id.ll_querydeal);
        HouseListsTest.awaitRows(HouseListsTest.listFragment(deals), "the deals");
        Intent open = HouseListsTest.openFirst(HouseListsTest.listFragment(deals));
        final DealHouseDetailActivity detail = AppDriver.launch(DealHouseDetailActivity.class, open);
        // The latest deal of 北京 is 4006, 4室2厅 140㎡ for 1343万; 北京 has 3 deals of 4 rooms.
        awaitText(detail, "1343万");
        assertEquals("同户型成交(3)", ((TextView) detail.findViewById(R.id.tv_similar_house_num)).getText().toString());
        String texts = AppDriver.visibleTexts(detail);
        assertTrue(texts, texts.contains("成交日期:2024-04-29"));

        detail.findViewById(R.id.iv_agentjudgehouse).performClick();
        FilterContainerActivity similar = (FilterContainerActivity) AppDriver.follow(5000);
        BaseFilterFragment<?, ?, ?> fragment = HouseListsTest.listFragment(similar);
        assertTrue(fragment instanceof DealHouseFragmentV2);
        assertEquals(3, HouseListsTest.awaitRows(fragment, "the deals of 4 rooms"));
        similar.finish();

        // 卖房 asks for a login first, then opens the entrust screen.
        detail.findViewById(R.id.ll_salehouse).performClick();
        Activity login = AppDriver.follow(5000);
        assertTrue(login.getClass().getSimpleName(), login.getClass().getSimpleName().contains("Login"));
        login.finish();
        loggedIn("13900000001");
        detail.findViewById(R.id.ll_salehouse).performClick();
        assertTrue(AppDriver.follow(5000) instanceof EntrustActivity);
    }

    @Test
    public void similarDealsTappedBeforeTheDetailArrivesDoesNotCrash() throws Exception {
        FilterContainerActivity deals = HouseListsTest.shortcut(HouseListsTest.mainScreen(), R.id.ll_querydeal);
        HouseListsTest.awaitRows(HouseListsTest.listFragment(deals), "the deals");
        Intent open = HouseListsTest.openFirst(HouseListsTest.listFragment(deals));
        // Tapped as soon as the screen is created, before the detail's answer is handled.
        ActivityController<DealHouseDetailActivity> screen = Robolectric.buildActivity(DealHouseDetailActivity.class, open).create();
        screen.get().findViewById(R.id.iv_agentjudgehouse).performClick();
        awaitText(screen.start().resume().visible().get(), "1343万");
    }
}
