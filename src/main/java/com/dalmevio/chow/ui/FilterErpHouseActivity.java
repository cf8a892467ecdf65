package com.dalmevio.chow.ui;

import android.os.Bundle;

import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.filter.type.EFilterList;
import com.dalmevio.chow.util.SpUtil;

/**
 * 选定城市后的二手房列表（SelectCityToBuyActivity 进入）：把 city 设为当前城市
 * （列表按 SpUtil 的城市查询），再按二手房类型打开筛选列表。
 */
public class FilterErpHouseActivity extends FilterContainerActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		City city = (City) getIntent().getSerializableExtra("city");
		if (city != null) {
			SpUtil.setSelectCity(this, city);
		}
		getIntent().putExtra("filterListType", EFilterList.TYPE_HOUSE_ERP);
		super.onCreate(savedInstanceState);
	}
}
