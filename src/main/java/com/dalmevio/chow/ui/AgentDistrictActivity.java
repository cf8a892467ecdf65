package com.dalmevio.chow.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.shareprefrence.DistrictsListSharePreference;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.SpUtil;
import com.dalmevio.chow.widget.TwoLevelLinear;

import java.util.List;

/**
 * 找经纪人时选择行政区和商圈（请求码 600）。区域列表用调用方给的 "districts"，为空时按
 * "currentCity"（缺省为当前城市）加载；预选 "selectDistrict"、"selectBizArea"。
 * 选中后以 RESULT_OK 返回 "district" 和 "bizArea"。
 */
public class AgentDistrictActivity extends BaseActivity<SingleControl> {

    private TwoLevelLinear selectAreaLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar(true, getString(R.string.choose_district));
        setContentView(R.layout.map_select_district);
        selectAreaLayout = (TwoLevelLinear) findViewById(R.id.ll_select_area);
        selectAreaLayout.setOnDistrictBizItemClickListener(new TwoLevelLinear.OnDistrictBizItemClickListener() {
            @Override
            public void onDistrictBizItemClicked(District district, BizArea bizArea) {
                Intent data = new Intent();
                data.putExtra("district", district);
                data.putExtra("bizArea", bizArea);
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
        List<District> districts = (List<District>) getIntent().getSerializableExtra("districts");
        if (districts != null && !districts.isEmpty()) {
            showDistricts(districts);
        } else {
            City city = (City) getIntent().getSerializableExtra("currentCity");
            control.loadDistrict(city != null ? city : SpUtil.getSelectedCity(this));
        }
    }

    private void showDistricts(List<District> districts) {
        if (districts == null || districts.isEmpty()) {
            return;
        }
        selectAreaLayout.setAdapterData(districts, true);
        District district = (District) getIntent().getSerializableExtra("selectDistrict");
        BizArea bizArea = (BizArea) getIntent().getSerializableExtra("selectBizArea");
        selectAreaLayout.setCurrentSelection(district != null ? district.getDistrict() : null,
                bizArea != null ? bizArea.getBiz_area() : null);
    }

    public void getDistrictsFromLocalCallBack() {
        List<District> districts = modelMap.getList("districts");
        showDistricts(districts);
    }

    public void getSearchConfigCallBack() {
        showDistricts(getSharePrefence(DistrictsListSharePreference.class).containerValueAsync());
    }
}
