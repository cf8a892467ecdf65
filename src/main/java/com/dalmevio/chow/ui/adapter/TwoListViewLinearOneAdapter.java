/*
 * Lists District entries and highlights at most one selected district. setSelectionItem stores the
 * selection and refreshes the list, and getView gives the matching row a fixed red while other
 * rows use a color state list. resetData replaces the whole list through BaseListAdapter's
 * clearAll and addALL, then refreshes.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.District;

import java.util.ArrayList;

public class TwoListViewLinearOneAdapter extends BaseListAdapter<District> {

    /**
     * Stays null until setSelectionItem is called. Rows are compared to it by value, so a
     * different District object with the same name and id still matches.
     */
    private District selectedDistrict;

    public TwoListViewLinearOneAdapter(Context context) {
        super(context);
    }

    public District getDistrict() {
        return selectedDistrict;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_two_list_view_one_adapter, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        District district = getItem(position);
        viewHolder.itemText.setText(district.getDistrict());
        // A row matches only when both its name and its district_id equal the selection's. The
        // selection's getters must return non-null values, or equals throws.
        if (selectedDistrict != null && selectedDistrict.getDistrict().equals(district.getDistrict()) && selectedDistrict.getDistrict_id().equals(district.getDistrict_id())) {
            viewHolder.itemText.setTextColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.chow_red));
        } else {
            // The state list lets unselected rows change color with their pressed or selected
            // state, while the chosen district keeps one fixed color.
            viewHolder.itemText.setTextColor(context.getResources().getColorStateList(com.galmerel.baseui.R.color.selector_filter_list_item));
        }
        return convertView;
    }

    public void resetData(ArrayList<District> districts) {
        clearAll();
        addALL(districts);
        notifyDataSetChanged();
    }

    public void setSelectionItem(District district) {

        // Passing null removes the highlight on the next redraw.
        selectedDistrict = district;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView itemText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
