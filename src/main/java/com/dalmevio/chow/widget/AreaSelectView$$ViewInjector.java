/*
 * Binds an AreaSelectView's views, found in the source view, to its fields and routes clicks on
 * the close icon to onClickClose. reset clears the same five fields. inject must run before any of
 * those fields is read.
 */
package com.dalmevio.chow.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

// Generated code from Butter Knife. Do not modify!
public class AreaSelectView$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.widget.AreaSelectView target, Object source) {
		View view;
		// findRequiredView fails when the id is absent from the layout, and uses the description
		// string to name the field and method in its error. The view is then stored and given its
		// click listener.
		view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClickClose'");
		target.closeButton = (ImageView) view;
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override public void onClick(
					View p0
				) {
					target.onClickClose();
				}
			});
		// Each cast assumes the layout declares that exact view type; any other type throws
		// ClassCastException here.
		target.listView = (TwoLevelLinear) finder.findRequiredView(source, R.id.lv_two_level_list, "field 'mLvTwoLevelList'");
		target.loadingImage = (ImageView) finder.findRequiredView(source, R.id.loading_img, "field 'mLoadingImg'");
		target.loadingLayout = (RelativeLayout) finder.findRequiredView(source, R.id.loading_rl, "field 'mLoadingRl'");
		target.containerLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
	}

	public static void reset(com.dalmevio.chow.widget.AreaSelectView target) {
		target.closeButton = null;
		target.listView = null;
		target.loadingImage = null;
		target.loadingLayout = null;
		target.containerLayout = null;
	}
}
