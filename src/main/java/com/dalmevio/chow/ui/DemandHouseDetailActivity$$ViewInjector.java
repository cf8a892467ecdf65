/*
 * Binds the eight header fields of DemandHouseDetailActivity by resource id, and clears them
 * again. The activity calls ButterKnife.inject(this, headerView), so source is the inflated
 * header, not the activity window, and each id must exist in that header layout or the lookup
 * fails.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DemandHouseDetailActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, DemandHouseDetailActivity target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_district, "field 'tvDistrict'");
		target.district = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_budget, "field 'tvBudget'");
		target.budget = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
		target.labelText = (TextView) view;
		view = finder.findRequiredView(source, R.id.tv_label_value, "field 'tvLabelValue'");
		target.labelValue = (TextView) view;
		view = finder.findRequiredView(source, R.id.rl_label, "field 'rlLabel'");
		target.labelLayout = (RelativeLayout) view;
		view = finder.findRequiredView(source, R.id.tv_label_line, "field 'tvLabelLine'");
		target.labelLine = view;
		view = finder.findRequiredView(source, R.id.tv_suit_house, "field 'tvSuitHouse'");
		target.suitHouse = (TextView) view;
		view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
		target.container = (LinearLayout) view;
	}

	/**
	 * Nulls the same eight fields so the header views are no longer referenced.
	 */
	public static void reset(DemandHouseDetailActivity target) {
		target.district = null;
		target.budget = null;
		target.labelText = null;
		target.labelValue = null;
		target.labelLayout = null;
		target.labelLine = null;
		target.suitHouse = null;
		target.container = null;
	}
}
