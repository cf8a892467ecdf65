/*
 * List adapter for place search results: each row shows the shortened name and address of one
 * PoiInfo, and a click hands that PoiInfo to the hosting EALLSendLocationActivity.
 */
package com.dalmevio.chow.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dalmevio.chow.R;
import com.dalmevio.chow.im.ui.activity.EALLSendLocationActivity;
import com.dalmevio.chow.im.utils.KFStringUtils;

import java.util.ArrayList;
import java.util.List;

public class LocationSearchAdapter extends BaseAdapter {
	private List<PoiInfo> data = new ArrayList<PoiInfo>();
	private Context context;

	public LocationSearchAdapter(Context context, List<PoiInfo> data) {
		this.context = context;
		// A null list leaves the empty list in place, so getCount returns 0 instead of failing.
		if (data != null) {
			this.data = data;
		}
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		final PoiInfo geoPoi = data.get(position);

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.search_location_item, null);
			holder.addressTitle = (TextView) convertView
					.findViewById(R.id.address_title);
			holder.addressDetail = (TextView) convertView
					.findViewById(R.id.address_detail);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// These limits, 18 and 28, are wider than the nearby list's 16 and 25.
		holder.addressTitle.setText(KFStringUtils.shortenMessage(geoPoi.name,
				18));

		holder.addressDetail.setText(KFStringUtils.shortenMessage(
				geoPoi.address, 28));
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A click does nothing unless the adapter was built with that activity as its
				// context; the place passed is the one captured when the row was last bound.
				if (context instanceof EALLSendLocationActivity) {
					((EALLSendLocationActivity) context)
							.setSelectedGeoPoint(geoPoi);
				}
			}
		});

		return convertView;
	}

	static class ViewHolder {
		public TextView addressTitle;
		public TextView addressDetail;
	}
}
