/*
 * Shows a pull-to-refresh list of house entries loaded through FilterControl's reservation
 * requests. The adapter is created and the first load requested in onCreate. A refresh requests
 * the list again, reaching the end asks for more, and tapping a row opens the detail page for that
 * entry's id.
 */
package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.ui.adapter.HouseListAdapter;
import com.dalmevio.chow.ui.control.FilterControl;
import com.dalmevio.chow.ui.control.NavigateManager;

public class MyAppointmentFragment extends BaseAsynListPullFragment<FilterControl, SaleHouseListEntity, HouseListAdapter> {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		adapter = new HouseListAdapter(getActivity(), true);
		control.getReservationSeeHouseList();
	}

	@Override
	protected int getNoDataTextRes() {
		return R.string.empty_data;
	}

	@Override
	public void onRefreshStarted(View view) {
		control.getReservationSeeHouseList();
	}

	@Override
	protected void onScrollLast() {
		control.getReservationSeeHouseListMore();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NavigateManager.gotoHouseBuyDetailActivity(this, adapter.getItem(position).getId());
	}

}
