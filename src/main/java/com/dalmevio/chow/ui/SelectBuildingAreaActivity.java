/*
 * Lets the user pick a community by typing in an action-bar SearchView, then returns it to the
 * caller. The intent decides between two modes. With both the district and business-area extras,
 * it searches within that area through getPurChaseDemandCommunity; otherwise it searches the city
 * through getAutoCompleteCommunity. The result methods load the lists stored in modelMap into the
 * adapter. Tapping a row ends the activity with result code 101 and the chosen Community, while
 * collapsing or closing the search view ends it without setting a result.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.internal.view.SupportMenuItem;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ViewServer;
import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.Community;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.ui.adapter.CommunityAdapter;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.KeyBoardUtil;

import java.io.Serializable;
import java.util.List;

public class SelectBuildingAreaActivity extends BaseActivity<SingleControl> implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    @InjectView(R.id.lv_community)
    ListView communityList;

    @InjectView(R.id.tv_empty)
    TextView emptyText;

    @InjectView(R.id.tv_current_city)
    TextView currentCityText;

    CommunityAdapter communityAdapter;

    /**
     * Holds the last list shown by getAutoCompleteCommunityFinish; getSearchCommunityCallBack does
     * not change it.
     */
    List<Community> communities;


    private SupportMenuItem searchMenuItem;
    private SearchView searchView;
    private City city;
    /**
     * district and bizArea stay null unless both intent extras are present; when both are
     * non-null, the area mode is used.
     */
    private District district = null;
    private BizArea bizArea = null;

    /**
     * Hides the list, sets the no_community message and disables the search item. Only the next
     * non-blank query enables the item again, because getAutoCompleteCommunityFinish does not.
     */
    public void getAutoCompleteCommunityEmpty() {
        communityList.setVisibility(View.GONE);
        emptyText.setText(R.string.no_community);
        searchMenuItem.setEnabled(false);
    }

    public void getAutoCompleteCommunityFinish() {
        communityList.setVisibility(View.VISIBLE);
        // Reads the list stored under key 1 in modelMap.
        communities = modelMap.getList(1);
        communityAdapter.update(communities);
    }

    public void getSearchCommunityCallBack() {
        // This local list shadows the communities field, so the field keeps the earlier result.
        List<Community> communities = modelMap.getList("searchResultList");
        communityAdapter.update(communities);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_building_area);
        ButterKnife.inject(this);
        initActionBar(true, R.string.title_valuation_area);
        communityAdapter = new CommunityAdapter(this);
        communityList.setAdapter(communityAdapter);
        city = (City) getIntent().getSerializableExtra("city");
        // Both extras are required: with only "district", the activity falls back to city mode and
        // district stays null. For example, district X and business area Y give the label 区域：X-Y.
        if (getIntent().hasExtra("district") && getIntent().hasExtra("districtbizarea")) {
            district = (District) getIntent().getSerializableExtra("district");
            bizArea = (BizArea) getIntent().getSerializableExtra("districtbizarea");
            currentCityText.setVisibility(View.VISIBLE);
            currentCityText.setText("区域：" + district.getDistrict() + "-" + bizArea.getBiz_area());
        } else {
            // Without the area extras, the label shows the city name, or keeps its layout state
            // when no city was passed.
            if (city != null) {
                currentCityText.setVisibility(View.VISIBLE);
                currentCityText.setText("城市：" + city.getName());
            }
        }
        communityList.setOnItemClickListener(this);
        communityList.setOnScrollListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(com.dalmevio.chow.msezhonghuan.R.menu.search_building_area, menu);

        searchMenuItem = (SupportMenuItem) menu.findItem(R.id.action_search);
        // Expanded right away so the search field is already open when the screen appears.
        searchMenuItem.expandActionView();
        searchMenuItem.setSupportOnActionExpandListener(new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                // Collapsing always closes this activity, unlike SearchInputActivity, which stays
                // open when matches are listed.
                finish();
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });
        searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setQueryHint(getString(R.string.action_search_community));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (newText.trim().length() > 0) {
                    searchMenuItem.setEnabled(true);
                    // In area mode, a query is sent only when both ids are non-empty; otherwise
                    // typing enables the item but sends no request. city must be non-null here
                    // because its id is sent in both modes.
                    if (district != null && bizArea != null) {
                        if (!IsNullOrEmpty.isEmpty(district.getDistrict_id()) && !IsNullOrEmpty.isEmpty(bizArea.getBiz_area_id())) {
                            control.getPurChaseDemandCommunity(city.getId(), newText, district.getDistrict_id(), bizArea.getBiz_area_id());
                        }
                    } else {
                        control.getAutoCompleteCommunity(city.getId(), newText);
                    }
                } else {
                    getAutoCompleteCommunityEmpty();
                }

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                KeyBoardUtil.hideKeyboard(SelectBuildingAreaActivity.this);
                // Returning false lets the SearchView apply its default submit handling.
                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                finish();
                // Returning false lets the SearchView run its own close handling after finish is
                // requested.
                return false;
            }
        });

        // Runs after searchMenuItem and the listeners are set up. In area mode, it requests the
        // area's communities with an empty keyword as soon as the menu exists.
        if(district != null && bizArea != null){
            if(!IsNullOrEmpty.isEmpty(district.getDistrict_id()) && !IsNullOrEmpty.isEmpty(bizArea.getBiz_area_id())) {
                control.getPurChaseDemandCommunity(city.getId(), "", district.getDistrict_id(), bizArea.getBiz_area_id());
            }
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this window from ViewServer after the base teardown.
        ViewServer.get(this).removeWindow(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The adapter item is cast to Serializable so it can go into the Intent; the caller reads
        // it under "community" with result code 101.
        intent.putExtra("community", (Serializable) communityAdapter.getItem(position));
        setResult(101, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this window as focused in ViewServer each time the activity resumes.
        ViewServer.get(this).setFocusedWindow(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any scroll-state change hides the soft keyboard.
        KeyBoardUtil.hideKeyboard(this);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

}
