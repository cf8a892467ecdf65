/*
 * Sets the city labels, result text and agent list of SearchHouseBuyAgentActivity from its layout
 * by id. onCreate triggers it through ButterKnife.inject right after setContentView, before
 * initData and bindViews use the views.
 */
package com.dalmevio.chow.ui;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class SearchHouseBuyAgentActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.SearchHouseBuyAgentActivity target, Object source) {
        target.tvDistrictTip = (TextView) finder.findRequiredView(source, R.id.tv_district_tip, "field 'tvDistrictTip'");
        target.tvSelectCity = (TextView) finder.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity'");
        target.tvChangeCity = (TextView) finder.findRequiredView(source, R.id.tv_change_city, "field 'tvChangeCity'");
        target.tvResult = (TextView) finder.findRequiredView(source, R.id.tv_result, "field 'tvResult'");
        target.lvAgents = (ListView) finder.findRequiredView(source, R.id.lv_agents, "field 'lvAgents'");
    }

    /**
     * Clears the five view references on the activity.
     */
    public static void reset(com.dalmevio.chow.ui.SearchHouseBuyAgentActivity target) {
        target.tvDistrictTip = null;
        target.tvSelectCity = null;
        target.tvChangeCity = null;
        target.tvResult = null;
        target.lvAgents = null;
    }
}
