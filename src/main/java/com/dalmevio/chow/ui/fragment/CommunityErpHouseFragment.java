/*
 * Shows a community's house list from FilterControl's Erp search in a HouseListAdapter. The first
 * apply and pull-to-refresh start a new search, and scrolling to the last row asks for more. A tap
 * passes the row's id to the buy detail screen, and the fragment itself, not its activity, goes to
 * the navigator.
 */
package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.ErpHouseListEntity;
import com.dalmevio.chow.entity.filter.FilterConditionEntity;
import com.dalmevio.chow.ui.adapter.HouseListAdapter;
import com.dalmevio.chow.ui.control.FilterControl;
import com.dalmevio.chow.ui.control.NavigateManager;

public class CommunityErpHouseFragment extends BaseSearchCommunityFragment<FilterControl, ErpHouseListEntity, HouseListAdapter> {

    @Override
    protected void applyCondition(FilterConditionEntity filterCondition) {
        control.searchErpHouseList(this.filterCondition);
    }

    @Override
    protected int getNoDataTextRes() {
        return R.string.loading_nodate_community_house;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created before super.onCreateView so the base view setup already finds the adapter; the
        // second argument is true, as in the other community lists.
        adapter = new HouseListAdapter<ErpHouseListEntity>(getActivity(), true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onRefreshStarted(View view) {
        // Reruns the first-page Erp search with the fragment's current filter condition.
        control.searchErpHouseList(filterCondition);
    }

    @Override
    public void onScrollLast() {
        // Fetches the next page with the same condition, so the list grows rather than restarts.
        control.searchErpHouseListMore(filterCondition);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row (a SaleHouseListEntity from searchErpHouseList) opens the buy detail screen by its id.
        NavigateManager.gotoHouseBuyDetailActivity(this, adapter.getItem(position).getId());
    }



}
