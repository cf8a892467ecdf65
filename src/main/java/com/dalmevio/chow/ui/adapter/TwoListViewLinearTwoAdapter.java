/*
 * Lists BizArea entries and highlights any number of selected ones. setSelection appends to
 * selectionList and refreshes, and getView colors a row red when isExist finds it in that list.
 * clearSelection empties the list without refreshing, so rows keep their highlight until the next
 * notifyDataSetChanged.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.BizArea;

import java.util.ArrayList;
import java.util.List;

public class TwoListViewLinearTwoAdapter extends BaseListAdapter<BizArea> {

    /**
     * Starts empty and is never reassigned in this class, so the null checks below always pass.
     * getSelectionList returns this same list, and changes made through it show on the next
     * redraw.
     */
    private ArrayList<BizArea> selectionList = new ArrayList<BizArea>();

    public TwoListViewLinearTwoAdapter(Context context) {
        super(context);
    }

    public void clearSelection() {
        if (selectionList != null) {
            selectionList.clear();
        }
    }

    public ArrayList<BizArea> getSelectionList() {
        return selectionList;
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
        BizArea bizArea = getItem(position);
        viewHolder.itemText.setText(bizArea.getBiz_area());
        // Runs a linear scan of the selections once for each row that is drawn.
        if (isExist(bizArea)) {
            viewHolder.itemText.setTextColor(context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.chow_red));
        } else {
            viewHolder.itemText.setTextColor(context.getResources().getColorStateList(com.galmerel.baseui.R.color.selector_filter_list_item));
        }

        return convertView;
    }

    public boolean isExist(BizArea bizArea) {
        if (selectionList != null && !selectionList.isEmpty()) {
            for (BizArea b : selectionList) {
                // Matching uses district_id plus biz_area_id, so a separate object with the same
                // two ids still counts as selected. Both ids on each stored selection must be
                // non-null, or equals throws.
                if (b.getDistrict_id().equals(bizArea.getDistrict_id()) && b.getBiz_area_id().equals(bizArea.getBiz_area_id())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the items are replaced; selectionList is kept, so areas selected earlier are
     * highlighted again if they reappear.
     */
    public void resetData(List<BizArea> bizAreas) {
        clearAll();
        addALL(bizAreas);
        notifyDataSetChanged();
    }

    public void setSelection(BizArea bizArea) {
        // There is no duplicate check, so the same area can be stored more than once; isExist
        // stops at the first match either way.
        selectionList.add(bizArea);
        notifyDataSetChanged();
    }


    static class ViewHolder {
        TextView itemText;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
