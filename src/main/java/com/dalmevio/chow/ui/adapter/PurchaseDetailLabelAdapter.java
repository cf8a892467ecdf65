package com.dalmevio.chow.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmevio.chow.R;

import java.util.ArrayList;

/**
 * 求购详情的标签网格（DetailLabelView）：每格显示一个标签文字，只读。
 */
public class PurchaseDetailLabelAdapter extends BaseListAdapter<String> {

    public PurchaseDetailLabelAdapter(Activity activity, ArrayList<String> labels) {
        super(activity, labels);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_purchase_detail_label, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_detail_label)).setText(getItem(position));
        return convertView;
    }
}
