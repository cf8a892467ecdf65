/*
 * Shows the searchable deal list with a district and business-area filter and location support.
 * Every search sends the filter condition together with the static communityFilter string, which
 * onActivityResult sets from a chosen community and onDestroy clears. onResume creates the
 * LocationManager if needed and starts location updates with this fragment as listener, and those
 * callbacks pass success, failure and prepare on to twoLevelList. onStop stops the updates and
 * drops the manager. When the located city differs from the selected one, a dialog offers to leave
 * or to turn off the near option.
 */
package com.dalmevio.chow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.baidu.location.BDLocation;
import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.DealHouseListEntity;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.entity.filter.FilterConditionEntity;
import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.entity.filter.type.EFilterType;
import com.dalmevio.chow.module.LocationManager;
import com.dalmevio.chow.shareprefrence.LocationSharedPreference;
import com.dalmevio.chow.ui.FilterContainerActivity;
import com.dalmevio.chow.ui.adapter.DealListAdapter;
import com.dalmevio.chow.ui.control.FilterControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.listener.OnGetLocationListener;
import com.dalmevio.chow.util.SpUtil;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.widget.TwoLevelLinear;
import com.orhanobut.logger.Logger;

public class DealHouseFragmentV2 extends
		BaseFilterFragment<FilterControl, DealHouseListEntity, DealListAdapter>
		implements OnGetLocationListener, TwoLevelLinear.OnLocationError {
	LocationManager locationManager;
	/**
	 * Static, so the last chosen community stays in effect across instances until some instance's
	 * onDestroy resets it.
	 */
	public static String communityFilter="";
	private String communityId;
	private String communityName;

	@Override
	protected int getNoDataTextRes() {
		return R.string.loading_nodate_erp_house;
	}

	@Override
	protected void applyCondition(FilterConditionEntity filterCondition) {
		// communityFilter travels with every search here, so a chosen community limits the first
		// page, refresh and paging alike.
		this.control.searchDealHouseList(this.filterCondition, communityFilter);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result code of 1008 with data carries a chosen community. Its id becomes a query
		// fragment, for example id 42 gives "&community_id=42", and the list is searched again at
		// once. This runs before the switch, so the same result still reaches the request-code
		// handling below.
		if(data!=null && resultCode==1008){
			communityName = data.getStringExtra("community_name");
			communityId = data.getStringExtra("community_id");
			communityFilter ="&community_id=" + communityId;
			this.control.searchDealHouseList(this.filterCondition, communityFilter);
		}
		// Request 400 returning RESULT_OK finishes the hosting activity. Every other request code
		// goes to the base class, including after a 1008 community result.
		switch (requestCode) {
		case 400:
			switch (resultCode) {
			case Activity.RESULT_OK:
				getActivity().finish();
				break;
			default:
				break;
			}
			break;

		default:
			super.onActivityResult(requestCode, resultCode, data);
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		communityFilter="";
	}

	@Override
	public void onDistrictBizItemClicked(District district, BizArea bizArea) {
		// The near entry sends the area entity plus a "position" of the saved latitude and
		// longitude joined by a comma, for example 31.2 and 121.4 give "31.2,121.4".
		if (bizArea.isNear()) {
			LocationSharedPreference shareLocation = getSharePreference(LocationSharedPreference.class);
			filterCondition.addFilterCondition(bizArea.warpEntity()[0]);
			filterCondition.addFilterCondition(new SelectionEntity("", "position", shareLocation.latitude() + "," + shareLocation.longitude()));
			filterCondition.addFilterCondition(new SelectionEntity("", EFilterType.BIZ_AREA.getQuery(), ""));// 如果是附近点击后将两个地点空掉
			filterCondition.addFilterCondition(new SelectionEntity("", EFilterType.DISTRICT.getQuery(), ""));
		} else {
			// Otherwise the district's first entity and the business area's first two are added,
			// so bizArea.warpEntity must return at least two entries here.
			filterCondition.addFilterCondition(district.warpEntity()[0]);
			filterCondition.addFilterCondition(bizArea.warpEntity()[0]);
			filterCondition.addFilterCondition(bizArea.warpEntity()[1]);
		}
		// Once the condition changes, the search reruns, the action bar is rebuilt when the host
		// is FilterContainerActivity, and the filter panel closes.
		applyCondition(filterCondition);
		if (getActivity() instanceof FilterContainerActivity) {
			((FilterContainerActivity) getActivity()).initActionBar();
		}
		hideFilter();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		adapter = new DealListAdapter(getActivity(), true);
		// The manager is created here as well as in onResume, because onStop sets it to null.
		if (locationManager == null) {
			locationManager = new LocationManager(getActivity());
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onFailed() {
		twoLevelList.onFailed();
	}

	@Override
	protected void initFilterParams() {
		setLoadDistrict(true);
		// Asks the filter base to load districts and to offer the near entry.
		setIsShowNear(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NavigateManager.gotoDealDetailActivity(getActivity(), adapter.getItem(position).getDeal_id());
	}

	@Override
	public void onPrepare() {
		twoLevelList.onPrepare();
	}

	@Override
	public void onRefreshStarted(View view) {
		this.control.searchDealHouseList(this.filterCondition, communityFilter);
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.i("locationManager startGetLocation");
		twoLevelList.setErrorListener(this);
		// onStop nulls the manager, so coming back to the foreground needs a new one before the
		// listener is set and location starts again.
		if (null == locationManager) {
			locationManager = new LocationManager(getActivity());
		}
		locationManager.setGetLocationListener(this);
		locationManager.startGetLocation();
	}

	@Override
	public void onScrollLast() {
		this.control.searchDealHouseListMore(this.filterCondition, communityFilter);
	}

	@Override
	public void onStop() {
		super.onStop();
		// Stopping updates and dropping the manager here is why onCreateView and onResume recreate
		// it.
		locationManager.stopGetLocation();
		locationManager = null;
		twoLevelList.removeStatus();
	}

	@Override
	public void locationNotIdentical(final String latestCityName) {
		City selectedCity = SpUtil.getSelectedCity(getActivity());
		// The dialog appears only when the located name does not contain the selected city's name,
		// so a located "Shanghai City" matches a selected "Shanghai" and shows nothing.
		if (!latestCityName.contains(selectedCity.getName())) {
			// One button finishes the hosting activity, and the other turns off the near option in
			// the area list.
			TipDialog.onWarningDialog(
					getActivity(),
					"您选择的城市是" + selectedCity.getName() + "，当前定位在" + latestCityName + "，是否去首页切换回" + latestCityName + "？",
					"提示", "否", "是", com.dalmevio.chow.msezhonghuan.R.color.font_filter_tab, new TipDialog.SureListener() {

						@Override
						public void onClick(View v) {
							getActivity().finish();
						}
					}, new TipDialog.SureListener() {

						@Override
						public void onClick(View v) {
							setDropAreaListNearEnable(false);
						}
					});
		}
	}

	@Override
	public void onSucceed(final BDLocation location) {
		twoLevelList.onSucceed(location);
	}

}
