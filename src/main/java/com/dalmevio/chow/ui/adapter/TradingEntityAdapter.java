/*
 * Renders TradingEntity rows by reusing row views. The first time a row view is inflated, a
 * ViewHolder binds its TextViews and is kept as the view's tag, and later calls read it back; the
 * item list, inflater and getItem come from BaseListAdapter.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.TradingEntity;

public class TradingEntityAdapter extends BaseListAdapter<TradingEntity> {

    public TradingEntityAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder = null;
        // Every text and background below is set on each call, because a recycled view still shows
        // the previous row's values.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_trading_layout, null);
            mHolder = new ViewHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        TradingEntity tradingEntity = getItem(position);
        // The type text picks the badge background: the literal compared here selects the sale
        // drawable, and any other value selects the buy drawable. getType() must be non-null, or
        // equals throws.
        if (tradingEntity.getType().equals("出售")) {
            mHolder.typeView.setBackgroundResource(R.drawable.ic_sale_bk);
        } else {
            mHolder.typeView.setBackgroundResource(R.drawable.ic_buy_bk);
        }
        mHolder.typeView.setText(tradingEntity.getType());
        mHolder.titleView.setText(tradingEntity.getTitle());
        // A fixed unit suffix is appended to the sale_price value.
        mHolder.priceView.setText(tradingEntity.getSale_price() + "万");
        mHolder.statusView.setText(tradingEntity.getSchedule());
        return convertView;
    }

    static
    class ViewHolder {
        TextView typeView;
        TextView titleView;
        TextView priceView;
        TextView statusView;


        ViewHolder(View view) {
            // ButterKnife.inject fills the four TextView fields from the row view.
            ButterKnife.inject(this, view);
        }
    }
}
