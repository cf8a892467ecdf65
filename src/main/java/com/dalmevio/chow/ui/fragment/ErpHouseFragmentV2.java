/*
 * Lists houses for sale in a filterable, pull-to-refresh list and links the area filter's "near"
 * entry to the device location. Filter picks go into the inherited filterCondition, which is sent
 * through FilterControl's searchErpHouseList. Reaching the end of the list calls
 * searchErpHouseListMore with the same condition. A LocationManager is started in onResume with
 * this fragment as its listener, then stopped and discarded in onStop. Its success, prepare and
 * failure callbacks are passed on to the two-level area list. Tapping a row opens the second-hand
 * house detail for that item's id with the "sale" type.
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
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.entity.SaleHouseListEntity;
import com.dalmevio.chow.entity.filter.FilterConditionEntity;
import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.entity.filter.type.EFilterType;
import com.dalmevio.chow.module.LocationManager;
import com.dalmevio.chow.shareprefrence.LocationSharedPreference;
import com.dalmevio.chow.ui.FilterContainerActivity;
import com.dalmevio.chow.ui.adapter.HouseListAdapter;
import com.dalmevio.chow.ui.control.FilterControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.listener.OnGetLocationListener;
import com.dalmevio.chow.util.SpUtil;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.widget.TwoLevelLinear;
import com.orhanobut.logger.Logger;

public class ErpHouseFragmentV2 extends BaseFilterFragment<FilterControl, SaleHouseListEntity, HouseListAdapter> implements OnGetLocationListener, TwoLevelLinear.OnLocationError {


    /**
     * Created lazily in onCreateView or onResume and nulled in onStop, so each resume after a stop
     * builds and starts a fresh manager.
     */
    LocationManager locationManager;

    @Override
    protected int getNoDataTextRes() {
        return R.string.loading_nodate_erp_house;
    }

    @Override
    protected void applyCondition(FilterConditionEntity filterConditionEntity) {
        // Ignores its argument and sends the fragment's own filterCondition, which
        // onDistrictBizItemClicked has already updated before calling here.
        control.searchErpHouseList(this.filterCondition);
    }

    @Override
    protected void initFilterParams() {
        setLoadDistrict(true);
        setIsShowNear(true);
    }


    @Override
    public void locationNotIdentical(String cityname) {
        // The selected city comes from SpUtil, not from the location, which is why the two can
        // differ.
        City select_city = SpUtil.getSelectedCity(getActivity());

        // The dialog appears only when the located name does not contain the selected city's name,
        // so a selected "Shanghai" with a located "Shanghai City" raises no dialog.
        if (!cityname.contains(select_city.getName())) {
            TipDialog.onWarningDialog(getActivity(), "您选择的城市是" + select_city.getName() + "，当前定位在" + cityname + "，是否去首页切换回" + cityname + "？", "提示", "否", "是", com.dalmevio.chow.msezhonghuan.R.color.font_filter_tab,
                    new TipDialog.SureListener() {
                        @Override
                        public void onClick(View view) {
                            // This listener finishes the host activity, which sends the user back
                            // toward the home screen that the message points to.
                            getActivity().finish();
                        }
                    }, new TipDialog.SureListener() {
                        @Override
                        public void onClick(View view) {
                            // This listener keeps the selected city and turns off the area list's
                            // near entry.
                            setDropAreaListNearEnable(false);
                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request 400 with RESULT_OK closes the host activity, and any other result for 400 is
            // ignored. All other request codes go to the superclass.
            case 400:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        getActivity().finish();
                        break;
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new HouseListAdapter(getActivity(), true);
        // The check avoids replacing a manager that onResume has already created and started.
        if (locationManager == null)
            locationManager = new LocationManager(getActivity());

        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onDistrictBizItemClicked(District district, BizArea bizArea) {
        // For the near entry, the search sends the stored "latitude,longitude" as "position", for
        // example 31.2 and 121.5 give "31.2,121.5", and blank biz-area and district queries.
        // Otherwise the district entry and the biz area's first two wrapped entries are added.
        if (bizArea.isNear()) {
            LocationSharedPreference sharePreference = getSharePreference(LocationSharedPreference.class);
            filterCondition.addFilterCondition(bizArea.warpEntity()[0]);
            filterCondition.addFilterCondition(new SelectionEntity("", "position", sharePreference.latitude() + "," + sharePreference.longitude()));
            filterCondition.addFilterCondition(new SelectionEntity("", EFilterType.BIZ_AREA.getQuery(), ""));
            filterCondition.addFilterCondition(new SelectionEntity("", EFilterType.DISTRICT.getQuery(), ""));
        } else {
            filterCondition.addFilterCondition(district.warpEntity()[0]);
            filterCondition.addFilterCondition(bizArea.warpEntity()[0]);
            filterCondition.addFilterCondition(bizArea.warpEntity()[1]);
        }
        applyCondition(filterCondition);
        // The action bar is rebuilt only when the host is a FilterContainerActivity. Other hosts
        // skip it.
        if (getActivity() instanceof FilterContainerActivity)
            ((FilterContainerActivity) getActivity()).initActionBar();
        hideFilter();
    }


    @Override
    public void onFailed() {
        twoLevelList.onFailed();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        NavigateManager.gotoSecondHouseDetailActivity(getActivity(), adapter.getItem(position).getId(), "sale");

    }

    @Override
    public void onPrepare() {
        twoLevelList.onPrepare();
    }

    @Override
    public void onRefreshStarted(View view) {
        // Pull-to-refresh reruns the first-page search with the current condition.
        control.searchErpHouseList(filterCondition);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.i("locationManager startGetLocation");
        // Registers for location errors from the area list each time the fragment resumes, before
        // a new location request starts.
        twoLevelList.setErrorListener(this);
        if (locationManager == null)
            locationManager = new LocationManager(getActivity());
        locationManager.setGetLocationListener(this);
        // The manager's callbacks come back to onPrepare, onSucceed and onFailed, which forward
        // them to twoLevelList.
        locationManager.startGetLocation();


    }

    @Override
    public void onScrollLast() {

        // Loads the next page with the same condition as the first, so the filter stays the same
        // across pages.
        control.searchErpHouseListMore(this.filterCondition);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onResume: location updates stop whenever the fragment is not visible, and a
        // new manager is built on return.
        locationManager.stopGetLocation();
        locationManager = null;
        twoLevelList.removeStatus();
    }

    @Override
    public void onSucceed(BDLocation currentLocation) {
        twoLevelList.onSucceed(currentLocation);
    }

}
