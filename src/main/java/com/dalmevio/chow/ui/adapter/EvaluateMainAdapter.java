/*
 * Renders each HouseEvaluateMan row by asking one shared DetailValuatePriceView to fill a new
 * LinearLayout for that position.
 */
package com.dalmevio.chow.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalmevio.chow.entity.HouseEvaluateMan;
import com.dalmevio.chow.views.DetailValuatePriceView;

/**
 * 首页估价
 *
 */
public class EvaluateMainAdapter extends BaseListAdapter<HouseEvaluateMan> {
	private DetailValuatePriceView valuatePriceView;

	public EvaluateMainAdapter(Context context, View.OnClickListener listener) {
		super(context);
		// The context is cast to Activity here, so a context that is not an Activity throws
		// ClassCastException.
		valuatePriceView = new DetailValuatePriceView((Activity) context);
		valuatePriceView.setOnClickListener(listener);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new container is made on each call, and the single valuatePriceView fills every row.
		LinearLayout view = new LinearLayout(context);
		valuatePriceView.fillView(getItem(position), view);
		return view;
	}
}
