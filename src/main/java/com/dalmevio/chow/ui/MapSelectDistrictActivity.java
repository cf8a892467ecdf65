/*
 * Lets the user pick a district or business area and hands the choice back to the calling screen
 * as result extras. onCreate binds the two-level list, reads the selected city, registers the
 * click listener, then asks the control to load districts for that city. Either callback fills the
 * list, one from the "districts" entry in modelMap and the other from the district share
 * preference. Each callback then preselects the "district" and "biz" names the caller passed in. A
 * click packs coordinates, two zoom floats, a distance string and the district and biz names into
 * an Intent, sets RESULT_OK and finishes.
 */
package com.dalmevio.chow.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.shareprefrence.DistrictsListSharePreference;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.SpUtil;
import com.dalmevio.chow.widget.TwoLevelLinear;

import java.util.List;

public class MapSelectDistrictActivity extends
        BaseActivity<SingleControl> {

    /**
     * Null until ButterKnife.inject runs in onCreate, so every method that touches it must run
     * after that call.
     */
    @InjectView(R.id.ll_select_area)
    TwoLevelLinear                      selectAreaLayout;
    /**
     * Read once from SpUtil in onCreate and used only as the argument for loading districts.
     */
    private City                        selectedCity;

    /**
     * Must run after ButterKnife.inject, since it registers the click listener on
     * selectAreaLayout.
     */
    private void initBlackListManager() {

        selectAreaLayout.setOnDistrictBizItemClickListener(new TwoLevelLinear.OnDistrictBizItemClickListener() {

            @Override
            public void onDistrictBizItemClicked(District district, BizArea bizArea) {
                Intent data = new Intent();
                // A null bizArea means the district row itself was chosen, so the district's
                // coordinates are used with 17f/14f and "79990m". A business area uses 21f/17f and
                // "19990m" instead.
                if (bizArea == null) {
                    // Coordinates are added only when both strings are present; otherwise the
                    // result carries no longitude or latitude extras. A non-numeric string makes
                    // Double.parseDouble throw NumberFormatException.
                    if (district.getLongitude() != null && district.getLatitude() != null) {
                        data.putExtra("longitude", Double.parseDouble(district.getLongitude()));
                        data.putExtra("latitude", Double.parseDouble(district.getLatitude()));
                    }
                    data.putExtra("zoomType", 17f);
                    data.putExtra("zoom", 14f);
                    data.putExtra("distance", "79990m");
                } else {
                    if (bizArea.getLongitude() != null && bizArea.getLatitude() != null) {
                        data.putExtra("longitude", Double.parseDouble(bizArea.getLongitude()));
                        data.putExtra("latitude", Double.parseDouble(bizArea.getLatitude()));
                    }
                    data.putExtra("zoomType", 21f);
                    data.putExtra("zoom", 17f);
                    data.putExtra("distance", "19990m");
                }

                // "district" is always put: the name when it is non-empty and differs from
                // R.string.buxian, otherwise "".
                if (district != null && !IsNullOrEmpty.isEmpty(district.getDistrict()) && !getString(R.string.buxian).equals(district.getDistrict()))
                    data.putExtra("district", district.getDistrict());
                else
                    data.putExtra("district", "");
                // Same rule for "biz"; a null bizArea, such as a district-only click, yields "".
                if (bizArea != null && !IsNullOrEmpty.isEmpty(bizArea.getBiz_area()) && !getString(R.string.buxian).equals(bizArea.getBiz_area()))
                    data.putExtra("biz", bizArea.getBiz_area());
                else
                    data.putExtra("biz", "");

                // The caller receives the extras only through this result, and finish closes the
                // picker right after.
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }

    private void loadDistrict() {
        control.loadDistrict(selectedCity);
    }

    /**
     * Fills the list from the "districts" list in modelMap, which the control is expected to have
     * stored before this runs. It then restores the caller's district and biz selection.
     */
    public void getDistrictsFromLocalCallBack() {
        List<District> localDistricts = (List<District>) modelMap.getList("districts");
        selectAreaLayout.setAdapterData(localDistricts, true);
        selectAreaLayout.setCurrentSelection(getIntent().getStringExtra("district"), getIntent().getStringExtra("biz"));
    }

    /**
     * Reads the district list from DistrictsListSharePreference; a null list leaves the widget
     * untouched and skips the preselection.
     */
    public void getSearchConfigCallBack() {
        DistrictsListSharePreference districtsListSharePreference = getSharePrefence(DistrictsListSharePreference.class);
        List<District> localDistricts = districtsListSharePreference.containerValueAsync();
        if (localDistricts != null) {
            selectAreaLayout.setAdapterData(localDistricts, true);
            selectAreaLayout.setCurrentSelection(getIntent().getStringExtra("district"), getIntent().getStringExtra("biz"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(true, getString(R.string.choose_district));
        setContentView(R.layout.map_select_district);
        // Must follow setContentView so the injector can find ll_select_area in the inflated
        // layout.
        ButterKnife.inject(this);
        selectedCity = SpUtil.getSelectedCity(this);
        initBlackListManager();
        // The listener is set first, so the list is already clickable when either callback fills
        // it.
        loadDistrict();
    }
}
