/*
 * Renders price history rows, each showing a sale price in 万, its formatted time and a signed
 * price difference. getView reuses the row's holder and chooses the price text, and the
 * difference's text and color, from the entity's sale price and price difference.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.PriceHistoryEntity;
import com.dalmevio.chow.util.FormatUtil;

public class PriceHistoryAdapter extends BaseListAdapter<PriceHistoryEntity> {
	
	
	public PriceHistoryAdapter(Context context) {
		super(context);
	}

	static class ViewHolder {

		TextView priceText;
		TextView timeText;
		TextView diffText;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_price_history_list, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}


		final PriceHistoryEntity info = getItem(position);
		// A zero or negative price shows "价格面议" instead of a number. Positive prices are formatted
		// without decimals and suffixed with "万".
		if(info.getSale_price() <= 0) {
			viewHolder.priceText.setText("价格面议");
		} else {
			viewHolder.priceText.setText(FormatUtil
					.getNoDecimalString(info.getSale_price()) + "万");
		}
		viewHolder.timeText.setText(FormatUtil.convertLongToString(info
				.getPrice_time()));
		// Branch order matters. A negative price shows "--" whatever the difference is. Otherwise,
		// a positive difference shows with the up arrow in the price-up color, and a negative one
		// shows its absolute value with the down arrow in the price-down color. A zero difference
		// shows "--". For example, a difference of -5 shows 5 formatted, then "万" and the down
		// arrow.
		if (info.getSale_price() < 0.0) {
			viewHolder.diffText.setTextColor(context.getResources().getColor(
					com.dalmevio.chow.msezhonghuan.R.color.table_header_text));
			viewHolder.diffText.setText("--");
		} else if (info.getSale_price_diff() > 0.0) {
			viewHolder.diffText
					.setTextColor(context.getResources().getColor(
							com.dalmevio.chow.msezhonghuan.R.color.house_detail_price_up_yellow_color));
			viewHolder.diffText.setText(FormatUtil
					.getNoDecimalString(info.getSale_price_diff())
					+ "万"
					+ context.getString(
					R.string.arrow_up));
		} else if (info.getSale_price_diff() < 0.0) {
			viewHolder.diffText
					.setTextColor(context.getResources().getColor(
							com.dalmevio.chow.msezhonghuan.R.color.house_detail_price_down_green_color));
			viewHolder.diffText.setText(FormatUtil
					.getNoDecimalString(Math.abs(info.getSale_price_diff()))
					+ "万"
					+ context.getString(R.string.arrow_down));
		} else {
			viewHolder.diffText.setTextColor(context.getResources().getColor(
					com.dalmevio.chow.msezhonghuan.R.color.table_header_text));
			viewHolder.diffText.setText("--");
		}
		return convertView;
	}

}
