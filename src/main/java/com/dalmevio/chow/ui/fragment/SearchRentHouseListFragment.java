/*
 * Searches rental houses within a community. Pull-to-refresh and a changed condition both reload
 * the first page from the shared filterCondition, and reaching the end loads the next page.
 * Tapping a row opens its detail page in "rent" mode.
 */
package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.RentHouseListEntity;
import com.dalmevio.chow.entity.filter.FilterConditionEntity;
import com.dalmevio.chow.ui.adapter.HouseListAdapter;
import com.dalmevio.chow.ui.control.FilterControl;
import com.dalmevio.chow.ui.control.NavigateManager;

public class SearchRentHouseListFragment extends BaseSearchCommunityFragment<FilterControl,
        RentHouseListEntity, HouseListAdapter> {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NavigateManager.gotoSecondHouseDetailActivity(getActivity(),
                adapter.getItem(position).getId(), "rent");
    }

    @Override
    public void onRefreshStarted(View view) {
        control.searchHouseRentList(filterCondition);
    }

    @Override
    protected void applyCondition(FilterConditionEntity condition) {
        control.searchHouseRentList(filterCondition);
    }

    @Override
    public void onScrollLast() {
        control.searchHouseRentListMore(filterCondition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false where RentHouseFragmentV2 passes true for the same adapter type. The
        // adapter is rebuilt before the base onCreateView on each view creation.
        adapter = new HouseListAdapter<RentHouseListEntity>(getActivity(), false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getNoDataTextRes() {
        // Reuses the no-data text of the rental list.
        return R.string.loading_nodate_rent_house;
    }


}
