/*
 * Searches new-house projects, optionally narrowed to one project name passed in the arguments.
 * The name becomes a filter selection once the view exists. Pull-to-refresh and a changed
 * condition then reload the first page from filterCondition, and reaching the end loads the next
 * page. Tapping a row does nothing.
 */
package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.NewHouseEntity;
import com.dalmevio.chow.entity.filter.FilterConditionEntity;
import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.ui.adapter.NewHouseListAdapter;
import com.dalmevio.chow.ui.control.FilterControl;

/**
 * 搜索新房列表Fragment
 */
public class SearchNewHouseListFragment extends BaseSearchFragment<FilterControl, NewHouseEntity, NewHouseListAdapter> {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onRefreshStarted(View view) {
        control.getNewHouseList(filterCondition);
    }

    @Override
    protected void applyCondition(FilterConditionEntity condition) {
        control.getNewHouseList(filterCondition);
    }

    @Override
    public void onScrollLast() {
        control.getNewHouseListMore(filterCondition);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments must be set. An absent or empty "project_name" adds no selection, so the
        // search is not narrowed by name.
        String projectName = getArguments().getString("project_name");
        if (!TextUtils.isEmpty(projectName)) {
            // The selection is added after the base onViewCreated, so it joins filterCondition
            // only once the base view setup has finished.
            filterCondition.addFilterCondition(new SelectionEntity("project_name", "project_name", projectName));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        adapter = new NewHouseListAdapter(getActivity());
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getNoDataTextRes() {
        return R.string.loading_nodate_new_house;
    }

}
