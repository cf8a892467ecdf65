/*
 * A filter-list adapter for the first level that adds a single disabled row on top of title
 * highlighting. getView colors the selected title orange and the others in the normal color. It
 * then repaints the row at disabledPosition in a deeper color, and isEnabled keeps that row from
 * being clickable. Each setter stores its value and calls notifyDataSetChanged, so the rows redraw
 * right away.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.filter.IFilterEntitySelections;

import java.util.List;

public class FilterLevelOneAdapter<T extends IFilterEntitySelections> extends BaseListAdapter<T> {

	/**
	 * -1 means no row is disabled, because positions are never negative.
	 */
	private int disabledPosition =-1;

	private String selectedTitle;

	public FilterLevelOneAdapter(Context context) {
		super(context);
	}

	public FilterLevelOneAdapter(Context context, List<T> list) {
		super(context);
		addALL(list);
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHold viewHold = null;
		if (convertView == null) {
			viewHold = new ViewHold();
			// The row layout's root must itself be a TextView, since it is cast directly instead
			// of being looked up by id.
			convertView = inflater.inflate(R.layout.filter_item_level, null);
			viewHold.titleView = (TextView) convertView;
			convertView.setTag(viewHold);
		} else {
			viewHold = (ViewHold) convertView.getTag();
		}
		// Uses getTitle(), unlike FilterAdapter, which uses getFilterTitle().
		String title = getItem(position).warpEntity()[0].getTitle();
		viewHold.titleView.setText(title);
		if (title.equals(selectedTitle))
			viewHold.titleView.setTextColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.fumeilai_theme_orange));
		else
			viewHold.titleView.setTextColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.select_filter_list_item));

		// This runs after the selection color, so a disabled row keeps the deep color even if its
		// title is the selected one.
		if (position == disabledPosition)
			viewHold.titleView.setTextColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.font_filter_deep));
		return convertView;
	}

	@Override
	public boolean isEnabled(int position) {
		// Returning false keeps the ListView from treating this row as clickable or selectable.
		if (position == disabledPosition) {
			return false;
		}
		return super.isEnabled(position);
	}

	public void removeDisablePosition() {
		setDisableByPosition(-1);
		
	}

	/**
	 * Clears the disabled row, then drops the first item only when its getFilterTitle() equals the
	 * fixed title checked below. An empty list makes getItem(0) throw.
	 */
	public void removeDisableView() {
		setDisableByPosition(-1);
		String title = getItem(0).getFilterTitle();
		if("附近".equals(title)){
			getData().remove(0);
			notifyDataSetChanged();
		}
	}

	public void resetData(List<T> data) {
		getData().clear();
		addALL(data);
		notifyDataSetChanged();
	}

	/**
	 * 设置不可用的位置
	 * @param position
	 */
	public void setDisableByPosition(int position) {
		// Passing -1 re-enables all rows, as removeDisablePosition does.
		disabledPosition = position;
		notifyDataSetChanged();
	}

	public void setSelectItem(String selectedTitle) {
		this.selectedTitle = selectedTitle;
		notifyDataSetChanged();
	}

	private static class ViewHold {
		TextView titleView;

	}
}
