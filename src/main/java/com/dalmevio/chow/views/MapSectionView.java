/*
 * Builds one colored section that lists the points of interest of a nearby category. getView
 * inflates the section, sets the category name and shows a no-data view when the list is null or
 * empty. Otherwise it adds up to three rows built by getItemView. When there are more entries, a
 * more control appears; tapping it hides the control and appends the rest to a second container.
 * Each call inflates new views.
 */
package com.dalmevio.chow.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.map.NearbyEntity;
import com.dalmevio.chow.entity.map.PoiEntity;

import java.util.List;

/***
 * 地图搜索周边配套使用
 */
public class MapSectionView {
	private NearbyEntity nearby;
	private Context context;
	/**
	 * A color resource id, resolved through getResources in getView, not a color value.
	 */
	private int colorRes;

	public MapSectionView(Context context, NearbyEntity nearby, int colorRes) {
		this.context = context;
		this.nearby = nearby;
		this.colorRes = colorRes;
	}

	public View getItemView(PoiEntity entity) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.one_item_layout, null);
		TextView tvName = (TextView) view.findViewById(R.id.section_name);
		TextView tvDetail = (TextView) view.findViewById(R.id.section_detail);
		TextView tvDistance = (TextView) view
				.findViewById(R.id.section_distance);
		tvName.setText(entity.getTitle());
		tvDetail.setText(entity.getDetail());
		// The distance is shown with a metre suffix, for example 120 becomes "120m".
		tvDistance.setText(entity.getDistance() + "m");
		return view;
	}

	public View getView() {
		View view = LayoutInflater.from(context).inflate(
				R.layout.three_or_more_layout, null);
		view.setBackgroundColor(context.getResources().getColor(colorRes));
		TextView title = (TextView) view.findViewById(R.id.section_title);
		//设置type的名称
		title.setText(nearby.getName());
		//每三条展示的父容器
		final LinearLayout container = (LinearLayout) view
				.findViewById(R.id.three_container);
		container.removeAllViews();

		final LinearLayout moreContainer = (LinearLayout) view
				.findViewById(R.id.more_container);
		moreContainer.removeAllViews();
		
		final List<PoiEntity> infos = nearby.getInfos();
		if (infos == null || infos.size() == 0) {// 没有数据的情况下
			view.findViewById(R.id.no_data_section).setVisibility(View.VISIBLE);
			return view;
		}
		// For example, with five entries, indexes 0 to 2 are shown now, and indexes 3 and 4 are
		// added when the more control is tapped.
		if (infos.size() <= 3) {
			for (PoiEntity item : infos) {
				View itemView = getItemView(item);
				container.addView(itemView);
			}
		} else {
			for (int index = 0; index < 3; index++) {
				PoiEntity poi = infos.get(index);
				View itemView = getItemView(poi);
				container.addView(itemView);
			}

			final View moreSection = view.findViewById(R.id.more_section);
			moreSection.setVisibility(View.VISIBLE);
			moreSection.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The control is hidden first, so a second tap cannot append the remaining
					// rows again.
					moreSection.setVisibility(View.GONE);
					for (int index = 3; index < infos.size(); index++) {
						PoiEntity poi = infos.get(index);
						View itemView = getItemView(poi);
						moreContainer.addView(itemView);
					}
				}
			});
		}
		return view;
	}
}
