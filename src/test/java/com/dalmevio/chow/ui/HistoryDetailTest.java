package com.dalmevio.chow.ui;

import static com.dalmevio.chow.ui.HouseDetailTest.awaitText;
import static com.dalmevio.chow.ui.HouseDetailTest.clickText;
import static com.dalmevio.chow.ui.HouseDetailTest.deviceId;
import static com.dalmevio.chow.ui.HouseDetailTest.loggedIn;
import static com.dalmevio.chow.ui.HouseDetailTest.server;
import static com.dalmevio.chow.ui.HouseDetailTest.state;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.ui.calculator.CalculatorsActivity;
import com.dalmevio.chow.ui.fragment.BaseFilterFragment;
import com.dalmevio.chow.ui.fragment.CommunityErpHouseFragment;
import com.dalmevio.chow.ui.fragment.CommunityRentHouseFragment;
import com.dalmevio.chow.ui.share.view.BottomGirdActionView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Drawer 我的收藏: the tabbed favourites, the sale and rent details they open, what those open, and the community detail. */
@RunWith(RobolectricTestRunner.class)
public class HistoryDetailTest {

    @Before
    public void setUp() throws Exception {
        AppDriver.appInFront();
        UrlManager.cleanUpToken();
        loggedIn("13900000002");
    }

    static Activity openCollection() throws Exception {
        NewMainEntryActivity main = AppDriver.launch(NewMainEntryActivity.class);
        main.findViewById(R.id.tv_myfavourite).performClick();
        Activity history = AppDriver.follow(5000);
        assertTrue(history instanceof MyHistoryActivity);
        return history;
    }

    @Test
    public void saleFavouriteOpensBuyDetailThenCommunity() throws Exception {
        server("customer/addFavorite?type=sale&id=1002&c_u=" + deviceId());
        Activity history = openCollection();
        clickText(history, "业主急售 一房1卫");
        Activity detail = AppDriver.follow(5000);
        assertTrue(detail instanceof HouseBuyDetailActivity);
        awaitText(detail, "国贸明珠苑");
        // 关注 goes to the server: the house is already followed, so this cancels it.
        detail.findViewById(R.id.tv_house_attention).performClick();
        AppDriver.await("favourite cancelled", () -> state().getJSONObject("favorite").getJSONArray("sale").isEmpty(), 10000);

        detail.findViewById(R.id.tv_community_detail).performClick();
        Activity community = AppDriver.follow(5000);
        assertTrue(community instanceof CommunityDetailActivity);
        awaitText(community, "国贸明珠苑");
    }

    /** From the buy detail: the loan calculator, the map around the community, the share sheet and the community's other houses. */
    @Test
    public void buyDetailOpensCalculatorMapShareAndCommunityHouses() throws Exception {
        server("customer/addFavorite?type=sale&id=1002&c_u=" + deviceId());
        Activity history = openCollection();
        clickText(history, "业主急售 一房1卫");
        Activity detail = AppDriver.follow(5000);
        awaitText(detail, "国贸明珠苑");
        // Its community's other houses: the gallery holds 国贸明珠苑's 776万, 1104万 and 572万 houses, and so do the recommended rows.
        String texts = AppDriver.visibleTexts(detail);
        assertTrue(texts, texts.contains("国贸明珠苑二手房  (4)") && texts.contains("776万") && texts.contains("1104万") && texts.contains("572万"));
        final ListView recommended = (ListView) detail.findViewById(R.id.lv_recommend_house);
        AppDriver.await("the recommended rows", () -> recommended.getChildCount() == 3, 5000);
        for (int i = 0; i < 3; i++) {
            assertTrue(recommended.getChildAt(i).getHeight() > 0 && HouseDetailTest.findText(recommended.getChildAt(i), "国贸明珠苑") != null);
        }
        detail.findViewById(R.id.iv_calculate).performClick();
        Activity calc = AppDriver.follow(5000);
        assertTrue(calc instanceof CalculatorsActivity);
        assertTrue(calc.getIntent().getDoubleExtra("amount", 0) > 0);
        detail.findViewById(R.id.map_click).performClick();
        assertTrue(AppDriver.follow(5000) instanceof MapNearbyActivity);
        detail.findViewById(R.id.tv_house_share).performClick();
        java.lang.reflect.Field share = BaseHouseDetailActivity.class.getDeclaredField("shareView");
        share.setAccessible(true);
        assertTrue(((BottomGirdActionView) share.get(detail)).isShow());
        // 国贸明珠苑 has 4 houses for sale.
        clickText(detail, detail.getString(R.string.same_plot_second_house_source, "国贸明珠苑"));
        FilterContainerActivity list = (FilterContainerActivity) AppDriver.follow(5000);
        assertTrue(HouseListsTest.listFragment(list) instanceof CommunityErpHouseFragment);
        assertEquals(4, HouseListsTest.awaitRows(HouseListsTest.listFragment(list), "the community's houses"));
        // A row opens its detail.
        Intent row = HouseListsTest.openFirst(HouseListsTest.listFragment(list));
        assertEquals(HouseBuyDetailActivity.class.getName(), row.getComponent().getClassName());
        awaitText(AppDriver.launch(HouseBuyDetailActivity.class, row), "国贸明珠苑");
    }

    @Test
    public void rentFavouriteOpensRentDetail() throws Exception {
        server("customer/addFavorite?type=rent&id=2001&c_u=" + deviceId());
        Activity history = openCollection();
        final ViewPager pager = (ViewPager) findPager(history.getWindow().getDecorView());
        pager.setCurrentItem(2);
        clickText(history, "整租 望京花园 一房");
        Activity detail = AppDriver.follow(5000);
        assertTrue(detail instanceof HouseRentDetailActivity);
        awaitText(detail, "望京花园");
        // Its community's other rent house is recommended.
        awaitText(detail, "整租 望京花园 三房");
        // The community's rent houses: 望京花园 has 2.
        clickText(detail, detail.getString(R.string.all_rent_house, "望京花园"));
        FilterContainerActivity list = (FilterContainerActivity) AppDriver.follow(5000);
        assertTrue(HouseListsTest.listFragment(list) instanceof CommunityRentHouseFragment);
        assertEquals(2, HouseListsTest.awaitRows(HouseListsTest.listFragment(list), "the community's rent houses"));
    }

    @Test
    public void newHouseFollowOpensNewHouseDetail() throws Exception {
        server("customer/addFavorite?type=new&id=3001&c_u=" + deviceId());
        // Drawer 我的关注, tab 新房 → NewHouseDetailActivity.
        NewMainEntryActivity main = AppDriver.launch(NewMainEntryActivity.class);
        main.findViewById(R.id.tv_my_follow).performClick();
        Activity follows = AppDriver.follow(5000);
        AppDriver.await("the pager", () -> findPager(follows.getWindow().getDecorView()) != null, 10000);
        ((ViewPager) findPager(follows.getWindow().getDecorView())).setCurrentItem(1);
        clickText(follows, "三里屯天境");
        Activity detail = AppDriver.follow(5000);
        assertTrue(detail instanceof NewHouseDetailActivity);
        awaitText(detail, "一线江景");
    }

    @Test
    public void newHouseListRowOpensHouseNewDetail() throws Exception {
        // Home 新房 shortcut → a project row → HouseNewDetailActivity with the project's facts.
        BaseFilterFragment<?, ?, ?> list = HouseListsTest.listFragment(HouseListsTest.shortcut(HouseListsTest.mainScreen(), R.id.ll_newhouse));
        HouseListsTest.awaitRows(list, "the new houses");
        final Activity detail = AppDriver.launch(HouseNewDetailActivity.class, HouseListsTest.openFirst(list));
        AppDriver.await("the project's facts", () -> AppDriver.visibleTexts(detail).contains("元/平米/月"), 10000);
    }

    static View findPager(View v) {
        if (v instanceof ViewPager) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = findPager(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
