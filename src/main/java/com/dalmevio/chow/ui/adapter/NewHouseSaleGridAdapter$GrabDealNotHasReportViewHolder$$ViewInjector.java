/*
 * Fills the seven view fields of a GrabDealNotHasReportViewHolder from one row view and clears
 * them again. inject looks up each view by resource id in the source and casts it to the field's
 * type. reset sets the same seven fields back to null. The holder's constructor reaches inject
 * through ButterKnife.inject(this, view), passing its row view as the source.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class NewHouseSaleGridAdapter$GrabDealNotHasReportViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so a missing id makes the finder fail with the quoted field text,
   * and a wrong widget class fails the cast. The row layout must therefore hold all seven ids with
   * these widget types. The quoted text only names the field in that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final NewHouseSaleGridAdapter.GrabDealNotHasReportViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_grab_deal_not_has_real_prospection_house_deal_status, "field 'tvGrabDealNotHasRealProspectionHouseDealStatus'");
    target.tvDealStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_grab_deal_not_has_real_prospection_house_title, "field 'tvGrabDealNotHasRealProspectionHouseTitle'");
    target.tvHouseTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_grab_deal_not_has_real_prospection_house_price, "field 'tvGrabDealNotHasRealProspectionHousePrice'");
    target.tvHousePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_grab_deal_not_has_real_prospection_house_agent_name, "field 'tvGrabDealNotHasRealProspectionHouseAgentName'");
    target.tvAgentName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_grab_deal_not_has_real_prospection_editer_price, "field 'tvGrabDealNotHasRealProspectionEditerPrice'");
    target.tvEditPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_grab_deal_not_has_real_prospection_cancle_sale, "field 'tvGrabDealNotHasRealProspectionCancleSale'");
    target.tvCancelSale = (TextView) view;
    // Only the container is a LinearLayout; the other six views must be TextViews.
    view = finder.findRequiredView(source, R.id.ll_grab_deal_not_has_real_prospection_hosue_content, "field 'llGrabDealNotHasRealProspectionHosueContent'");
    target.llHouseContent = (LinearLayout) view;
  }

  /**
   * Drops all seven references, so the holder's fields stay null until inject runs again.
   */
  public static void reset(NewHouseSaleGridAdapter.GrabDealNotHasReportViewHolder target) {
    target.tvDealStatus = null;
    target.tvHouseTitle = null;
    target.tvHousePrice = null;
    target.tvAgentName = null;
    target.tvEditPrice = null;
    target.tvCancelSale = null;
    target.llHouseContent = null;
  }
}
