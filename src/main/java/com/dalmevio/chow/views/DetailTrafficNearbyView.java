/*
 * Adds a row of subway, bus and nearby icons to a detail page section, each tagged with the bound
 * data. Clicking an icon shows a toast dialog with the name of its handler.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.util.TipTool;

public class DetailTrafficNearbyView extends DetailViewInteface<Object> {

	ImageView subwayIcon;
	ImageView busIcon;
	ImageView nearbyIcon;

	public DetailTrafficNearbyView(Activity activity) {
		super(activity);
	}

	@Override
	protected void bindContent(Object data, LinearLayout viewParent) {
		View view = LayoutInflater.from(activity).inflate(R.layout.detail_traffic_nearby_view, null);
		ButterKnife.inject(this, view);
		// All three icons store the same data object as their tag, so a handler can read it back
		// from the clicked view.
		subwayIcon.setTag(data);
		busIcon.setTag(data);
		nearbyIcon.setTag(data);
		viewParent.addView(view);
	}

	public void onClickSubway(View v) {
		TipTool.onCreateToastDialog(activity, "onClickSubway");
	}

	public void onClickBus(View v) {
		TipTool.onCreateToastDialog(activity, "onClickBus");
	}

	public void onClickNearby(View v) {
		TipTool.onCreateToastDialog(activity, "onClickNearby");
	}
}
