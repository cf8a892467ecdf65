/*
 * Pull-to-refresh and a changed condition both reload the first page of deal results from the
 * shared filterCondition. Reaching the end of the list requests the next page with that same
 * condition. Rows are shown by a DealListAdapter that is rebuilt on each view creation.
 */
package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.DealHouseListEntity;
import com.dalmevio.chow.entity.filter.FilterConditionEntity;
import com.dalmevio.chow.ui.adapter.DealListAdapter;
import com.dalmevio.chow.ui.control.FilterControl;
import com.dalmevio.chow.ui.control.NavigateManager;

/**
 * Community search over deal houses; its items open the deal detail page.
 */
public class SearchDealHouseListFragment extends BaseSearchCommunityFragment<FilterControl,
        DealHouseListEntity, DealListAdapter> {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Deal items are identified by getDeal_id(), not by getId() as the house lists are.
        NavigateManager.gotoDealDetailActivity(getActivity(), adapter.getItem(position).getDeal_id());
    }

    @Override
    public void onRefreshStarted(View view) {
        control.searchDealHouseList(filterCondition);
    }

    @Override
    protected void applyCondition(FilterConditionEntity condition) {
        control.searchDealHouseList(filterCondition);
    }

    @Override
    public void onScrollLast() {
        control.searchDealHouseListMore(filterCondition);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new DealListAdapter(getActivity(), true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getNoDataTextRes() {
        // Shares its no-data text with the ERP house search.
        return R.string.no_erp_house;
    }


}
