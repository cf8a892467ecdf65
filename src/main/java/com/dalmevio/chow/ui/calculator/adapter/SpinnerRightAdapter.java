package com.dalmevio.chow.ui.calculator.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * 计算器下拉框：收起时左边是标题（titleRes），右边是选中项（resource 布局，根为 TextView）；
 * 展开的列表用 setDropDownViewResource 给的布局。
 */
public class SpinnerRightAdapter<T> extends ArrayAdapter<T> {

    private final int resource;
    private final String title;

    public SpinnerRightAdapter(Context context, int resource, T[] objects, int titleRes) {
        this(context, resource, Arrays.asList(objects), titleRes);
    }

    protected SpinnerRightAdapter(Context context, int resource, List<T> objects, int titleRes) {
        super(context, resource, objects);
        this.resource = resource;
        this.title = context.getString(titleRes);
    }

    /** Text of an item in the drop-down list. */
    protected CharSequence getItemText(T item) {
        return String.valueOf(item);
    }

    /** Text of the chosen item on the right of the closed spinner. */
    protected CharSequence getSelectedText(T item) {
        return getItemText(item);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : null;
        if (row == null) {
            row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            TextView titleView = new TextView(getContext());
            titleView.setText(title);
            titleView.setTextColor(0xff333333);
            titleView.setPadding(20, 0, 0, 0);
            row.addView(titleView);
            View valueView = LayoutInflater.from(getContext()).inflate(resource, row, false);
            row.addView(valueView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        ((TextView) row.getChildAt(1)).setText(getSelectedText(getItem(position)));
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItemText(getItem(position)));
        return view;
    }
}
