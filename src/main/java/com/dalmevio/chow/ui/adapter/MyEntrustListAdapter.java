/*
 * Shows the user's entrust entries, each with an underlined description, an edit link and a list
 * of key/value rows built from the entry's data. Both the description and the edit link open the
 * edit screen for that entry's id through NavigateManager. Rows are recycled through a ViewHolder
 * kept as the view tag, and the key/value rows are rebuilt on each bind.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.MyEntrustEntity;
import com.dalmevio.chow.ui.control.NavigateManager;

import java.util.List;

/**
 * 我的委托列表UI
 * 
 */
public class MyEntrustListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * Backing list, used as given; the count, the items and the row content all read it directly.
	 */
	private List<MyEntrustEntity> entrusts;

	public MyEntrustListAdapter(Context context, List<MyEntrustEntity> entrusts) {
		this.context = context;
		this.entrusts = entrusts;
	}

	@Override
	public int getCount() {
		return entrusts.size();
	}

	@Override
	public Object getItem(int position) {
		return entrusts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup group) {
		ViewHolder holder = null;
		if (view == null) {
			// The row is inflated with no parent, so the list's layout parameters are not applied
			// to the inflated root.
			view = LayoutInflater.from(context).inflate(
					R.layout.item_myentrustlist, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
		holder.specView.setText(entrusts.get(position).getDesc());
		// Flag 8 is Paint.UNDERLINE_TEXT_FLAG; it is added to the existing paint flags.
		holder.specView.getPaint().setFlags(holder.specView.getPaint().getFlags() | 8);
		// Listeners are set again on each bind and capture the final position, so a recycled row
		// opens the entry it now shows.
		holder.specView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				NavigateManager.gotoEditEntrustActivity(context,
						entrusts.get(position).getId());
			}
		});
		holder.modifyView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 编辑委托
				NavigateManager.gotoEditEntrustActivity(context,
						entrusts.get(position).getId());
			}
		});
		// Clears rows added on an earlier bind before adding key/value rows, so a recycled
		// view does not pile them up. If data is null the container stays empty.
		holder.containerLayout.removeAllViews();
		if (entrusts.get(position).getData() != null) {
			for (int i = 0; i < entrusts.get(position).getData().size(); i++) {
				// Each key/value pair gets its own freshly inflated two-text row. For example,
				// three pairs add three child rows to the container.
				View item = LayoutInflater.from(context).inflate(
						R.layout.item_myentrust_doubletext, null);
				TextView tvleft = (TextView) item.findViewById(R.id.tv_doubleleft);
				TextView tvright = (TextView) item.findViewById(R.id.tv_doubleright);
				tvleft.setText(entrusts.get(position).getData().get(i).getKey());
				tvright.setText(entrusts.get(position).getData().get(i)
						.getValue());
				holder.containerLayout.addView(item);
			}
		}
		return view;
	}

	static class ViewHolder {
		LinearLayout containerLayout;
		TextView specView;
		TextView modifyView;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

}
