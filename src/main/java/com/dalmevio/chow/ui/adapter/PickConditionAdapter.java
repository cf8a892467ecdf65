/*
 * Renders filter options as rows, each with an optional icon, a shortened lower text and a
 * condition container. getView reuses each row's holder and fills the lower text through
 * getFilterDisplayText. For property-limit and room-count filters, it hides the container and
 * shows a compact title from formatRoomCount.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.filter.IFilterEntitySelections;
import com.dalmevio.chow.entity.filter.type.EFilterType;

public class PickConditionAdapter<T extends IFilterEntitySelections> extends BaseListAdapter<T> {


	public PickConditionAdapter(Context context) {
		super(context);
	}

	static class ViewHolder {
		ImageView upIcon;
		TextView downText;
		TextView titleText;
		LinearLayout conditionContainer;
		Drawable titleBackground;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
			// Captured once when the holder is built, before any bind can set the no-limit
			// selector, so it is the layout's own background.
			titleBackground = titleText.getBackground();
		}
	}

	/**
	 * "不限" becomes empty. Other titles lose "m²" and "平米", and a "以下" or "以上" becomes a leading
	 * "<" or ">". For example, "100平米以下" becomes "100以下" and then "<100".
	 */
	private String getFilterDisplayText(IFilterEntitySelections filterEntitySelections) {

		String filterDisplayText = filterEntitySelections.getFilterTitle();
		if("不限".equals(filterDisplayText)) {
			filterDisplayText = "";
		} else {
			filterDisplayText = filterDisplayText.replace("m²","");
			filterDisplayText = filterDisplayText.replace("平米","");
			if(filterDisplayText.contains("以下")) {
				filterDisplayText = "<" +  filterDisplayText.replace("以下","");
			} else if(filterDisplayText.contains("以上")){
				filterDisplayText = ">" + filterDisplayText.replace("以上","");
			}
		}
		return filterDisplayText;
	}

	/**
	 * "室以上" or "厅以上" becomes "+", so "3室以上" gives "3+". Otherwise every "室" and "厅" is removed, so
	 * "2室" gives "2".
	 */
	private String formatRoomCount(String title) {

		if(title.contains("室以上")) {
			title = title.replace("室以上", "+");
		} else if(title.contains("厅以上")){
			title = title.replace("厅以上", "+");
		} else {
			title = title.replace("室","");
			title = title.replace("厅","");
		}
		return title;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if(convertView == null) {
			convertView = inflater.inflate(R.layout.item_condition, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		// The icon is set when positive and cleared otherwise, so a recycled row drops its earlier icon.
		if (getItem(position).getIcon() > 0)
			viewHolder.upIcon.setBackgroundResource(getItem(position).getIcon());
		else
			viewHolder.upIcon.setBackgroundResource(0);
		viewHolder.downText.setText(getFilterDisplayText(getItem(position)));

		// Only these two filter types use the compact title; every other type shows the condition
		// container instead.
		if(getItem(position).getFilterType() == EFilterType.PROPERTY_LIMIT || getItem(position).getFilterType() == EFilterType.ROOM_COUNT) {
			viewHolder.conditionContainer.setVisibility(View.GONE);
			String title = getItem(position).getFilterTitle();
			viewHolder.titleText.setText(formatRoomCount(title));

			// For "不限" the title text is cleared and a special background shows instead. Other
			// titles restore the layout's own background on reuse.
			if("不限".equals(title)) {
				viewHolder.titleText.setBackgroundResource(R.drawable.selector_condition_no_limit);
				viewHolder.titleText.setText("");
			} else {
				viewHolder.titleText.setBackgroundDrawable(viewHolder.titleBackground);
			}
		} else {
			viewHolder.conditionContainer.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
