/*
 * Renders notification rows, reusing each row's inflated view and its bound holder. getView first
 * clears the reused row. For a "demand_matched" notification that carries a demand house, it then
 * fills the title, builds a house summary row through addMatchedHouseView and buildHouseInfo, and
 * attaches the navigation handlers. Every row gets its formatted creation time. The items and the
 * context come from BaseListAdapter.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.DemandHouseEntity;
import com.dalmevio.chow.entity.NotificationEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.widget.CircleImageView;

public class NotificationSimpleAdapter extends BaseListAdapter<NotificationEntity> {

    public NotificationSimpleAdapter(Context context) {
        super(context);
    }

    /**
     * Stored in the row's tag so a reused row skips the ID lookups; ButterKnife.inject fills the
     * fields from the row view.
     */
    static class ViewHolder {
        CircleImageView typeIcon;
        TextView tvNotify;
        LinearLayout llContainer;
        TextView tvTime;
        LinearLayout contentView;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Inflates one summary row without attaching it to a parent, fills its info text and appends
     * it to llContainer. Tapping its matched-house text opens the confirm-demand-house screen
     * through NavigateManager. Each call adds a new child, so the container must be cleared before
     * each bind.
     */
    private void addMatchedHouseView(DemandHouseEntity demandHouse, LinearLayout llContainer) {
        View notifyDemandHouseMatchedView = LayoutInflater.from(context)
                .inflate(R.layout.notify_demand_house_matched_view, null, false);
        TextView tvDemandHouseInfo =
                (TextView) notifyDemandHouseMatchedView.findViewById(R.id.tv_demand_house_info);
        TextView tvMatchedHouse = (TextView) notifyDemandHouseMatchedView.findViewById(R.id.tv_matched_house);
        tvDemandHouseInfo.setText(buildHouseInfo(demandHouse));
        tvMatchedHouse.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                NavigateManager.gotoConformDemandHouseActivity(context);
            }
        });
        llContainer.addView(notifyDemandHouseMatchedView);
    }

    /**
     * Joins the ten values below in their listed order, skipping any that
     * IsNullOrEmpty.isEmptyNoLimited rejects, and follows each kept value with "; ". For example,
     * values "A", null and "B" with the rest empty give "A; B; ", and all empty values give an
     * empty string.
     */
    private String buildHouseInfo(DemandHouseEntity demandHouseEntity) {
        String[] values = new String[] {
                demandHouseEntity.getDistrictText(context), demandHouseEntity.getCommunity(), demandHouseEntity.getPriceText(),
                demandHouseEntity.getRoomText(), demandHouseEntity.getAreaText(), demandHouseEntity.getHouse_type(),
                demandHouseEntity.getFloorText(), demandHouseEntity.getTowards(), demandHouseEntity.getDecoration(),
                demandHouseEntity.getYearText()
        };
        StringBuffer title = new StringBuffer();
        for (String value : values) {
            if (!IsNullOrEmpty.isEmptyNoLimited(value)) {
                title.append(value + "; ");
            }
        }
        return title.toString();
    }

    /**
     * Reuses the row's holder when convertView is supplied. Only "demand_matched" items with a
     * house set the title, container and click handler; other types get a cleared row.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final NotificationEntity notify = getItem(position);
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.notification_simple, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // A reused row still holds the previous item's title, house rows, visibility and click
        // handler, so all of these are reset before the type check decides what to show.
        holder.tvNotify.setText(null);
        holder.llContainer.removeAllViews();
        holder.llContainer.setVisibility(View.GONE);
        convertView.setOnClickListener(null);
        convertView.setClickable(false);
        if ("demand_matched".equals(notify.getType())) {
            final DemandHouseEntity demandHouse = notify.getDemand_house();
            if (demandHouse != null) {
                holder.llContainer.setVisibility(View.VISIBLE);
                holder.tvNotify.setText(context.getString(R.string.notify_title_demand_matched));
                // The container was cleared above, so only this notification's house row is shown.
                addMatchedHouseView(demandHouse, holder.llContainer);
                // Tapping the whole row opens the purchase-demand-house detail screen, separately
                // from the handler on the matched-house text.
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        City city = new City();
                        city.setId(demandHouse.getCity_id());
                        city.setName(demandHouse.getCity());
                        NavigateManager.gotoPurchaseDemandHouseDetailActivity(context);
                    }
                });
            }
        }
        // getCreate_time must hold a decimal long, or Long.parseLong throws NumberFormatException
        // while the row is being rendered.
        holder.tvTime.setText(FormatUtil.convertDateToStringWithoutWeek(Long.parseLong(notify.getCreate_time())));
        return convertView;
    }
}
