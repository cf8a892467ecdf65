/*
 * Lists buyer agents for a city, district and business area, and lets the user change the area
 * from a header row. onCreate settles the area first: the city comes from SpUtil, while the
 * district and biz area come from the stored selection, a name match against the stored location,
 * or a fallback entry with id "0". It then puts the three ids into filterCondition and requests
 * the first page. onLoadingReady adds the header with the area label and a button that opens the
 * district picker. onActivityResult saves the picked district and biz area, updates the label and
 * reloads.
 */
package com.dalmevio.chow.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.entity.HouseBuyAgentEntity;
import com.dalmevio.chow.entity.filter.FilterConditionEntity;
import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.shareprefrence.LocationSharedPreference;
import com.dalmevio.chow.ui.adapter.HouseBuyAgentEntityAdapter;
import com.dalmevio.chow.ui.control.FilterControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseBuyAgentListFragment extends BaseAsynListPullFragment<FilterControl, HouseBuyAgentEntity, HouseBuyAgentEntityAdapter> {
    TextView tvSelectCity;
    TextView tvChangeCity;
    TextView tvDistrictTip;

    /**
     * Shared by first-page, refresh and load-more requests, so every request carries the latest
     * area ids.
     */
    private FilterConditionEntity filterCondition = new FilterConditionEntity();
    private City city;

    District district;
    BizArea bizArea;

    /**
     * Not used; each getInstance call creates a new fragment.
     */
    private static HouseBuyAgentListFragment instance;

    public HouseBuyAgentListFragment() {
    }

    public static HouseBuyAgentListFragment getInstance() {
        return new HouseBuyAgentListFragment();
    }

    public static HouseBuyAgentListFragment getInstance(City mCurrentCity) {
        HouseBuyAgentListFragment fragment = new HouseBuyAgentListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("mCurrentCity", mCurrentCity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getNoDataTextRes() {
        return R.string.no_demand_agent_list_data;
    }

    private void initSelection() {
        city = SpUtil.getSelectedCity(getActivity());
        // The district must be found first, because findBizArea searches that district's biz
        // areas.
        district = findDistrict();
        bizArea = findBizArea(district);
        // The city id is set only here; later changes in onActivityResult touch only the district
        // and biz area ids.
        filterCondition.addFilterCondition(new SelectionEntity("city_id", "city_id", city.getId()));
        filterCondition.addFilterCondition(new SelectionEntity("district_id", "district_id", district.getDistrict_id()));
        filterCondition.addFilterCondition(new SelectionEntity("biz_area_id", "biz_area_id", bizArea.getBiz_area_id()));


    }

    private View createHeaderView() {
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.select_district_headview, null);
        // Fills the three header TextViews, so it must run before onLoadingReady sets their text
        // and click listener.
        ButterKnife.inject(this, headView);
        return headView;
    }

    @Override
    protected void onLoadingReady() {
        // The header is added when loading is ready and is set up from the district and bizArea
        // chosen in initSelection.
        listView.addHeaderView(createHeaderView());
        tvDistrictTip.setText(getString(R.string.tv_tip_select_district));
        tvSelectCity.setText(getAreaDisplayName());
        tvChangeCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.gotoAgentDistrictActivity(getActivity(), getDistrictsList(), district, bizArea);
            }
        });
    }

    public ArrayList<District> getDistrictsList() {
        return new ArrayList<District>();
    }

    private District findDistrict() {
        LocationSharedPreference locationSharedPreference = getSharePreference(LocationSharedPreference.class);
        District locationInfo = locationSharedPreference.select_district();
        // A stored selection wins. Otherwise the first district whose name appears in the located
        // district name is used, so "Pudong New District" would pick "Pudong". With no list, no
        // located name or no match, a "不限" district with id "0" and no biz areas is returned.
        if (locationInfo == null) {

            String gisDistrict = getSharePreference(LocationSharedPreference.class).district();

            District all = new District("不限", "0", new ArrayList<BizArea>());

            ArrayList<District> districts = getDistrictsList();

            if (districts != null && !districts.isEmpty() && !TextUtils.isEmpty(gisDistrict))
                for (District district : districts) {
                    if (gisDistrict.contains(district.getDistrict())) {

                        return district;

                    }
                }
            return all;
        } else {
            return locationInfo;
        }
    }

    private BizArea findBizArea(District district) {

        // Follows the same order as findDistrict. A stored biz area is returned first, then the
        // first biz area of the given district whose name appears in the stored street. Otherwise
        // a "不限" entry with id "0" is returned.
        BizArea bizArea = getSharePreference(LocationSharedPreference.class).select_biz_area();

        if (bizArea != null) {
            return bizArea;
        }

        BizArea bizArea2 = new BizArea("不限", "0");

        List<BizArea> bizAreas = district.getBiz_area();

        String street = getSharePreference(LocationSharedPreference.class).street();

        if (bizAreas != null && !bizAreas.isEmpty() && !TextUtils.isEmpty(street))
            for (BizArea bizArea1 : bizAreas) {
                if (street.contains(bizArea1.getBiz_area()))
                    return bizArea1;
            }
        return bizArea2;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // HouseBuyListActivity forwards only request 600 with RESULT_OK and a data Intent.
        this.district = (District) data.getSerializableExtra("district");
        this.bizArea = (BizArea) data.getSerializableExtra("bizArea");
        getSharePreference(LocationSharedPreference.class).select_district(district);
        getSharePreference(LocationSharedPreference.class).select_biz_area(bizArea);
        tvSelectCity.setText(buildAreaLabel());
        // Only the district and biz area ids are added here, and the request reloads the first
        // page with them.
        filterCondition.addFilterCondition(new SelectionEntity("district_id", "district_id", this.district.getDistrict_id()));
        filterCondition.addFilterCondition(new SelectionEntity("biz_area_id", "biz_area_id", this.bizArea.getBiz_area_id()));
        control.getBuyHouseAgentList(this.filterCondition);
    }

    private String buildAreaLabel() {
        // When the district is "不限", the label is the city name. When only the biz area is "不限",
        // it is the district name. Otherwise it is "district-bizArea", so "Pudong" with "Lujiazui"
        // gives "Pudong-Lujiazui".
        String district_b = "不限".equals(district.getDistrict()) ? city.getName() :
                "不限".equals(bizArea.getBiz_area()) ? district.getDistrict() : district.getDistrict().concat("-").concat(bizArea.getBiz_area());
        return district_b;
    }

    private String getAreaDisplayName() {
        String district_b = buildAreaLabel();
        if ("不限".equals(district_b))
            district_b = city.getName();
        return district_b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the adapter and the first request, which sends the ids set here.
        initSelection();
        adapter = new HouseBuyAgentEntityAdapter(getActivity());
        control.getBuyHouseAgentList(filterCondition);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onRefreshStarted(View view) {
        control.getBuyHouseAgentList(filterCondition);
    }


    @Override
    protected void onScrollLast() {
        control.getBuyHouseAgentListMore(filterCondition);
    }
}
