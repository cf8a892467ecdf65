/*
 * Fills an AlwaysViewHolder's eight shortcut layouts from the inflated shortcut row and clears
 * them on reset. The holder's constructor reaches inject through ButterKnife.inject; a missing id
 * stops it with an error that quotes the given field text.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MainRecyclerAdapter$AlwaysViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRecyclerAdapter.AlwaysViewHolder target, Object source) {
    target.llSecondHouse = (LinearLayout) finder.findRequiredView(source, R.id.ll_secondhouse, "field 'llSecondHouse'");
    target.llNewHouse = (LinearLayout) finder.findRequiredView(source, R.id.ll_newhouse, "field 'llNewHouse'");
    target.llRentHouse = (LinearLayout) finder.findRequiredView(source, R.id.ll_renthouse, "field 'llRentHouse'");
    target.llSaleHouse = (LinearLayout) finder.findRequiredView(source, R.id.ll_salehouse, "field 'llSaleHouse'");
    target.llMapHouse = (LinearLayout) finder.findRequiredView(source, R.id.ll_maphouse, "field 'llMapHouse'");
    // The quoted text only appears in that error message, so its spelling differing from the field
    // name changes nothing else.
    target.llCalculator = (LinearLayout) finder.findRequiredView(source, R.id.ll_calculator, "field 'll_Calculator'");
    target.llQueryTaxation = (LinearLayout) finder.findRequiredView(source, R.id.ll_querytaxation, "field 'llQueryTaxation'");
    target.llQueryDeal = (LinearLayout) finder.findRequiredView(source, R.id.ll_querydeal, "field 'll_QueryDeal'");
  }

  /**
   * Must list the same fields as inject, so adding a shortcut means editing both methods.
   */
  public static void reset(MainRecyclerAdapter.AlwaysViewHolder target) {
    target.llSecondHouse = null;
    target.llNewHouse = null;
    target.llRentHouse = null;
    target.llSaleHouse = null;
    target.llMapHouse = null;
    target.llCalculator = null;
    target.llQueryTaxation = null;
    target.llQueryDeal = null;
  }
}
