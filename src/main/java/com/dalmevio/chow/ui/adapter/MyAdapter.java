package com.dalmevio.chow.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 以TextView逐行显示字符串数组的RecyclerView适配器。
 */
public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

	private final String[] items;

	public MyAdapter(String[] items) {
		this.items = items;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		TextView textView = new TextView(parent.getContext());
		int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
		textView.setPadding(padding, padding, padding, padding);
		return new ViewHolder(textView);
	}

	@Override
	public void onBindViewHolder(ViewHolder holder, int position) {
		holder.textView.setText(items[position]);
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.length;
	}

	public static class ViewHolder extends RecyclerView.ViewHolder {
		final TextView textView;

		public ViewHolder(TextView textView) {
			super(textView);
			this.textView = textView;
		}
	}
}
