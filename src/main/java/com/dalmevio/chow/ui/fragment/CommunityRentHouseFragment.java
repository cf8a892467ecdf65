/*
 * Shows a community's rental listings: FilterControl's rent search fills a HouseListAdapter of
 * RentHouseListEntity. The first apply and refresh restart the search, reaching the end loads
 * more, and a tap opens the rent detail screen from this fragment.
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

public class CommunityRentHouseFragment extends
		BaseSearchCommunityFragment<FilterControl, RentHouseListEntity, HouseListAdapter> {

	@Override
	protected int getNoDataTextRes() {
		return R.string.loading_nodate_community_house;
	}

	@Override
	protected void applyCondition(FilterConditionEntity filterCondition) {
		// The first search uses the fragment's own filterCondition field.
		control.searchHouseRentList(this.filterCondition);
	}

	// 实例化适配器
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Must be set before super.onCreateView so the base view setup finds the adapter.
		adapter = new HouseListAdapter<RentHouseListEntity>(getActivity(), true);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	// 下拉刷新
	@Override
	public void onRefreshStarted(View view) {
		control.searchHouseRentList(this.filterCondition);
	}

	// 上拉加载更多
	@Override
	public void onScrollLast() {
		control.searchHouseRentListMore(filterCondition);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter field has the raw HouseListAdapter type, so the item is cast to
		// RentHouseListEntity to read its id.
		NavigateManager.gotoHouseRentDetailActivityFromFragment(this,
				((RentHouseListEntity) adapter.getItem(position)).getId());
	}

}
