/*
 * List adapter for nearby places with a single selection. The selection is kept both as
 * checkedPosition and as the hasCaterDetails flag of the chosen PoiInfo, and getView reads that
 * flag to show the check mark. A row click moves the flag, reports the new place to the hosting
 * EALLSendLocationActivity and redraws the list. The first row is laid out differently, with a
 * fixed title chosen by init and the full place name below it.
 */
package com.dalmevio.chow.im.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dalmevio.chow.R;
import com.dalmevio.chow.im.ui.activity.EALLSendLocationActivity;
import com.dalmevio.chow.im.utils.KFStringUtils;

import java.util.ArrayList;
import java.util.List;

public class EALLLocationAddressAdapter extends BaseAdapter {

	private List<PoiInfo> data = new ArrayList<PoiInfo>();

	private int checkedPosition = 0;// 选中的position
	private Context context;
	private boolean init = true;

	public EALLLocationAddressAdapter(Context context, List<PoiInfo> data) {
		this.context = context;
		// The caller's list is kept by reference, so changes made to it elsewhere show after
		// notifyDataSetChanged.
		this.data = data;
		checkedPosition = 0;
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
		PoiInfo geoPoi = data.get(position);

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.address_list_item, null);
			holder.addressSelection = (ImageView) convertView
					.findViewById(R.id.address_selection);
			holder.addressTitle = (TextView) convertView
					.findViewById(R.id.address_title);
			holder.addressDetail = (TextView) convertView
					.findViewById(R.id.address_detail);
			holder.addressFirst = (TextView) convertView
					.findViewById(R.id.address_first);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Row 0 shows one of two fixed titles, picked by init, with the full name in addressFirst;
		// other rows put the name, shortened to 16, in the title and hide addressFirst.
		if (position == 0) {
			if (init) {
				holder.addressTitle.setText(R.string.location_str_1);
			} else {
				holder.addressTitle.setText(R.string.location_str_2);
			}
			holder.addressFirst.setText(geoPoi.name);
			holder.addressFirst.setVisibility(View.VISIBLE);
		} else {
			holder.addressTitle.setText(KFStringUtils.shortenMessage(
					geoPoi.name, 16));
			holder.addressFirst.setVisibility(View.GONE);
		}

		holder.addressDetail.setText(KFStringUtils.shortenMessage(
				geoPoi.address, 25));

		if (geoPoi.hasCaterDetails) {
			holder.addressSelection.setVisibility(View.VISIBLE);
		} else {
			holder.addressSelection.setVisibility(View.GONE);
		}

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The flag is cleared on the old position before being set on the new one, so the
				// mark moves rather than adding up; clicking the row already checked clears and
				// sets the same flag.
				data.get(checkedPosition).hasCaterDetails = false;
				checkedPosition = position;
				data.get(checkedPosition).hasCaterDetails = true;
				if (context instanceof EALLSendLocationActivity) {
					((EALLSendLocationActivity) context)
							.setCurrentPoiInfo(data.get(checkedPosition));
				}
				notifyDataSetChanged();
			}

		});

		return convertView;
	}

	/**
	 * Only the index changes, not any hasCaterDetails flag, and the next click clears the flag at
	 * this index, so the flags should already match it.
	 */
	public void setCheckedPosition(int checkedPosition) {
		this.checkedPosition = checkedPosition;
	}

	public void setInit(boolean init) {
		this.init = init;
	}

	static class ViewHolder {
		public ImageView addressSelection;
		public TextView addressTitle;
		public TextView addressDetail;
		public TextView addressFirst;
	}
}
