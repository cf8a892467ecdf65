/*
 * Shows each AppInfoEntity as a text label with its icon drawn above the text, using the
 * share_item layout. update swaps in a new list and calls notifyDataSetChanged so the attached
 * list view redraws.
 */
package com.dalmevio.chow.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AppInfoEntity;

import java.util.List;

public class EvaluateAdapter extends BaseAdapter {

    private List<AppInfoEntity> appInfos;

    private Activity activity;

    private LayoutInflater inflater;

    public EvaluateAdapter(Activity activity, List<AppInfoEntity> appInfos) {
        this.appInfos = appInfos;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {

        // Counts the list held now, so appInfos must not be null.
        return appInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return appInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new label is inflated for every row; convertView is not reused.
        TextView label = (TextView) inflater.inflate(R.layout.share_item, null);
        AppInfoEntity info = (AppInfoEntity) getItem(position);
        label.setText(info.getAppLabel());
        // The icon goes in the top slot and is drawn at its intrinsic size.
        label.setCompoundDrawablesWithIntrinsicBounds(null, info.getAppIcon(), null, null);
        return label;
    }

    /**
     * 更新apps
     *
     * @param appInfo
     */
    public void update(List<AppInfoEntity> appInfo) {
        // Stores the passed reference itself, so later changes to that list appear on the next
        // redraw.
        this.appInfos = appInfo;
        notifyDataSetChanged();
    }

}
