/*
 * Lists the price change history of a second-hand house, one row per PriceListEntity. Each row
 * shows a time, the current price, the old price struck through, and an up or down arrow. Rows are
 * recycled through a ViewHolder, and each bind writes these values from the entity at that
 * position.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.PriceListEntity;

import java.util.List;

public class SecondHouseDeatilPriceLogAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backing list for count and lookups. It is the caller's own list rather than a copy, so the
     * owner's changes show after notifyDataSetChanged.
     */
    private List<PriceListEntity> priceList;

    public SecondHouseDeatilPriceLogAdapter(Context context, List<PriceListEntity> priceList) {
        this.context = context;
        this.priceList = priceList;
    }

    @Override
    public int getCount() {
        return priceList.size();
    }

    @Override
    public Object getItem(int position) {
        return priceList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_secondhousedetailpricehistory, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.time.setText(priceList.get(position).getCreate_time());
        // Prices are shown in units of ten thousand: a price of 120 becomes 现价120万, and an old
        // price of 130 becomes 130万.
        holder.nowPrice.setText("现价" + priceList.get(position).getPrice() + "万");
        holder.oldPrice.setText(priceList.get(position).getPrice_old() + "万");
        // Strikes through the old price. It is applied on every bind, so new and recycled rows
        // both show the line.
        holder.oldPrice.getPaint()
                .setFlags(holder.oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Only the exact strings "up" and "down" pick an arrow. direction must be non-null, since
        // equals is called on it.
        if (priceList.get(position).getDirection().equals("up")) {
            holder.upDownIcon.setImageResource(R.drawable.jt_up);
        } else if (priceList.get(position).getDirection().equals("down")) {
            holder.upDownIcon.setImageResource(R.drawable.jt_down);
        } else {
            holder.upDownIcon.setImageDrawable(null);
        }
        return convertView;
    }

    /**
     * Caches the row's views; ButterKnife.inject fills them.
     */
    static class ViewHolder {
        TextView time;
        TextView nowPrice;
        TextView oldPrice;
        RelativeLayout nowPriceLayout;
        ImageView upDownIcon;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
