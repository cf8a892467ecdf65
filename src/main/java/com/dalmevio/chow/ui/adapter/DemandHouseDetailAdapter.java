/*
 * Shows a buy-request detail screen as a vertical list. Position 0 is a header built from a
 * NewDemandHouseDetailEntity. Every later position is a section with a title, a "look more" count
 * and its own horizontal strip of houses. Binding the header stores the entity in detailEntity,
 * and the section rows at positions 1 and 2 read that stored entity, so position 0 must be bound
 * before any section. Each section bind creates a DemandHouseDetailItemAdapter and passes it the
 * row position, which chooses the list it shows.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.NewDemandHouseDetailEntity;
import com.dalmevio.chow.ui.manager.MyLinearLayoutManager;
import com.dalmevio.chow.util.IsNullOrEmpty;

import java.util.Map;

/**
 * 求购房源详情
 */
public class DemandHouseDetailAdapter extends RecyclerView.Adapter {
    /**
     * Rows keyed by adapter position. Only the value under key 0 is read, and it must be a
     * NewDemandHouseDetailEntity; the number of keys sets the row count.
     */
    private Map<Integer, Object> items;
    private Context context;
    /**
     * Null until position 0 is bound. Every section row reads it after that.
     */
    private NewDemandHouseDetailEntity detailEntity;
    private int headerViewType = 0;
    private int detailViewType = 1;

    public DemandHouseDetailAdapter(Map<Integer, Object> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 is the header; all other positions share the section layout.
        return position == 0 ? headerViewType : detailViewType;

    }

    /**
     * Replaces each ';' in the favorites with two spaces, so "a;b" becomes "a  b". A null entity,
     * or favorites that IsNullOrEmpty.isEmpty reports as empty, gives an empty string.
     */
    private String formatFavorites(NewDemandHouseDetailEntity entity) {
        StringBuffer favoriteBuffer = new StringBuffer("");
        if (entity != null && !IsNullOrEmpty.isEmpty(entity.getFavorites())) {
            favoriteBuffer.append(entity.getFavorites().replaceAll(";", "  "));
        }
        return favoriteBuffer.toString();
    }


    /**
     * Keeps only the text before the first '.', so "350.50" becomes "350" and "12" stays "12". A
     * price that IsNullOrEmpty.isEmpty reports as empty gives an empty string.
     */
    private String formatPrice(String price) {
        StringBuffer summaryInfoBuffer = new StringBuffer("");
        if (!IsNullOrEmpty.isEmpty(price)) {

            if (price.contains("."))
                summaryInfoBuffer.append(price.substring(0, price.indexOf(".")));
            else
                summaryInfoBuffer.append(price);
        }
        return summaryInfoBuffer.toString();
    }

    /**
     * The district line shows the district alone only when both district and business area equal
     * the no-limit string. Otherwise it reads district-area, so district A with area B shows
     * "A-B". equals is called on getDistrict and getBiz_area, so neither may be null here.
     */
    private void bindHeader(final NewDemandHouseDetailEntity entity, final ViewHeaderHolder holder) {

        StringBuffer districtBuffer = new StringBuffer("");

        if (entity.getDistrict().equals(context.getString(R.string.purchase_demand_activity_no_limit)) && entity.getBiz_area().equals(context.getString(R.string.purchase_demand_activity_no_limit))) {
            districtBuffer.append(entity.getDistrict());
        } else {
            districtBuffer.append(entity.getDistrict());
            districtBuffer.append("-");
            districtBuffer.append(entity.getBiz_area());
        }

        holder.districtView.setText(districtBuffer);

        // The budget text is the truncated price placed into the budget-unit format string.
        holder.budgetView.setText(context.getString(
                R.string.purchase_detail_budget_unit, formatPrice(entity.getExpect_price())));

        // The label and its line are hidden when there are no favorites.
        if (!IsNullOrEmpty.isEmpty(entity.getFavorites())) {
            holder.labelValueView.setText(formatFavorites(entity));
        } else {
            holder.labelView.setVisibility(View.GONE);
            holder.labelLineView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the number of map keys.
        return items.keySet().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // This branch stores the entity in detailEntity before binding, and the section branch
        // below depends on that.
        if (holder instanceof ViewHeaderHolder) {
            final ViewHeaderHolder viewHeaderHolder = (ViewHeaderHolder) holder;
            detailEntity = (NewDemandHouseDetailEntity) items.get(position);
            bindHeader(detailEntity, viewHeaderHolder);
        }

        if (holder instanceof ViewHolder) {

            final ViewHolder viewHolder = (ViewHolder) holder;

            // Position 1 is the matching-house section and position 2 the agent-recommended one.
            // Any later position gets no title or count, and its item adapter shows no cards.
            if (position == 1) {
                viewHolder.titleView.setText(context.getString(R.string.demand_house_detail_activity_favourite_house));
                // The "look more" count is the total minus the number of items shown, e.g. 12
                // total with 5 listed gives 7. A null list counts as zero items.
                viewHolder.lookMoreView.setText(
                        context.getString(
                                R.string.demand_house_detail_activity_look_more, ""
                                        + (
                                        detailEntity.getMatch_house_count()
                                                - (detailEntity.getMatch_house_list() == null ? 0 : detailEntity.getMatch_house_list().size())))
                );

                // Because && binds tighter than ||, this reads as "empty list or null list". The
                // title row is hidden in that case and shown otherwise.
                if (
                        detailEntity.getMatch_house_list() != null
                                && detailEntity.getMatch_house_list().size() == 0
                                || detailEntity.getMatch_house_list() == null
                        ) {
                    viewHolder.titleLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.titleLayout.setVisibility(View.VISIBLE);
                }

            } else if (position == 2) {
                // Uses the same count rule as position 1, applied to the recommended list: 8
                // recommended with 3 listed shows 5.
                viewHolder.titleView.setText(context.getString(R.string.demand_house_agent_recommend_house));
                viewHolder.lookMoreView.setText(
                        context.getString(
                                R.string.demand_house_detail_activity_look_more, ""
                                        + (
                                        detailEntity.getRecommend_house_count()
                                                - (detailEntity.getRecommend_house_list() == null ? 0 : detailEntity.getRecommend_house_list().size()))));

                // Hides the title row when the recommended list is empty or null, as in the
                // matching section.
                if (
                        detailEntity.getRecommend_house_list() != null
                                && detailEntity.getRecommend_house_list().size() == 0
                                || detailEntity.getRecommend_house_list() == null
                        ) {
                    viewHolder.titleLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.titleLayout.setVisibility(View.VISIBLE);
                }

            }
            // A new item adapter and layout manager are built on every bind, so a recycled section
            // row never keeps the strip of another position.
            final DemandHouseDetailItemAdapter demandHouseDetailItemAdapter = new DemandHouseDetailItemAdapter(detailEntity, context, position);

            // Lays the strip out horizontally and not reversed.
            MyLinearLayoutManager horizontalLayoutManagaer =
                    new MyLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            final RecyclerView recyclerView = viewHolder.itemRecyclerView;
            recyclerView.setLayoutManager(horizontalLayoutManagaer);
            recyclerView.setAdapter(demandHouseDetailItemAdapter);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;

        // Type 0 inflates the header layout; any other type inflates the section layout.
        if (viewType == headerViewType) {
            View headerView = LayoutInflater.from(context).inflate(R.layout.item_demand_house_header, parent, false);

            viewHolder = new ViewHeaderHolder(headerView);
        } else {
            View enquiryView = LayoutInflater.from(context).inflate(R.layout.item_demand_house_detail, parent, false);
            viewHolder = new ViewHolder(enquiryView);
        }
        return viewHolder;

    }


    /**
     * Views of the header row, filled by ButterKnife from the item_demand_house_header layout.
     */
    class ViewHeaderHolder extends RecyclerView.ViewHolder {


        @InjectView(R.id.tv_district)
        TextView districtView;
        @InjectView(R.id.tv_budget)
        TextView budgetView;
        @InjectView(R.id.tv_label)
        TextView labelView;
        @InjectView(R.id.tv_label_value)
        TextView labelValueView;
        @InjectView(R.id.rl_label)
        RelativeLayout labelLayout;
        @InjectView(R.id.tv_label_line)
        View labelLineView;
        @InjectView(R.id.tv_suit_house)
        TextView suitHouseView;

        ViewHeaderHolder(View itemView) {
            super(itemView);

            // Injection runs before the holder is returned, because bindHeader reads these fields
            // directly.
            ButterKnife.inject(this, itemView);
        }
    }

    /**
     * Views of a section row. Its itemRecyclerView gets a new horizontal adapter on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {


        @InjectView(R.id.tv_house_title)
        TextView titleView;
        @InjectView(R.id.tv_look_more)
        TextView lookMoreView;
        @InjectView(R.id.item_recycler_view)
        RecyclerView itemRecyclerView;
        @InjectView(R.id.rl_title)
        RelativeLayout titleLayout;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
