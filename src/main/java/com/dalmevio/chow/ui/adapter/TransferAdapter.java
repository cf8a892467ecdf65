/*
 * Shows an expandable list of transfer groups, each with a header row and a vertical timeline of
 * steps as its child rows. The constructor copies each group's steps into childData, a list of
 * lists at the same indexes as entities. getChild and getChildView read that copy, while
 * getChildrenCount, getGroup and getGroupView read entities directly. Each child row draws a
 * completion icon for its step and colors the connector above and below it from its own flag and
 * its neighbours' flags, so a run of completed steps forms one connected line.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.TransferDataEntity;
import com.dalmevio.chow.entity.TransferEntity;
import com.dalmevio.chow.util.IsNullOrEmpty;

import java.util.ArrayList;
import java.util.List;

public class TransferAdapter extends BaseExpandableListAdapter {

    /**
     * These are the groups as passed in. Header title, status, color and child counts are read
     * from them on every call.
     */
    private List<TransferEntity> entities;
    /**
     * Refers to the step list the constructor built last; each list built is also kept in
     * childData.
     */
    private List<TransferDataEntity> childList;
    /**
     * Holds the copied step entities for each group, at the same index as that group in entities.
     */
    private List<List<TransferDataEntity>> childData;
    private Context context;

    /**
     * Holds a group header row's views, found by hand with findViewById in getGroupView.
     */
    class ViewHolders {
        TextView statusView;
        TextView titleView;
        ImageView arrowView;

    }

    /**
     * Holds a child timeline row's views, bound through ButterKnife.
     */
    static class ViewHolder {

        TextView lineUpView;
        ImageView logoView;
        TextView lineDownView;
        LinearLayout lineLayout;
        TextView eventView;
        TextView timeView;
        TextView userView;
        LinearLayout textLayout;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    public TransferAdapter(Context context, List<TransferEntity> entities) {
        this.context = context;
        this.entities = entities;
        childData = new ArrayList<List<TransferDataEntity>>();
        // Builds a fresh list for each group and a new TransferDataEntity for each step, copying
        // if_complete, time, title and user. Later setter calls on the source step objects do not
        // reach these copies. entities and every getData() list must be non-null.
        for (int i = 0; i < entities.size(); i++) {
            childList = new ArrayList<TransferDataEntity>();
            for (int j = 0; j < entities.get(i).getData().size(); j++) {
                TransferDataEntity childEntity = new TransferDataEntity();
                childEntity.setIf_complete(entities.get(i).getData().get(j).getIf_complete());
                childEntity.setTime(entities.get(i).getData().get(j).getTime());
                childEntity.setTitle(entities.get(i).getData().get(j).getTitle());
                childEntity.setUser(entities.get(i).getData().get(j).getUser());
                childList.add(childEntity);
            }
            childData.add(childList);
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the copied step from childData, not the source object in entities.
        return childData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The holder is cached on the row view's tag, so a recycled row skips inflation and
        // lookups. Every view property below is therefore set on each call to overwrite the
        // previous row's state.
        ViewHolder groupHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_mycompletedhouse, null);
            groupHolder = new ViewHolder(convertView);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (ViewHolder) convertView.getTag();
        }
        groupHolder.eventView.setText(childData.get(groupPosition).get(childPosition).getTitle());
        groupHolder.timeView.setText(childData.get(groupPosition).get(childPosition).getTime());
        groupHolder.userView.setText(childData.get(groupPosition).get(childPosition).getUser());

        // A flag of exactly 1 shows the success icon; any other value, including 0, shows the
        // empty icon.
        if (childData.get(groupPosition).get(childPosition).getIf_complete() == 1) {
            groupHolder.logoView.setImageResource(R.drawable.cj_success);
        } else {
            groupHolder.logoView.setImageResource(R.drawable.cj_none);
        }

        // First step: the top connector is white. The bottom connector follows only the next
        // step's state, read through get(1) when the group has a second child.
        if (childPosition == 0) {
            groupHolder.lineUpView.setBackgroundColor(context.getResources().getColor(com.galmerel.baseui.R.color.white));
            if (childData.get(groupPosition).size() > 1 && childData.get(groupPosition).get(1).getIf_complete() == 1) {
                groupHolder.lineDownView.setBackgroundColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.main_color));
            } else {
                groupHolder.lineDownView.setBackgroundColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.gray));
            }
        }

        // Last step: the bottom connector is white, and the top connector follows only this step's
        // own flag. In a group with one child, both this block and the first-step block run. This
        // block runs second, so it wins: lineDown ends white, and lineUp becomes main_color for
        // flag 1 or gray otherwise, replacing the white set above.
        if (childPosition == childData.get(groupPosition).size() - 1) {
            groupHolder.lineDownView.setBackgroundColor(context.getResources().getColor(com.galmerel.baseui.R.color.white));
            if (childData.get(groupPosition).get(childData.get(groupPosition).size() - 1).getIf_complete() == 1) {
                groupHolder.lineUpView.setBackgroundColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.main_color));
            } else {
                groupHolder.lineUpView.setBackgroundColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.gray));
            }
        }

        // Middle steps: each connector is main_color only when this step and the neighbour on that
        // side both have flag 1, and every other combination gives gray. For example, with flags
        // 1, 1, 0 at positions 0 to 2, position 1 gets a main_color top (1 and 1) and a gray
        // bottom (1 and 0).
        if (childPosition > 0 && childPosition < childData.get(groupPosition).size() - 1) {
            if (childData.get(groupPosition).get(childPosition).getIf_complete() == 1 && childData.get(groupPosition).get(childPosition - 1).getIf_complete() == 1) {
                groupHolder.lineUpView.setBackgroundColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.main_color));
            } else if (childData.get(groupPosition).get(childPosition).getIf_complete() == 1 && childData.get(groupPosition).get(childPosition - 1).getIf_complete() == 0) {
                groupHolder.lineUpView.setBackgroundColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.gray));
            } else {
                groupHolder.lineUpView.setBackgroundColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.gray));
            }

            if (childData.get(groupPosition).get(childPosition).getIf_complete() == 1 && childData.get(groupPosition).get(childPosition + 1).getIf_complete() == 1) {
                groupHolder.lineDownView.setBackgroundColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.main_color));
            } else if (childData.get(groupPosition).get(childPosition).getIf_complete() == 1 && childData.get(groupPosition).get(childPosition + 1).getIf_complete() == 0) {
                groupHolder.lineDownView.setBackgroundColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.gray));
            } else {
                groupHolder.lineDownView.setBackgroundColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.gray));
            }
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from the live getData() list, not from childData.
        return entities.get(groupPosition).getData().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return entities.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return entities.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolders holders = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expandgroup, null);
            holders = new ViewHolders();
            holders.statusView = (TextView) convertView.findViewById(R.id.tv_status);
            holders.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holders.arrowView = (ImageView) convertView.findViewById(R.id.iv_righticon);
            convertView.setTag(holders);
        } else {
            holders = (ViewHolders) convertView.getTag();
        }
        // The arrow icon is set on every call because header views are recycled and keep their
        // last icon.
        if (isExpanded) {
            holders.arrowView.setImageResource(R.drawable.iconfont_up);
        } else {
            holders.arrowView.setImageResource(R.drawable.iconfont_down);
        }
        holders.titleView.setText(entities.get(groupPosition).getTitle());
        // The status is wrapped in square brackets. Its text color comes from the group's color
        // string when that string is non-empty, and is black otherwise.
        holders.statusView.setText("[" + entities.get(groupPosition).getStatus() + "]");
        if (!IsNullOrEmpty.isEmpty(entities.get(groupPosition).getColor())) {
            // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and some color names. It
            // throws IllegalArgumentException for any other non-empty string.
            holders.statusView.setTextColor(Color.parseColor(entities.get(groupPosition).getColor()));
        } else {
            holders.statusView.setTextColor(Color.BLACK);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
