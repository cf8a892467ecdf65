/*
 * Shows SelectionEntity rows as single text labels and tracks at most one selected row; tapping
 * the same row again clears the selection. The chosen entity and its position are kept in
 * selectEntity and selectPosition, next to each entity's own select flag. setSelect,
 * resetSelectStatus and resetData keep these in step and then refresh the list. getView shows the
 * chosen row through its pressed state.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.filter.SelectionEntity;

import java.util.List;

public class ConfigPriceAdapter extends BaseListAdapter<SelectionEntity> {

	public ConfigPriceAdapter(Context context) {
		super(context);
	}

	private SelectionEntity selectEntity;
	private int selectPosition = -1;
	public SelectionEntity getSelectEntity() {
		return selectEntity;
	}
	


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_config_price, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();
		SelectionEntity entity = getItem(position);
		// The label always comes from the first element returned by warpEntity().
		holder.tvConfigText.setText(entity.warpEntity()[0].getFilterTitle());
		holder.tvConfigText.setPressed(entity.isSelect());

		return convertView;
	}

	static class ViewHolder {
		TextView tvConfigText;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}

	}

	public void resetData(List<SelectionEntity> entiries) {
		this.selectEntity = null;
		this.selectPosition = -1;
		this.getData().clear();
		this.addALL(entiries);
		this.notifyDataSetChanged();
	}

	public void resetSelectStatus() {
		this.selectEntity = null;
		this.selectPosition = -1;
		for (int i = 0; i < this.getCount(); i++) {
			this.getData().get(i).setIsSelect(false);
		}
		this.notifyDataSetChanged();
	}

	public void setSelect(int position) {
		if (this.getCount() > 0) {
			// The toggle compares titles, not object identity. Example: with position 2 selected,
			// tapping 2 again clears its flag and resets the state to null and -1. Tapping any row
			// with another title rewrites every flag so that only that position is true. position
			// must lie within 0 to getCount()-1.
			if(selectEntity!=null&&selectEntity.getTitle().equals(this.getItem(position).getTitle()))
			{
				// This uses the stored selectPosition, so the flag cleared is the one set when the
				// row was first chosen.
				this.getData().get(selectPosition).setIsSelect(false);
				selectEntity = null;
				selectPosition = -1;
			}
			else
			{
				selectEntity = this.getItem(position);
				selectPosition = position;
				for (int i = 0; i < this.getCount(); i++) {
					this.getData().get(i).setIsSelect(i == position ? true : false);
				}
			}
			this.notifyDataSetChanged();
		}
	}

}
