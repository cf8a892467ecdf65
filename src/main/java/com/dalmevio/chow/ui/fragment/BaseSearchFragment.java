/*
 * Search variant of the filter list: district loading is switched off and the filter lists are
 * built for the houseType argument. The filter tabs hide whenever a first page is also the last.
 */
package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.dalmevio.chow.entity.filter.FilterConfigEntity;
import com.dalmevio.chow.entity.filter.type.EFilterList;
import com.dalmevio.chow.ui.adapter.BaseListAdapter;
import com.dalmevio.chow.ui.control.FilterControl;

import java.util.List;

public abstract class BaseSearchFragment<T extends FilterControl, E, T2 extends BaseListAdapter> extends BaseFilterFragment<T,E,T2> {

	protected EFilterList houseType;

	@Override
	protected List<List> getFilterLists(EFilterList filterType, FilterConfigEntity filterConfig) {
		return filterType.getListFilterList(filterConfig, filterType, houseType);

	}
	@Override
	protected void initFilterParams() {
		setLoadDistrict(false);
	}

    @Override
    public void getDataInadequate() {
        super.getDataInadequate();
        hideTabContiner();
    }

    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The "houseType" argument is required. It is read after the base setup, but before any
		// config callback reaches getFilterLists.
		houseType = (EFilterList) getArguments().getSerializable("houseType");
		if (houseType == null) {
            throw new RuntimeException("gotoSearchHouseListActivity Runtime Error");
        }
	}
}
