/*
 * Binds the three header TextViews of HouseBuyAgentListFragment. inject finds tv_select_city,
 * tv_change_city and tv_district_tip in the source and fails if any is missing. reset sets all
 * three fields back to null.
 */
package com.dalmevio.chow.ui.fragment;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class HouseBuyAgentListFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.fragment.HouseBuyAgentListFragment target, Object source) {
        target.tvSelectCity = (TextView) finder.findRequiredView(source, R.id.tv_select_city, "field 'tvSelectCity'");
        target.tvChangeCity = (TextView) finder.findRequiredView(source, R.id.tv_change_city, "field 'tvChangeCity'");
        target.tvDistrictTip = (TextView) finder.findRequiredView(source, R.id.tv_district_tip, "field 'tvDistrictTip'");
    }

    public static void reset(com.dalmevio.chow.ui.fragment.HouseBuyAgentListFragment target) {
        target.tvSelectCity = null;
        target.tvChangeCity = null;
        target.tvDistrictTip = null;
    }
}
