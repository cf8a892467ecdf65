/*
 * Renders a list of price entries as rows that show a name, a unit price, a rate with an arrow,
 * and an optional bar sized by percentage. The list, the bar scale and the two display flags are
 * fixed at construction. getView inflates item_areaprice for a new row and keeps its views in a
 * ViewHolder stored as the view's tag. The holder keeps the rate text's original colors so that an
 * "up" row can undo the green that a "down" row applied.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HangqingPriceEntity;

import java.util.List;

public class AreaPriceAdapter extends BaseAdapter {

    private Context context;
    private List<HangqingPriceEntity> prices;
    /**
     * Bar width for a shadow_rate of 100; other rates scale linearly from it.
     */
    private int maxBarWidth;
    private boolean showRateBar;
    private boolean showIndex;

    public AreaPriceAdapter(Context context, List<HangqingPriceEntity> prices, int maxBarWidth,
                            boolean showRateBar, boolean showIndex) {
        this.context = context;
        this.prices = prices;
        this.showRateBar = showRateBar;
        this.maxBarWidth = maxBarWidth;
        this.showIndex = showIndex;
    }

    @Override
    public int getCount() {
        return prices.size();
    }

    @Override
    public Object getItem(int i) {
        return prices.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_areaprice, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.price.setText("" + prices.get(i).getUnit_price());
        // Only the exact strings "up" and "down" restyle the rate text; any other direction leaves
        // its text and color as they were on the view's last use.
        if (prices.get(i).getPrice_direction().equals("up")) {
            holder.upDown.setText("↑ " + prices.get(i).getPrice_rate() + "%");
            holder.upDown.setTextColor(holder.defaultUpDownColor);
        } else if (prices.get(i).getPrice_direction().equals("down")) {
            holder.upDown.setText("↓ " + prices.get(i).getPrice_rate() + "%");
            // The "down" case sets green; the "up" case restores the row's color from the layout.
            holder.upDown.setTextColor(Color.parseColor("#00ae66"));
        }

        if (showIndex) {
            // The index is 1-based, so position 0 shows "1  " before the name.
            holder.title.setText((i + 1) + "  " + prices.get(i).getName());
        } else {
            holder.title.setText(prices.get(i).getName());
        }
        if (showRateBar) {
            // shadow_rate is parsed as an integer percentage: with maxBarWidth 300 and rate "40",
            // 40*300/100 gives a minimum width of 120. Multiplying before dividing keeps rates
            // under 100 from truncating to 0, and a non-integer string throws
            // NumberFormatException.
            holder.bar.setMinimumWidth(Integer.parseInt(prices.get(i).getShadow_rate()) * maxBarWidth / 100);
            holder.priceInfo.setGravity(Gravity.LEFT);
        } else {
            holder.bar.setVisibility(View.GONE);
            holder.priceInfo.setGravity(Gravity.CENTER);
        }
        return view;
    }

    static class ViewHolder {
        TextView title;
        LinearLayout bar;
        TextView price;
        LinearLayout priceInfo;
        FrameLayout priceContainer;
        TextView upDown;
        /**
         * Captured from the freshly inflated layout so rows can restore it after being tinted
         * green.
         */
        ColorStateList defaultUpDownColor;

        ViewHolder(View view) {
            // Must run before upDown is read on the next line, because inject is what assigns it.
            ButterKnife.inject(this, view);
            defaultUpDownColor = upDown.getTextColors();
        }
    }
}
