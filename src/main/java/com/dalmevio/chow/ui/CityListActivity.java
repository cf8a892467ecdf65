package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.SpUtil;

/**
 * 首页切换城市：城市列表同 SelectCityActivity（换城市模式），选中后通知服务器
 * （customer/setcity），保存为当前城市，再回到首页刷新。
 */
public class CityListActivity extends SelectCityActivity {

    private City chosenCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("changeCity", true);
        super.onCreate(savedInstanceState);
        initActionBar(true, R.string.title_activity_select_city_to_buy);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        chosenCity = cityAdapter.getItem(position);
        control.changeCity(chosenCity.getId());
    }

    public void changeCityCallback() {
        SpUtil.setSelectCity(this, chosenCity);
        NavigateManager.startMainActivity(this);
        finish();
    }
}
