/*
 * Fills valuation cards for a list of house entries: getView reuses or inflates a card, then
 * writes a description line and either the valuation price or a no-valuation label. removeItem
 * lets callers drop one entry from the backing data.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseEvaluateEntity;
import com.dalmevio.chow.util.FormatUtil;

public class HouseEvaluateListAdapter extends BaseListAdapter<HouseEvaluateEntity> {
    private Context mContext;

    public HouseEvaluateListAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Passing parent with attachToRoot false gives the card root layout params from the
            // list without adding it.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.house_evaluate_list_card, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        HouseEvaluateEntity entity = getItem(position);

        // The line is the community, a space, the floor text for the constant arguments "3" and
        // "10", then the formatted building area.
        StringBuffer footStr = new StringBuffer();
        footStr.append(entity.getCommunity()).append(" ");
        footStr.append(FormatUtil.getFloor("3", "10"));
        footStr.append(FormatUtil.getBuildingAreaString(entity.getBuilding_area()));
        holder.describe.setText(footStr.toString());

        // Only a positive valuation is shown, e.g. 120 gives title 估价: and price 120万元; zero or
        // below shows the no-valuation label and clears the price, so a recycled card drops its
        // old price.
        if (entity.getAuto_valuated() > 0) {
            holder.priceTitle.setText("估价:");
            holder.housePrice.setText(entity.getAuto_valuated() + "万元");

        } else {
            //将text文字设为空
            holder.priceTitle.setText("暂无估价");
            holder.housePrice.setText("");

        }
        return convertView;
    }

    /**
     * Removes one element equal to entity from the list getData returns.
     */
    public void removeItem(HouseEvaluateEntity entity) {
        getData().remove(entity);
    }

    static class ViewHolder {
        @InjectView(R.id.tv_describe)
        TextView describe;

        @InjectView(R.id.tv_house_price)
        TextView housePrice;
        @InjectView(R.id.tv_title_valuation_price)
        TextView priceTitle;
        @InjectView(R.id.rl_price)
        RelativeLayout pricePanel;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
