/*
 * Binds the three fee cell TextViews of TransactionFeeListItemView to required views by id in
 * source. Lookups fail with the quoted description when an id is missing, and reset nulls all
 * three fields.
 */
package com.dalmevio.chow.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class TransactionFeeListItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.widget.TransactionFeeListItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_fee_item_one, "field 'mTvFeeItemOne'");
    target.feeItemOne = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fee_item_two, "field 'mTvFeeItemTwo'");
    target.feeItemTwo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fee_item_three, "field 'mTvFeeItemThree'");
    target.feeItemThree = (android.widget.TextView) view;
  }

  public static void reset(com.dalmevio.chow.widget.TransactionFeeListItemView target) {
    target.feeItemOne = null;
    target.feeItemTwo = null;
    target.feeItemThree = null;
  }
}
