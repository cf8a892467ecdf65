/*
 * Gives the community search base its empty-state text, its adapter and three deal queries. The
 * first apply and pull-to-refresh both run a fresh search with the current condition. Reaching the
 * end of the list asks for the next page, and a tap opens the deal detail screen.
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
 * Lists the houses of one community: it loads through the deal search of FilterControl and
 * shows rows with DealListAdapter.
 */
public class CommunityDealHouseFragment extends
		BaseSearchCommunityFragment<FilterControl, DealHouseListEntity, DealListAdapter> {
	@Override
	protected int getNoDataTextRes() {
		return R.string.loading_nodate_community_house;
	}

	@Override
	protected void applyCondition(FilterConditionEntity filterCondition) {
		control.searchDealHouseList(this.filterCondition);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Set before super.onCreateView runs, so the adapter field is already filled while the
		// base class builds the view.
		adapter = new DealListAdapter(getActivity(), true);
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked row is read from the adapter by position, and its deal id picks the detail
		// screen to open.
		NavigateManager.gotoDealDetailActivity(getActivity(), adapter.getItem(position).getDeal_id());
	}

	@Override
	public void onRefreshStarted(View view) {
		// A pull-to-refresh restarts the search from the first page with the same condition that
		// the first apply used.
		control.searchDealHouseList(this.filterCondition);
	}

	@Override
	public void onScrollLast() {
		// Unlike refresh, this keeps the rows already loaded and asks for the following page of
		// the same condition.
		control.searchDealHouseListMore(filterCondition);
	}
}
