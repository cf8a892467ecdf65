/*
 * A list adapter for filter options that shows the filter title of each entity's first wrapped
 * element. It draws the row whose title equals the selected title in the main color, and every
 * other row in the normal list color. Rows are recycled with a ButterKnife ViewHolder. The data
 * list and selection can both be replaced, and each change refreshes the list.
 */
package com.dalmevio.chow.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.filter.IFilterEntitySelections;

import java.util.List;

public class FilterAdapter<T extends IFilterEntitySelections> extends BaseListAdapter<T> {
    /**
     * Null until setSelectItem is called. Since equals(null) is false, no row is highlighted in
     * that case.
     */
    private String selectedTitle;
    public FilterAdapter(Context context) {
        super(context);
    }

    public FilterAdapter(Context context, List<T> list) {
        super(context);
        addALL(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.filter_item_level, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // This needs warpEntity() to return at least one element and a non-null title. Otherwise
        // indexing or the equals below throws.
        String title = getItem(position).warpEntity()[0].getFilterTitle();
        viewHolder.titleView.setText(title);
        if (title.equals(selectedTitle))
            viewHolder.titleView.setTextColor(
                    context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.main_color));
        else
            viewHolder.titleView.setTextColor(
                    context.getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.select_filter_list_item));
        return convertView;
    }

    /**
     * Clears and refills the inherited list in place, then redraws the rows.
     */
    public void resetData(List<T> data) {
        getData().clear();
        addALL(data);
        notifyDataSetChanged();
    }

    /**
     * Comparison is by exact title text. With two entries sharing a title, both are highlighted.
     */
    public void setSelectItem(String selectedText) {
        this.selectedTitle = selectedText;
        notifyDataSetChanged();
    }

    static class ViewHolder {
        TextView titleView;


        ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }

}
