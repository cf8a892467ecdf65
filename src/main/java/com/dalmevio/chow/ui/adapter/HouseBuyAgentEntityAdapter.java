/*
 * Fills list rows of agent entries, choosing the row layout and the per-screen view tweaks from
 * the type of the hosting Activity. getView inflates a layout only when no view is recycled,
 * caches a ViewHolder in the view's tag, then writes the agent's name, company, avatar and contact
 * widgets into it. The layout choice and the later visibility changes test the same Activity, so a
 * recycled row already has the layout that screen uses.
 */
package com.dalmevio.chow.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseBuyAgentEntity;
import com.dalmevio.chow.ui.HouseBuyDetailActivity;
import com.dalmevio.chow.ui.HouseBuyListActivity;
import com.dalmevio.chow.ui.HouseRentDetailActivity;
import com.dalmevio.chow.ui.VisitHouseRentActivity;
import com.dalmevio.chow.ui.VisitedAgentsActivity;
import com.dalmevio.chow.widget.CallAndMsgLinearLayout;
import com.dalmevio.chow.widget.DashedLine;
import com.dalmevio.chow.widget.FlagCircleImageView;

public class HouseBuyAgentEntityAdapter extends BaseListAdapter<HouseBuyAgentEntity> {
    private Activity activity;

    public HouseBuyAgentEntityAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The buy and rent detail screens share one layout, the two visited-agent screens
            // share another, and the buy list and any other Activity use a third; each of these
            // layouts must hold every id the holder binds.
            if (activity instanceof HouseBuyDetailActivity)
                convertView = inflater.inflate(R.layout.item_buy_house_agent, null);
            else if (activity instanceof VisitedAgentsActivity) {
                convertView = inflater.inflate(R.layout.item_visited_agent, null);
            } else if (activity instanceof HouseBuyListActivity) {
                convertView = inflater.inflate(R.layout.item_agent_buy_house_layout, null);
            } else if (activity instanceof HouseRentDetailActivity) {
                convertView = inflater.inflate(R.layout.item_buy_house_agent, null);
            } else if (activity instanceof VisitHouseRentActivity) {
                convertView = inflater.inflate(R.layout.item_visited_agent, null);
            } else {
                convertView = inflater.inflate(R.layout.item_agent_buy_house_layout, null);
            }
            // Storing the holder as the tag lets later recycles skip the id lookups.
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HouseBuyAgentEntity h = getItem(position);
        holder.userName.setText(h.getUser_name());
        holder.company.setText(h.getCompany_name());
        // Both contact widgets get the Activity and the whole entity; getItem is called again and
        // returns the same item as h.
        holder.hideCall.setParameters(activity, getItem(position));
        holder.leaveMsg.setParameters(activity, getItem(position));
        holder.avatar.fillCircleHeadView(h.getAgentBase(), activity, true);
        if (activity instanceof HouseBuyDetailActivity) {
            // On the buy-detail screen the separator depends on the list size: getCount() of 1
            // gives INVISIBLE, 2 or more gives VISIBLE; INVISIBLE keeps the row's height
            // unchanged.
            if (getCount() == 1) {
                holder.dashedLine.setVisibility(View.INVISIBLE);
            } else {
                holder.dashedLine.setVisibility(View.VISIBLE);
            }
            holder.titleChat.setText(R.string.title_chat);
        } else if (activity instanceof VisitedAgentsActivity) {
            // Visited-agent screens remove the visit count from the layout; the buy-list and
            // fallback cases change no visibility, so those rows keep what the inflated layout
            // sets.
            holder.visitCount.setVisibility(View.GONE);
        } else if (activity instanceof HouseRentDetailActivity) {
            holder.titleChat.setText(R.string.title_chat);
        } else if (activity instanceof VisitHouseRentActivity) {
            holder.visitCount.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the row's child views so getView can reuse them; the constructor fills every field
     * through ButterKnife.inject.
     */
    static class ViewHolder {
        @InjectView(R.id.ll_call)
        LinearLayout call;
        @InjectView(R.id.ll_message)
        LinearLayout message;
        @InjectView(R.id.iv_user_avatar)
        FlagCircleImageView avatar;
        @InjectView(R.id.tv_user_name)
        TextView userName;
        @InjectView(R.id.tv_company)
        TextView company;
        @InjectView(R.id.tv_visit_count)
        TextView visitCount;
        @InjectView(R.id.ll_hide_call)
        CallAndMsgLinearLayout hideCall;
        @InjectView(R.id.ll_leave_msg)
        CallAndMsgLinearLayout leaveMsg;
        @InjectView(R.id.dl_line)
        DashedLine dashedLine;      //虚线
        @InjectView(R.id.tv_title_chat)
        TextView titleChat;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
