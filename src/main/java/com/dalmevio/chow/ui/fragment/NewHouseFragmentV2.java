/*
 * Shows a filterable list of new-house projects. Pull-to-refresh and a changed condition both
 * reload the first page through the control, using the shared filterCondition. Reaching the end of
 * the list asks for the next page with that same condition. District options are turned on for the
 * filter, and tapping a row does nothing.
 */
package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.NewHouseEntity;
import com.dalmevio.chow.entity.filter.FilterConditionEntity;
import com.dalmevio.chow.ui.adapter.NewHouseListAdapter;
import com.dalmevio.chow.ui.control.FilterControl;

public class NewHouseFragmentV2 extends
		BaseFilterFragment<FilterControl, NewHouseEntity, NewHouseListAdapter> {


	@Override
	protected int getNoDataTextRes() {
		return R.string.loading_nodate_new_house2;
	}

	@Override
	public void onRefreshStarted(View view) {
		control.getNewHouseList(filterCondition);
	}

	@Override
	protected void applyCondition(FilterConditionEntity condition) {
		control.getNewHouseList(filterCondition);
	}

	@Override
	public void onScrollLast() {
		control.getNewHouseListMore(filterCondition);
	}

	@Override
	protected void initFilterParams() {
		// 加载区域
		setLoadDistrict(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The adapter is made before the base onCreateView runs, so any base setup done there sees
		// it. A new adapter replaces the old one each time the view is created.
		adapter = new NewHouseListAdapter(getActivity());
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int i, long id) {

	}
}
