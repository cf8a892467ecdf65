/*
 * Binds the seven header views of the buy-request detail list and unbinds them again. inject looks
 * up each view by its layout id through the ButterKnife finder and stores it on the holder. reset
 * sets the same fields back to null. Both methods must name the same fields, or a view found in
 * inject would outlive reset.
 */
package com.dalmevio.chow.ui.adapter;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DemandHouseDetailAdapter$ViewHeaderHolder$$ViewInjector {
  /**
   * findRequiredView throws when an id is missing from the inflated header layout. The quoted text
   * is only the label used in that error message.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.adapter.DemandHouseDetailAdapter.ViewHeaderHolder target, Object source) {
    target.districtView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_district, "field 'mTvDistrict'");
    target.budgetView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_budget, "field 'mTvBudget'");
    target.labelView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_label, "field 'mTvLabel'");
    target.labelValueView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_label_value, "field 'mTvLabelValue'");
    target.labelLayout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_label, "field 'mRlLabel'");
    // No cast is needed here because the labelLineView field is a plain View.
    target.labelLineView = finder.findRequiredView(source, R.id.tv_label_line, "field 'mTvLabelLine'");
    target.suitHouseView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_suit_house, "field 'mTvSuitHouse'");
  }

  public static void reset(com.dalmevio.chow.ui.adapter.DemandHouseDetailAdapter.ViewHeaderHolder target) {
    target.districtView = null;
    target.budgetView = null;
    target.labelView = null;
    target.labelValueView = null;
    target.labelLayout = null;
    target.labelLineView = null;
    target.suitHouseView = null;
  }
}
