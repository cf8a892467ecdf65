/*
 * Shows a pull-to-refresh list of sale houses that match the user's demand, with a sort panel
 * opened from the action bar. Every request goes through FilterControl with the single
 * filterCondition field, so sorts chosen in the panel carry over into later refreshes and
 * load-more pages. While the panel is open, a full-screen mask is shown and pull-to-refresh is
 * disabled. Picking a sort, tapping the mask or pressing the sort menu item again closes it.
 * Tapping a row opens that house's detail page.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.entity.filter.FilterConditionEntity;
import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.entity.filter.SortEntity;
import com.dalmevio.chow.shareprefrence.FilterConfigSharePreference;
import com.dalmevio.chow.ui.adapter.FilterAdapter;
import com.dalmevio.chow.ui.adapter.HouseListAdapter;
import com.dalmevio.chow.ui.control.FilterControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

public class ConformDemandHouseActivity extends BasePullToRefreshListActivity<FilterControl, SaleHouseListEntity, HouseListAdapter> implements View.OnTouchListener {
    private View maskView;
    private LinearLayout sortInfoLayout;
    /**
     * Shared by the first-page, refresh, load-more and sort requests. Sort choices are added to it
     * here and never cleared.
     */
    private FilterConditionEntity filterCondition = new FilterConditionEntity();
    private ListView sortListView;

    private void initViews() {
        control.getConformDemandHouseList(filterCondition);
    }

    /**
     * Besides wiring the mask so that touching it closes the sort panel, this builds the panel
     * itself through requestDemandData.
     */
    private void findTitleBar() {
        maskView = findViewById(R.id.full_mask);
        maskView.setOnTouchListener(this);
        requestDemandData();
    }

    /**
     * Toggles the sort panel. If it is showing, it animates out and the list is usable again.
     * Otherwise it animates in while the mask covers the list and pull-to-refresh is turned off.
     */
    private void findLoadFailedView() {
        if (sortInfoLayout.isShown()) {
            AnimationUtil.AnimateGone(sortInfoLayout, 200, 0, 0, 0, -1, 1);
            // Visibility is set explicitly after the animation call, so the next isShown check
            // sees the new state.
            sortInfoLayout.setVisibility(View.GONE);
            initLoadingView();
        } else {
            AnimationUtil.AnimateVisiable(sortInfoLayout, 200, 0, 0, -1, 0, 1);
            sortInfoLayout.setVisibility(View.VISIBLE);
            initNoDataView();
        }
    }

    private void initLoadingView() {
        pullToRefreshLayout.setEnabled(true);
        if (maskView != null)
            maskView.setVisibility(View.GONE);
    }

    private void initNoDataView() {
        pullToRefreshLayout.setEnabled(false);
        if (maskView != null)
            maskView.setVisibility(View.VISIBLE);
    }


    @Override
    public void beforeSetAdapter() {
        super.beforeSetAdapter();
    }

    public void getDataCompleteAndScrollTop() {
        listView.smoothScrollToPosition(0);
    }

    @Override
    public int getPullLayout() {
        return R.layout.activity_community_house_pull_list;
    }

    @Override
    int getTitleNoData() {
        return R.string.no_conform_demand_house_data;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SaleHouseListEntity saleHouseListEntity = (SaleHouseListEntity) adapter.getItem(position);
        NavigateManager.gotoHouseBuyDetailActivity(this, saleHouseListEntity.getId());
    }

    @Override
    public void onRefreshStarted(View view) {
        control.getConformDemandHouseList(filterCondition);
    }

    /**
     * Loads the next page with the same condition, so the current sort is kept.
     */
    @Override
    void onScrollLast() {
        control.getConformDemandHouseListMore(filterCondition);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.sort_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_sort:
                findLoadFailedView();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The adapter is created before super.onCreate, so it is already in place for the whole of
        // the base class's onCreate.
        adapter = new HouseListAdapter<SaleHouseListEntity>(this, true);
        super.onCreate(savedInstanceState);
        initActionBar(true, R.string.title_conform_demand_house);
        // Requests the first page with the still-empty condition, before the sort panel is built.
        initViews();
        findTitleBar();
    }

    protected void requestDemandData() {
        // The sort bar sits in a stub that is made visible only here. The panel and its list are
        // looked up after that.
        View sortHouse = findViewById(R.id.stub_top_sort);
        sortHouse.setVisibility(View.VISIBLE);
        sortInfoLayout = (LinearLayout) findViewById(R.id.sort_info);
        sortListView = (ListView) findViewById(R.id.lv_sort);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sortInfoLayout.setVisibility(View.GONE);
                initLoadingView();
                switch (parent.getId()) {
                    case R.id.lv_sort:
                        // The chosen sorter is expanded into selections, and each one is added to
                        // filterCondition. The first page is then requested again with that
                        // condition.
                        SortEntity sortEntity = (SortEntity) sortListView.getAdapter().getItem(position);
                        SelectionEntity[] entities = sortEntity.warpEntity();
                        for (SelectionEntity selectionEntity : entities) {
                            filterCondition.addFilterCondition(selectionEntity);
                        }
                        control.getConformDemandHouseList(filterCondition);
                        break;
                }
            }
        });

        FilterConfigSharePreference filterConfigSharePreference = getSharePrefence(FilterConfigSharePreference.class);
        // Sort options come from the house_erp sorters of the cached filter configuration. If that
        // list is null, the sort list gets no adapter and the panel stays empty.
        ArrayList<SortEntity> arrayList = filterConfigSharePreference.containerValueAsync().getSorters_all().getHouse_erp();

        if (arrayList != null) {
            FilterAdapter filterAdapter = new FilterAdapter(this, arrayList);
            sortListView.setAdapter(filterAdapter);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        sortInfoLayout.setVisibility(View.GONE);
        initLoadingView();
        // Returning true consumes the touch, so a tap on the mask closes the panel and never
        // reaches the views beneath it.
        return true;
    }
}
