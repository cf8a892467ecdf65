/*
 * Shows a filterable list of rental houses. Pull-to-refresh and a changed condition both reload
 * the first page through FilterControl, using the shared filterCondition. Reaching the end loads
 * the next page, and tapping an item opens its detail page in "rent" mode. District options are
 * turned on for the filter.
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

public class RentHouseFragmentV2 extends BaseFilterFragment<FilterControl, RentHouseListEntity,
        HouseListAdapter> {


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NavigateManager.gotoSecondHouseDetailActivity(getActivity(), adapter.getItem(position).getId(), "rent");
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
    protected void initFilterParams() {
        //加载区域
        setLoadDistrict(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter is built before the base onCreateView runs, so any base setup done there
        // sees it. It passes true here, where the community rent search passes false.
        adapter = new HouseListAdapter<RentHouseListEntity>(getActivity(), true);
        return super.onCreateView(inflater, container, savedInstanceState);

    }

    @Override
    protected int getNoDataTextRes() {
        return R.string.loading_nodate_rent_house;
    }


}
