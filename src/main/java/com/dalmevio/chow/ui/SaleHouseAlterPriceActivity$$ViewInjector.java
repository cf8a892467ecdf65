/*
 * Sets the back button, price input, comment button and content container of
 * SaleHouseAlterPriceActivity from the layout by id. It runs when onCreate calls
 * ButterKnife.inject after setContentView, and every id is required.
 */
package com.dalmevio.chow.ui;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class SaleHouseAlterPriceActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.SaleHouseAlterPriceActivity target, Object source) {
        target.ivBack = (ImageView) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
        target.etInputPrice = (EditText) finder.findRequiredView(source, R.id.et_input_price, "field 'etInputPrice'");
        target.tvComment = (TextView) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'");
        target.llContent = (LinearLayout) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    }

    /**
     * Clears all four references so the activity no longer points at its views.
     */
    public static void reset(com.dalmevio.chow.ui.SaleHouseAlterPriceActivity target) {
        target.ivBack = null;
        target.etInputPrice = null;
        target.tvComment = null;
        target.llContent = null;
    }
}
