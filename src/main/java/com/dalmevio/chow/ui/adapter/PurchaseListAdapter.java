/*
 * Renders each purchase demand as a list row showing its area, expected price, an optional
 * favorites note, an optional agent, and counts of auto-matched and agent-recommended houses.
 * Items, the inflater and the context come from BaseListAdapter. Each bind first resets the
 * recycled row's visibility to a baseline, then turns sections on from the entity's data. It then
 * wires clicks that open the agent's page or one of the two recommended house lists.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.NewDemandHouseDetailEntity;
import com.dalmevio.chow.ui.control.NavigateManager;

public class PurchaseListAdapter extends BaseListAdapter<NewDemandHouseDetailEntity> {

    public PurchaseListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.purchase_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final NewDemandHouseDetailEntity detail = getItem(position);
        // Baseline for a recycled row: the agent and favorites sections are hidden and both count
        // labels are shown. Later branches only switch sections back on, so this reset stops a
        // previous item's sections from showing.
        holder.agentLayout.setVisibility(View.GONE);
        holder.agentPointLayout.setVisibility(View.GONE);
        holder.matchAuto.setVisibility(View.VISIBLE);
        holder.agentRecommend.setVisibility(View.VISIBLE);
        holder.favoritesLayout.setVisibility(View.GONE);
        // Area text stays empty unless both district and business area are set. When both equal
        // the localized no-limit string, only one copy is shown. Otherwise the text is district
        // and area joined by a dash, e.g. "A-B".
        StringBuffer area = new StringBuffer("");
        if (detail.getDistrict() != null && detail.getBiz_area() != null) {
            if (context.getString(R.string.purchase_demand_activity_no_limit).equals(detail.getDistrict()) && context.getString(R.string.purchase_demand_activity_no_limit).equals(detail.getBiz_area())) {
                area.append(detail.getDistrict());
            } else {
                area.append(detail.getDistrict()).append("-").append(detail.getBiz_area());
            }
        }
        holder.area.setText(area);
        // Expected price is shown with the suffix 万元, that is, in units of ten thousand yuan.
        holder.price.setText(detail.getExpect_price() + "万元");
        // The favorites section appears only for a non-empty favorites string; null or "" leaves
        // it hidden from the baseline.
        if (!TextUtils.isEmpty(detail.getFavorites())) {
            holder.favoritesLayout.setVisibility(View.VISIBLE);
            holder.point.setText(detail.getFavorites());
        }
        if (detail.getAgent_info() != null) {
            holder.agentLayout.setVisibility(View.VISIBLE);
            holder.agent.setText(detail.getAgent_info().getAgent_name());
            holder.agent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.gotoAgentInfoActivity(context, detail.getAgent_info().getAgent_id());
                }
            });
        } else {
            holder.agentPointLayout.setVisibility(View.GONE);
        }
        // When both counts are zero, the whole action bar is hidden and the two count labels are
        // not rewritten.
        if (detail.getRecommend_house_count() == 0 && detail.getMatch_house_count() == 0) {
            holder.actionContainer.setVisibility(View.GONE);
        } else {
            holder.actionContainer.setVisibility(View.VISIBLE);
            // Counts fill localized templates; for example, a match count of 3 is put into the
            // template's placeholder.
            holder.matchAuto.setText(String.format(context.getString(R.string.purchase_match_auto_num), detail.getMatch_house_count()));
            holder.agentRecommend.setText(String.format(context.getString(R.string.purchase_recommend_num), detail.getRecommend_house_count()));
        }
        // Label texts are read after formatting and captured as final so the click listeners can
        // pass them to the list screen along with the entity.
        final String matchAutoText = holder.matchAuto.getText().toString();
        final String agentRecommendText = holder.agentRecommend.getText().toString();
        holder.matchAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The 1 here and the 2 below match the type values that
                // PurchaseRecommendHouseListFragment switches on: 1 picks matched houses, and any
                // other value picks recommended houses.
                NavigateManager.goToPurchaseRecommendHouseListContainer(context, 1, detail, matchAutoText);
            }
        });
        holder.agentRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.goToPurchaseRecommendHouseListContainer(context, 2, detail, agentRecommendText);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's views; ButterKnife.inject fills them from the ids listed in this holder's
     * injector.
     */
    static class ViewHolder {

        TextView area;

        TextView price;

        TextView point;

        TextView agent;

        LinearLayout agentLayout;

        LinearLayout agentPointLayout;

        LinearLayout actionContainer;

        LinearLayout favoritesLayout;

        TextView matchAuto; //自动匹配房源

        TextView agentRecommend; //经纪人推荐房源

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
