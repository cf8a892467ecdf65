package com.dalmevio.chow.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewTool {
	/**
	 * Sets the list's height to that of its first count rows plus dividers, so a list inside a
	 * ScrollView shows them all without scrolling itself.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView, int count) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int rows = Math.min(count, adapter.getCount());
		int widthSpec = listView.getWidth() > 0
				? View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST)
				: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int totalHeight = 0;
		for (int i = 0; i < rows; i++) {
			View item = adapter.getView(i, null, listView);
			if (item.getLayoutParams() == null) {
				item.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT));
			}
			item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			totalHeight += item.getMeasuredHeight();
		}
		if (rows > 1) {
			totalHeight += listView.getDividerHeight() * (rows - 1);
		}
		totalHeight += listView.getPaddingTop() + listView.getPaddingBottom();
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		if (params == null) {
			params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
		} else {
			params.height = totalHeight;
		}
		listView.setLayoutParams(params);
	}
}
