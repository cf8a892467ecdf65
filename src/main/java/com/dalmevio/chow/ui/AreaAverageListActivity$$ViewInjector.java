/*
 * Binds the title bar views and the price list of AreaAverageListActivity. findRequiredView fails
 * with the quoted field name when an id is missing, and reset clears the four fields again.
 */
package com.dalmevio.chow.ui;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class AreaAverageListActivity$$ViewInjector {
	/**
	 * source is the activity, because ButterKnife.inject(this) runs after
	 * setContentView(activity_areaaverage).
	 */
	public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.AreaAverageListActivity target, Object source) {
		target.llBack = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
		target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvRight = (TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
		target.lvAreaprice = (ListView) finder.findRequiredView(source, R.id.lv_areaprice, "field 'lvAreaprice'");
	}

	public static void reset(com.dalmevio.chow.ui.AreaAverageListActivity target) {
		target.llBack = null;
		target.tvTitle = null;
		target.tvRight = null;
		target.lvAreaprice = null;
	}
}
