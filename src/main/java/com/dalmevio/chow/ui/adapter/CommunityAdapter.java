/*
 * Community picker list that shows each community name above a district-community line. Rows reuse
 * recycled views through a holder bound by ButterKnife. addALL appends and update replaces the
 * data, and both notify the view, unlike the base class methods.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.Community;

import java.util.List;

/**
 * 小区基础适配器
 */
public class CommunityAdapter extends BaseListAdapter<Community> {

    public CommunityAdapter(Context context) {
        super(context);
    }

    /**
     * 修改UI
     */
    public void addALL(List<Community> list) {
        super.addALL(list);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_select_comunity, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Community community = getItem(position);
        holder.communityName.setText(community.getCommunity());
        // For example, district "X" and community "Y" give "X-Y"; string concatenation turns a
        // null part into "null".
        holder.districtName.setText(community.getDistrict() + "-" + community.getCommunity());
        return view;
    }

    public void update(List<Community> items) {
        // Clearing first makes update a full replacement; a null or empty list leaves the adapter
        // empty.
        super.clearAll();
        super.addALL(items);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView communityName;
        TextView districtName;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
