/*
 * Searches ERP house listings within a community. Pull-to-refresh and a changed condition both
 * reload the first page from the shared filterCondition, and reaching the end loads the next page.
 * Tapping a row opens gotoSecondHouseDetailActivity with "sale".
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

public class SearchErpHouseListFragment extends BaseSearchCommunityFragment<FilterControl,
        ErpHouseListEntity, HouseListAdapter> {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The "sale" mode is what sets this apart from the rent search, which opens the same page
        // with "rent".
        NavigateManager.gotoSecondHouseDetailActivity(getActivity(),
                adapter.getItem(position).getId(), "sale");
    }

    @Override
    public void onRefreshStarted(View view) {
        control.searchErpHouseList(filterCondition);
    }

    @Override
    protected void applyCondition(FilterConditionEntity condition) {
        control.searchErpHouseList(filterCondition);
    }

    @Override
    public void onScrollLast() {
        control.searchErpHouseListMore(filterCondition);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is built before the base onCreateView so any base setup done there sees it;
        // a fresh adapter is made on every view creation.
        adapter = new HouseListAdapter<ErpHouseListEntity>(getActivity(), true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getNoDataTextRes() {
        return R.string.no_erp_house;
    }


}
