/*
 * Fills the nine view fields of a HasRealProspectiongViewHolder from a row view and can clear them
 * again. inject resolves each view by id in the source and casts it to a TextView, a LinearLayout
 * or the custom agent list view. reset sets all nine fields to null. The holder constructor calls
 * it through ButterKnife.inject with the inflated row.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.TodoAndDoneAgentInfoView;

public class NewHouseSaleGridAdapter$HasRealProspectiongViewHolder$$ViewInjector {
  /**
   * All nine lookups are required, so the row layout must contain every id with the matching
   * widget class. Otherwise the finder or the cast fails during holder construction.
   */
  public static void inject(ButterKnife.Finder finder, final NewHouseSaleGridAdapter.HasRealProspectiongViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_has_real_prospection_house_title, "field 'tvHasRealProspectionHouseTitle'");
    target.tvHouseTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_has_real_prospection_house_price, "field 'tvHasRealProspectionHousePrice'");
    target.tvHousePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_has_real_prospection_house_deal_status, "field 'tvHasRealProspectionHouseDealStatus'");
    target.tvDealStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_has_real_prospection_house_deal_time, "field 'tvHasRealProspectionHouseDealTime'");
    target.tvDealTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_has_real_prospection_house_agent_name, "field 'tvHasRealProspectionHouseAgentName'");
    target.tvAgentName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_has_real_prospection_hosue_content, "field 'llHasRealProspectionHosueContent'");
    target.llHouseContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_has_real_prospection_editer_price, "field 'tvHasRealProspectionEditerPrice'");
    target.tvEditPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_has_real_prospection_cancle_sale, "field 'tvHasRealProspectionCancleSale'");
    target.tvCancelSale = (TextView) view;
    // The same agent_info_list id is used by the not-yet-prospected row. Each search runs only
    // inside the source row, so the two layouts do not interfere.
    view = finder.findRequiredView(source, R.id.agent_info_list, "field 'agentInfoList'");
    target.agentInfoList = (TodoAndDoneAgentInfoView) view;
  }

  /**
   * Clears every field set by inject, including the custom agent list view.
   */
  public static void reset(NewHouseSaleGridAdapter.HasRealProspectiongViewHolder target) {
    target.tvHouseTitle = null;
    target.tvHousePrice = null;
    target.tvDealStatus = null;
    target.tvDealTime = null;
    target.tvAgentName = null;
    target.llHouseContent = null;
    target.tvEditPrice = null;
    target.tvCancelSale = null;
    target.agentInfoList = null;
  }
}
