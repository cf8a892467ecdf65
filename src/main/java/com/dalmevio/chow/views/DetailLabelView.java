/*
 * Shows a detail page's tag labels in a grid. bindContent inflates the grid layout with the
 * inherited inflater and injects the title and grid. It then attaches an adapter over the labels
 * and appends the layout to the container.
 */
package com.dalmevio.chow.views;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.adapter.PurchaseDetailLabelAdapter;

import java.util.ArrayList;

/**
 * 详情页标签
 */
public class DetailLabelView extends DetailViewInteface<ArrayList<String>> {

    TextView mTvLabel;
    GridView mGvLabel;
    private PurchaseDetailLabelAdapter labelAdapter;

    public DetailLabelView(Activity activity) {
        super(activity);
    }


    private void bindLabels(ArrayList<String> labels) {
        // A null or empty list leaves the grid without an adapter, but bindContent still appends
        // the layout.
        if (labels != null && !labels.isEmpty()) {
            labelAdapter = new PurchaseDetailLabelAdapter(activity, labels);
            mGvLabel.setAdapter(labelAdapter);
        }
    }

    @Override
    protected void bindContent(ArrayList<String> strings,
                               LinearLayout linearLayout) {
        View mParent = inflater.inflate(R.layout.activity_purchase_detail_gird_view, null);
        ButterKnife.inject(this, mParent);
        bindLabels(strings);
        linearLayout.addView(mParent);
    }
}
