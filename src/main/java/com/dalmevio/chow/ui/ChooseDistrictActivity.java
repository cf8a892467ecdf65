package com.dalmevio.chow.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.entity.SpecificDistrict;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.widget.AreaMultiSelectView;

import java.util.ArrayList;

/**
 * 选择区域（行政区/商圈）。"list" 为已选区域，"choice_mode" 为 true 时单选。
 * 以 RESULT_OK 返回 "list"（ArrayList&lt;SpecificDistrict&gt;，单选时只有一项）。
 */
public class ChooseDistrictActivity extends BaseActivity<SingleControl> implements AreaMultiSelectView.onClickMultiDistrictListener {

    private AreaMultiSelectView selectView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 选择面板铺满整个窗口
        getSupportActionBar().hide();
        ArrayList<SpecificDistrict> selected = (ArrayList<SpecificDistrict>) getIntent().getSerializableExtra("list");
        boolean onlyOne = getIntent().getBooleanExtra("choice_mode", false);
        selectView = new AreaMultiSelectView(this, selected, !onlyOne);
        selectView.setOnClickMultiDistrictListener(this);
    }

    @Override
    public void onMultiClickListener(ArrayList<SpecificDistrict> specificDistricts) {
        returnDistricts(specificDistricts);
    }

    @Override
    public void onSingleClickListener(District district, BizArea bizArea) {
        ArrayList<SpecificDistrict> list = new ArrayList<SpecificDistrict>();
        list.add(selectView.getCurrentSpecificDistrict(district, bizArea));
        returnDistricts(list);
    }

    private void returnDistricts(ArrayList<SpecificDistrict> districts) {
        Intent data = new Intent();
        data.putExtra("list", districts);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        selectView.onDestory();
        super.onDestroy();
    }
}
