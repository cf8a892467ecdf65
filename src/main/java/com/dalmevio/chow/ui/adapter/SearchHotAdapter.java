package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.Community;
import com.dalmevio.chow.util.IsNullOrEmpty;

/**
 * 小区搜索（自动补全）结果：小区名，下一行为区域和商圈。
 */
public class SearchHotAdapter extends BaseListAdapter<Community> {

    public SearchHotAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_select_comunity, parent, false);
            holder = new ViewHolder();
            holder.communityName = (TextView) view.findViewById(R.id.tv_community);
            holder.areaName = (TextView) view.findViewById(R.id.tv_district);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Community community = getItem(position);
        holder.communityName.setText(community.getCommunity());
        String district = IsNullOrEmpty.isEmpty(community.getDistrict()) ? "" : community.getDistrict();
        String bizArea = IsNullOrEmpty.isEmpty(community.getBiz_area()) ? "" : community.getBiz_area();
        holder.areaName.setText((district + " " + bizArea).trim());
        return view;
    }

    static class ViewHolder {
        TextView communityName;
        TextView areaName;
    }
}
