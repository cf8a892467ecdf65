/*
 * Lets the user choose a district and a business area inside one city and hands the choice back to
 * the caller. onCreate binds the views, then getCityConfigInfo reads the city and any earlier
 * choice from the launching intent and asks the control to load the purchase demand configuration
 * for that city. getPurchaseDemanConfigInfoFinish takes that configuration from modelMap and fills
 * the two-level selector, and confirming a selection returns the choice with result code 105.
 * Changing the city opens a city picker whose result replaces the shared city field and reloads
 * the configuration.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.entity.PurchaseDemandConfigEntity;
import com.dalmevio.chow.entity.filter.IFilterEntitySelections;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.widget.TwoLevelLinear;

public class SelectDistrictActivity extends BaseActivity<SingleControl> {


    /**
     * bizArea and district hold the selection passed in by the caller and are used only to restore
     * the selector; city is the current city and is what the confirm listener sends back.
     */
    private BizArea bizArea;
    private City city;
    private District district;

    TextView mTvSelectedCity;
    TextView mTvChangeCity;
    RelativeLayout mLyTop;
    TwoLevelLinear mLlSelectArea;
    TextView mTvHint;

    private String cityId;
    private PurchaseDemandConfigEntity configEntity;

    private void initBlackListManager() {
    }

    private void initViews() {

    }

    private void setListeners() {
        mLlSelectArea.setListener(new TwoLevelLinear.OnCustomItemClickListener() {
            @Override
            public void onItemSureClickListener(IFilterEntitySelections... entities) {
                // The selector passes the district first and the business area second; the casts
                // rely on that order and on at least two entries.
                District district = (District) entities[0];
                BizArea bizArea = (BizArea) entities[1];
                Intent data = new Intent();
                data.putExtra("city", city);
                data.putExtra("district", district);
                data.putExtra("DistrictBizArea", bizArea);
                // The caller receives result code 105 with extras city, district and
                // DistrictBizArea; city is read from the field, so it reflects any city change
                // made on this screen.
                setResult(105,
                        data);
                finish();
            }
        });
        mTvChangeCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes 102, the number onActivityResult matches as the result code when the
                // picker returns.
                NavigateManager.gotoPurchaseSelectCityActivity(
                        SelectDistrictActivity.this,
                        true,
                        102);
            }
        });
    }


    public void getCityConfigInfo() {
        // The earlier selection is restored only when both district extras exist; with just one of
        // them both fields stay null and the first entry is selected later.
        if (getIntent().hasExtra("district")
                && getIntent().hasExtra("districtBizArea")) {
            district = (District) getIntent().getSerializableExtra("district");
            bizArea = (BizArea) getIntent().getSerializableExtra("districtBizArea");
        }
        // Without a city extra the screen switches to the failure state and nothing is loaded.
        city = (City) getIntent().getSerializableExtra("city");
        if (city != null) {
            mTvSelectedCity.setText(city.getName());
            cityId = city.getId();
            control.getPurchaseDemandConfigInfo(String.valueOf(cityId));
        } else {
            getPurchaseDemandConfigInfoFail();
        }
    }

    public void getPurchaseDemanConfigInfoFinish() {
        // Reads the configuration stored under "entity"; the filtering below runs only when the
        // caller set purchase_demand_select_area_flag to purchase_demand_select_area_flag_value
        // and the list has entries.
        configEntity = (PurchaseDemandConfigEntity) modelMap.get("entity");

        // 选择区域时移除名称含“不限”的区域
        if (getIntent().hasExtra("purchase_demand_select_area_flag")
                && getIntent()
                .getStringExtra("purchase_demand_select_area_flag")
                .equals("purchase_demand_select_area_flag_value")
                && configEntity != null && configEntity.getDistrict_biz() != null
                && !configEntity.getDistrict_biz().isEmpty()) {
            // Removing at index i shifts the next item into slot i, so the index steps back to
            // check that item as well.
            for (int i = 0; i < configEntity.getDistrict_biz().size(); i++) {
                // An entry is removed when its district text is not reported empty and contains
                // the purchase_demand_no_limit string; entries with empty district names are kept.
                if (!IsNullOrEmpty.isEmpty(configEntity.getDistrict_biz().get(i).getDistrict())
                        && configEntity
                        .getDistrict_biz()
                        .get(i)
                        .getDistrict()
                        .contains(
                                getString(R.string.purchase_demand_no_limit))) {
                    configEntity.getDistrict_biz().remove(i);
                    i--;
                }
            }
        }
        // With no entries the selector keeps whatever it showed before and no selection is made.
        if (configEntity.getDistrict_biz() == null || configEntity.getDistrict_biz().isEmpty())
            return;
        mLlSelectArea.setAdapterDate(configEntity.getDistrict_biz());
        if (district != null && bizArea != null) {
            mLlSelectArea.setCurrentSelection(district.getDistrict(), bizArea.getBiz_area());
        } else {
            // The default selection is the first district and its first business area, so the
            // first entry needs at least one business area or get(0) throws.
            mLlSelectArea.setCurrentSelection(configEntity.getDistrict_biz().get(0).getDistrict(),
                    configEntity.getDistrict_biz().get(0).getBiz_area().get(0).getBiz_area());
        }

    }

    /**
     * Hides the header and the selector and shows a fixed failure hint, so only the message stays
     * on screen.
     */
    public void getPurchaseDemandConfigInfoFail() {
        mTvHint.setVisibility(View.VISIBLE);
        mTvHint.setText("获得区域数据失败");
        mLyTop.setVisibility(View.GONE);
        mLlSelectArea.setVisibility(View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode; a 102 result is expected to carry a non-null
        // city extra, since data and city are dereferenced directly.
        switch (resultCode) {
            case 102:
                city = (City) data.getSerializableExtra("city");
                mTvSelectedCity.setText(city.getName());
                mTvSelectedCity.setEnabled(true);
                // Reloads the configuration for the new city; the finish handler then rebuilds the
                // selector and reuses the intent's preselection if both fields were set.
                control.getPurchaseDemandConfigInfo(String.valueOf(city.getId()));
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(true, getString(R.string.purchase_demand_select_district));
        setContentView(R.layout.activity_select_district);
        // Views must be bound before getCityConfigInfo, which writes to mTvSelectedCity or to the
        // failure views.
        ButterKnife.inject(this);
        getCityConfigInfo();
        initBlackListManager();
        initViews();
        setListeners();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

}
