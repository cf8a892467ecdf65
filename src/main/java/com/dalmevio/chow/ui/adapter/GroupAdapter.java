/*
 * A list adapter for group entries that shows each group's icon and name. It marks the row whose
 * name equals typeString as selected. Rows are recycled through a ButterKnife ViewHolder, and the
 * selected name can be changed later with setTypeString.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.GroupItemEntity;

import java.util.ArrayList;

/**
 * Extends the raw BaseListAdapter, so getItem returns Object and needs the cast below.
 */
public class GroupAdapter extends BaseListAdapter {
    private String typeString;

    public GroupAdapter(Context context, ArrayList<GroupItemEntity> list, String typeString) {
        super(context, list);
        this.typeString = typeString;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with the parent and attachToRoot false keeps the row's layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.group_item, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        GroupItemEntity entity = (GroupItemEntity) getItem(position);
        // typeString must not be null, or this throws. An entity with a null name is simply not
        // selected.
        if (typeString.equals(entity.getName())) {
            // The selected state goes on both views, so state-based drawables or colors in the
            // layout can react.
            viewHolder.nameView.setSelected(true);
            viewHolder.iconView.setSelected(true);
        } else {
            viewHolder.nameView.setSelected(false);
            viewHolder.iconView.setSelected(false);
        }
        viewHolder.nameView.setText(entity.getName());
        viewHolder.iconView.setImageResource(entity.getResDrawable());


        return convertView;
    }

    /**
     * Does not refresh by itself. The caller must call notifyDataSetChanged for the new selection
     * to appear.
     */
    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    static class ViewHolder {
        ImageView iconView;
        TextView nameView;

        ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
