package com.dalmevio.chow.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ListAdapter;
import android.widget.ListView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dalmevio.chow.AppDriver;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.BaseHouseListEntity;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.GroupItemEntity;
import com.dalmevio.chow.entity.filter.IFilterEntitySelections;
import com.dalmevio.chow.entity.filter.type.EFilterList;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.fragment.CommunityDealHouseFragment;
import com.dalmevio.chow.ui.fragment.CommunityErpHouseFragment;
import com.dalmevio.chow.ui.fragment.CommunityRentHouseFragment;
import com.dalmevio.chow.ui.fragment.BaseFilterFragment;
import com.dalmevio.chow.ui.fragment.DealHouseFragmentV2;
import com.dalmevio.chow.ui.fragment.ErpHouseFragmentV2;
import com.dalmevio.chow.ui.fragment.MainHomeFragment;
import com.dalmevio.chow.ui.fragment.NewHouseFragmentV2;
import com.dalmevio.chow.ui.fragment.RentHouseFragmentV2;
import com.dalmevio.chow.ui.fragment.SearchErpHouseListFragment;
import com.dalmevio.chow.ui.fragment.SearchNewHouseListFragment;
import com.dalmevio.chow.ui.fragment.SearchRentHouseListFragment;
import com.dalmevio.chow.views.filter.MoreConditionItemView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The house lists reached from the home shortcuts: second-hand, rent, new and sold houses. */
@RunWith(RobolectricTestRunner.class)
public class HouseListsTest {

    @Before
    public void setUp() {
        AppDriver.appInFront();
    }

    /** The main screen the user starts from, with its home tab shown. */
    static NewMainEntryActivity mainScreen() throws Exception {
        final NewMainEntryActivity main = AppDriver.launch(NewMainEntryActivity.class);
        AppDriver.await("the home tab", () -> main.getSupportFragmentManager().getFragments() != null
                && main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof MainHomeFragment && f.isVisible()), 10000);
        return main;
    }

    /** Clicks a home shortcut and follows to the list screen it opens. */
    static FilterContainerActivity shortcut(final Activity main, final int id) throws Exception {
        AppDriver.await("the home shortcuts", () -> main.findViewById(id) != null, 10000);
        main.findViewById(id).performClick();
        return (FilterContainerActivity) AppDriver.follow(5000);
    }

    static BaseFilterFragment<?, ?, ?> listFragment(FilterContainerActivity list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFilterFragment) {
                return (BaseFilterFragment<?, ?, ?>) f;
            }
        }
        throw new AssertionError("no list fragment");
    }

    /** Rows shown in the list, without its footers. */
    static int rows(BaseFilterFragment<?, ?, ?> fragment) {
        ListView list = fragment.listView;
        return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    static int awaitRows(final BaseFilterFragment<?, ?, ?> fragment, String what) throws Exception {
        AppDriver.await(what, () -> fragment.listView != null && rows(fragment) > 0, 15000);
        AppDriver.awaitRowsShown(fragment.listView);
        return rows(fragment);
    }

    /** Clicks a filter tab (none if negative), then in its drop-down the entries with these titles, in order. */
    static void pick(FilterContainerActivity list, int tab, String... titles) throws Exception {
        final BaseFilterFragment<?, ?, ?> fragment = listFragment(list);
        final ViewGroup tabs = (ViewGroup) fragment.findViewById(R.id.rg_filter);
        if (tab >= 0) {
            AppDriver.await("the filter tabs", () -> tabs.getChildCount() > tab, 10000);
            tabs.getChildAt(tab).performClick();
        }
        for (int t = 0; t < titles.length; t++) {
            final String title = titles[t];
            final AdapterView<?>[] found = new AdapterView<?>[1];
            final int[] at = new int[1];
            for (int attempt = 0; ; attempt++) {
                try {
                    AppDriver.await("the filter entry " + title, () -> find(fragment.findViewById(R.id.fl_filter_list_container), title, found, at), 5000);
                    break;
                } catch (AssertionError e) {
                    // The districts come twice at the start (filter config, then district load); the
                    // second fill empties the business areas of a district tapped in between.
                    if (t == 0 || attempt == 2) {
                        throw e;
                    }
                    pick(list, -1, titles[t - 1]);
                }
            }
            if (found[0] instanceof Gallery) {
                // The "more" rows are galleries: the user swipes to an entry.
                found[0].setSelection(at[0]);
            } else {
                found[0].performItemClick(found[0], at[0], at[0]);
            }
            AppDriver.idle(300);
        }
    }

    private static boolean find(View view, String title, AdapterView<?>[] found, int[] at) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof IFilterEntitySelections && (!(list.getAdapter() instanceof ListAdapter) || ((ListAdapter) list.getAdapter()).isEnabled(i)) && title.equals(((IFilterEntitySelections) item).getFilterTitle())) {
                    found[0] = list;
                    at[0] = i;
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), title, found, at)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Waits for the list to show a count of rows other than before, and returns it. */
    static int awaitChange(final BaseFilterFragment<?, ?, ?> fragment, final int before) throws Exception {
        AppDriver.await("the list to change", () -> rows(fragment) != before, 15000);
        AppDriver.idle(300);
        return rows(fragment);
    }

    /** Taps the first row (its own click view if it has one) and returns the screen it starts, not yet launched. */
    static Intent openFirst(final BaseFilterFragment<?, ?, ?> fragment) throws Exception {
        ListView view = fragment.listView;
        int first = view.getHeaderViewsCount();
        View row = view.getAdapter().getView(first, null, view);
        View own = clickable(row);
        if (own != null) {
            own.performClick();
        } else {
            view.performItemClick(row, first, 0);
        }
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void secondHandShortcutListsHousesAndPagesOnAtTheEnd() throws Exception {
        FilterContainerActivity list = shortcut(mainScreen(), R.id.ll_secondhouse);
        BaseFilterFragment<?, ?, ?> fragment = listFragment(list);
        assertTrue(fragment instanceof ErpHouseFragmentV2);
        // 26 houses of 北京 in the data: a full page of 20, then the other 6 appended.
        assertEquals(20, awaitRows(fragment, "the second-hand houses"));
        assertTrue(AppDriver.visibleTexts(list).contains("二手房"));
        final ListView view = fragment.listView;
        // The user scrolls the laid-out list to its end and lets go.
        AppDriver.await("the end of the list", () -> {
            view.scrollListBy(view.getHeight());
            return view.getLastVisiblePosition() == view.getAdapter().getCount() - 1;
        }, 10000);
        fragment.onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(26, awaitChange(fragment, 20));
        // Pull to refresh loads page one again.
        fragment.onRefreshStarted(view);
        assertEquals(20, awaitChange(fragment, 26));
        Intent detail = openFirst(fragment);
        assertEquals(SecondHouseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("sale", detail.getStringExtra("type"));
    }

    @Test
    public void aRecycledRowShowsNoTagsOfTheHouseBefore() throws Exception {
        FilterContainerActivity list = shortcut(mainScreen(), R.id.ll_secondhouse);
        BaseFilterFragment<?, ?, ?> fragment = listFragment(list);
        awaitRows(fragment, "the second-hand houses");
        ListView view = fragment.listView;
        int tagged = -1, untagged = -1;
        for (int i = view.getHeaderViewsCount(); i < view.getHeaderViewsCount() + rows(fragment); i++) {
            List<?> tags = ((BaseHouseListEntity) view.getAdapter().getItem(i)).getTag();
            if (tags != null && !tags.isEmpty()) {
                tagged = tagged < 0 ? i : tagged;
            } else {
                untagged = untagged < 0 ? i : untagged;
            }
        }
        int[] ids = {R.id.tag_a, R.id.tag_b, R.id.tag_c, R.id.tag_d, R.id.tag_e};
        final View row = view.getChildAt(tagged - view.getFirstVisiblePosition());
        assertTrue(Arrays.stream(ids).anyMatch(id -> row.findViewById(id).getVisibility() == View.VISIBLE));
        assertTrue(row == view.getAdapter().getView(untagged, row, view));
        for (int id : ids) {
            assertEquals(View.GONE, row.findViewById(id).getVisibility());
        }
    }

    @Test
    public void eachRowOfTheMorePanelIsBuiltOnce() throws Exception {
        FilterContainerActivity list = shortcut(mainScreen(), R.id.ll_secondhouse);
        awaitRows(listFragment(list), "the second-hand houses");
        pick(list, 2);
        final ViewGroup rows = (ViewGroup) list.findViewById(R.id.ll_more_condition_container);
        AppDriver.await("the more rows", () -> rows.isShown() && rows.getChildCount() > 0, 5000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertTrue(rows.getChildAt(i) instanceof MoreConditionItemView);
            assertEquals(1, ((ViewGroup) rows.getChildAt(i)).getChildCount());
        }
    }

    @Test
    public void rentNewAndSoldShortcutsOpenTheirLists() throws Exception {
        NewMainEntryActivity main = mainScreen();
        int[] shortcuts = {R.id.ll_renthouse, R.id.ll_newhouse, R.id.ll_querydeal};
        Class<?>[] fragments = {RentHouseFragmentV2.class, NewHouseFragmentV2.class, DealHouseFragmentV2.class};
        int[] counts = {13, 6, 9};
        Class<?>[] details = {SecondHouseDetailActivity.class, HouseNewDetailActivity.class, DealHouseDetailActivity.class};
        String[] keys = {"id", "id", "deal_id"};
        for (int i = 0; i < shortcuts.length; i++) {
            FilterContainerActivity list = shortcut(main, shortcuts[i]);
            BaseFilterFragment<?, ?, ?> fragment = listFragment(list);
            assertTrue(fragments[i].isInstance(fragment));
            assertEquals(counts[i], awaitRows(fragment, fragments[i].getSimpleName()));
            Intent detail = openFirst(fragment);
            assertEquals(details[i].getName(), detail.getComponent().getClassName());
            assertNotNull(detail.getStringExtra(keys[i]));
            list.finish();
        }
    }

    /** The total prices of the rows shown, in order. */
    static String prices(BaseFilterFragment<?, ?, ?> fragment) {
        StringBuilder out = new StringBuilder();
        ListView view = fragment.listView;
        for (int i = view.getHeaderViewsCount(); i < view.getHeaderViewsCount() + rows(fragment); i++) {
            out.append(out.length() == 0 ? "" : ",").append(((BaseHouseListEntity) view.getAdapter().getItem(i)).getPrice());
        }
        return out.toString();
    }

    static void applyMore(FilterContainerActivity list, String... titles) throws Exception {
        pick(list, 2, titles);
        list.findViewById(R.id.bt_action).performClick();
    }

    @Test
    public void eachFilterNarrowsOrOrdersTheListAndResetRestoresIt() throws Exception {
        final FilterContainerActivity list = shortcut(mainScreen(), R.id.ll_secondhouse);
        final BaseFilterFragment<?, ?, ?> fragment = listFragment(list);
        awaitRows(fragment, "the second-hand houses");
        // 望京 (朝阳区) has 4 houses for sale: 1室 273万, 3室 608万, 4室 895万 and 5室 1603万.
        pick(list, 0, "朝阳区", "望京");
        assertEquals(4, awaitChange(fragment, 20));
        pick(list, 1, "600-800万");
        assertEquals(1, awaitChange(fragment, 4));
        assertEquals("608", prices(fragment).replace(".0", ""));
        pick(list, 1, "不限");
        assertEquals(4, awaitChange(fragment, 1));
        applyMore(list, "4室");
        assertEquals(1, awaitChange(fragment, 4));
        assertEquals("895", prices(fragment).replace(".0", ""));
        // 重置 clears the more conditions.
        pick(list, 2);
        assertTrue(shadowOf(list).clickMenuItem(R.id.action_reset));
        list.findViewById(R.id.bt_action).performClick();
        assertEquals(4, awaitChange(fragment, 1));
        // The sort goes to the server: the most expensive first, here and in the whole city.
        applyMore(list, "总价从高到低");
        AppDriver.await("the sorted list", () -> prices(fragment).replace(".0", "").equals("1603,895,608,273"), 15000);
        pick(list, 0, "不限");
        assertEquals(20, awaitChange(fragment, 4));
        assertTrue(prices(fragment), prices(fragment).startsWith("1725"));
    }

    @Test
    public void afterLeavingAndReturningAFilterWithoutMatchKeepsTheFilterBar() throws Exception {
        final FilterContainerActivity list = shortcut(mainScreen(), R.id.ll_secondhouse);
        final BaseFilterFragment<?, ?, ?> fragment = listFragment(list);
        awaitRows(fragment, "the second-hand houses");
        InstrumentationRegistry.getInstrumentation().runOnMainSync(() -> {
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(list);
            InstrumentationRegistry.getInstrumentation().callActivityOnRestart(list);
            InstrumentationRegistry.getInstrumentation().callActivityOnStart(list);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        });
        pick(list, 1, "150万以下");
        AppDriver.await("the empty list", () -> rows(fragment) == 0, 15000);
        AppDriver.idle(500);
        assertEquals(View.VISIBLE, fragment.findViewById(R.id.rg_filter).getVisibility());
    }

    @Test
    public void aListOpenedAgainHasFilterTabsOfItsOwn() throws Exception {
        NewMainEntryActivity main = mainScreen();
        FilterContainerActivity first = shortcut(main, R.id.ll_secondhouse);
        awaitRows(listFragment(first), "the second-hand houses");
        first.finish();
        FilterContainerActivity again = shortcut(main, R.id.ll_secondhouse);
        awaitRows(listFragment(again), "the second-hand houses again");
        ViewGroup tabs = (ViewGroup) listFragment(again).findViewById(R.id.rg_filter);
        assertTrue(tabs.getChildCount() > 0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            assertSame(again, tabs.getChildAt(i).getContext());
        }
    }

    /** The district list follows the city: after choosing 上海 on the home screen it lists 上海's districts. */
    @Test
    public void districtsFollowTheChosenCity() throws Exception {
        NewMainEntryActivity main = mainScreen();
        FilterContainerActivity list = shortcut(main, R.id.ll_secondhouse);
        awaitRows(listFragment(list), "the second-hand houses");
        pick(list, 0, "朝阳区");
        list.finish();
        MainScreens.clearStarted();
        MainScreens.homeRow(main, 1, 0).findViewById(R.id.tv_homecity).performClick();
        Activity cities = AppDriver.follow(5000);
        final ListView names = (ListView) cities.findViewById(R.id.lv_city);
        AppDriver.await("the city list", () -> names.getAdapter() != null && names.getAdapter().getCount() == 2, 10000);
        int shanghai = ((City) names.getAdapter().getItem(0)).getId().equals("2") ? 0 : 1;
        names.performItemClick(names.getChildAt(shanghai), shanghai, 0);
        NewMainEntryActivity again = (NewMainEntryActivity) AppDriver.follow(10000);
        list = shortcut(again, R.id.ll_secondhouse);
        awaitRows(listFragment(list), "the houses of 上海");
        pick(list, 0, "浦东新区", "陆家嘴");
    }

    @Test
    public void nearbyListsTheHousesAroundTheLocation() throws Exception {
        FilterContainerActivity list = shortcut(mainScreen(), R.id.ll_secondhouse);
        BaseFilterFragment<?, ?, ?> fragment = listFragment(list);
        awaitRows(fragment, "the second-hand houses");
        // The location stand-in puts the device at 国贸; within 1000 m lie the 4 houses of 国贸明珠苑.
        pick(list, 0, "附近", "1000米以内");
        assertEquals(4, awaitChange(fragment, 20));
    }

    @Test
    public void searchForACommunityListsItsHousesForSaleAndToRent() throws Exception {
        NewMainEntryActivity main = mainScreen();
        main.findViewById(R.id.search).performClick();
        // 望京花园 has 4 houses for sale and 2 to rent.
        FilterContainerActivity list = searchCommunity(main, "望京花园");
        BaseFilterFragment<?, ?, ?> fragment = listFragment(list);
        assertTrue(fragment instanceof SearchErpHouseListFragment);
        assertEquals(4, awaitRows(fragment, "the community's houses"));
        assertTrue(AppDriver.visibleTexts(list).contains("搜索结果"));
        list.finish();

        main.findViewById(R.id.tv_type).performClick();
        final ListView types = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_group);
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            if (main.getString(R.string.title_rent_house).equals(((GroupItemEntity) types.getAdapter().getItem(i)).getName())) {
                types.performItemClick(types, i, i);
            }
        }
        fragment = listFragment(searchCommunity(main, "望京花园"));
        assertTrue(fragment instanceof SearchRentHouseListFragment);
        assertEquals(2, awaitRows(fragment, "the community's rent houses"));
    }

    /** Types a community name into the search tab and taps the first suggestion. */
    static FilterContainerActivity searchCommunity(Activity main, String name) throws Exception {
        EditText input = awaitView(main, R.id.et_search);
        input.setText(name);
        final ListView results = awaitView(main, R.id.lv_search_list);
        AppDriver.await("the community suggestions", () -> results.getAdapter() != null && results.getAdapter().getCount() > 0, 10000);
        results.performItemClick(results, 0, 0);
        return (FilterContainerActivity) AppDriver.follow(5000);
    }

    @Test
    public void aNewHouseSearchWithoutMatchShowsTheEmptyState() throws Exception {
        NewMainEntryActivity main = mainScreen();
        main.findViewById(R.id.search).performClick();
        EditText input = awaitView(main, R.id.et_search);
        input.setText("没有这个楼盘");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final FilterContainerActivity list = (FilterContainerActivity) AppDriver.follow(5000);
        assertTrue(listFragment(list) instanceof SearchNewHouseListFragment);
        AppDriver.await("the empty state", () -> list.findViewById(R.id.no_date) != null && list.findViewById(R.id.no_date).isShown(), 15000);
        assertEquals(0, rows(listFragment(list)));
    }

    @Test
    public void aFailingServerShowsTheError() throws Exception {
        NewMainEntryActivity main = mainScreen();
        String base = UrlManager.baseUrl;
        // The stand-in answers every unknown path with an error.
        UrlManager.baseUrl = base + "down/";
        try {
            final FilterContainerActivity list = shortcut(main, R.id.ll_renthouse);
            AppDriver.await("the error view", () -> list.findViewById(R.id.load_failed) != null && list.findViewById(R.id.load_failed).isShown(), 15000);
            assertEquals(0, rows(listFragment(list)));
        } finally {
            UrlManager.baseUrl = base;
        }
    }

    /** The community lists, opened the way the community views of the detail screens open them. */
    @Test
    public void communityListsShowTheCommunitysHousesAndDeals() throws Exception {
        NewMainEntryActivity main = mainScreen();
        EFilterList[][] kinds = {{EFilterList.TYPE_HOUSE_COMMUNITY_ERP, EFilterList.TYPE_HOUSE_ERP},
                {EFilterList.TYPE_HOUSE_COMMUNITY_RENT, EFilterList.TYPE_HOUSE_RENT},
                {EFilterList.TYPE_HOUSE_COMMUNITY_DEAL, EFilterList.TYPE_HOUSE_DEAL}};
        Class<?>[] fragments = {CommunityErpHouseFragment.class, CommunityRentHouseFragment.class, CommunityDealHouseFragment.class};
        // 望京花园 has 4 houses for sale, 2 to rent and 2 deals.
        int[] counts = {4, 2, 2};
        for (int i = 0; i < kinds.length; i++) {
            NavigateManager.gotoSearchHouseListActivityFromCommunityActivity(main, kinds[i][0], kinds[i][1], "1", "望京花园", false);
            FilterContainerActivity list = (FilterContainerActivity) AppDriver.follow(5000);
            BaseFilterFragment<?, ?, ?> fragment = listFragment(list);
            assertTrue(fragments[i].isInstance(fragment));
            assertEquals(counts[i], awaitRows(fragment, fragments[i].getSimpleName()));
            assertTrue(AppDriver.visibleTexts(list).contains("望京花园"));
            list.finish();
        }
    }

    @SuppressWarnings("unchecked")
    static <V extends View> V awaitView(final Activity activity, final int id) throws Exception {
        AppDriver.await("view " + id, () -> activity.findViewById(id) != null, 10000);
        return (V) activity.findViewById(id);
    }
}
