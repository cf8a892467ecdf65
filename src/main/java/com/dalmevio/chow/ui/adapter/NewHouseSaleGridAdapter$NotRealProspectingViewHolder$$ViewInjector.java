/*
 * Fills the ten view fields of a NotRealProspectingViewHolder from a row view and clears them
 * again. inject looks up each id in the source and casts it to a TextView, a LinearLayout or the
 * custom agent list view. reset nulls all ten. It is the widest holder here, since it adds a
 * booked-time view on top of the has-prospection row's fields.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.TodoAndDoneAgentInfoView;

public class NewHouseSaleGridAdapter$NotRealProspectingViewHolder$$ViewInjector {
  /**
   * All ten ids are required inside the row passed as source. A missing one fails in the finder
   * with the quoted text, and a wrong class fails the cast.
   */
  public static void inject(ButterKnife.Finder finder, final NewHouseSaleGridAdapter.NotRealProspectingViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_not_real_prospection_house_title, "field 'tvNotRealProspectionHouseTitle'");
    target.tvHouseTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_not_real_prospection_house_price, "field 'tvNotRealProspectionHousePrice'");
    target.tvHousePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_not_real_prospection_house_deal_status, "field 'tvNotRealProspectionHouseDealStatus'");
    target.tvDealStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_not_real_prospection_house_deal_time, "field 'tvNotRealProspectionHouseDealTime'");
    target.tvDealTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_not_real_prospection_house_book_deal_time, "field 'tvNotRealProspectionHouseBookDealTime'");
    target.tvBookDealTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_not_real_prospection_house_agent_name, "field 'tvNotRealProspectionHouseAgentName'");
    target.tvAgentName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_not_real_prospection_hosue_content, "field 'llNotRealProspectionHosueContent'");
    target.llHouseContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_not_real_prospection_editer_price, "field 'tvNotRealProspectionEditerPrice'");
    target.tvEditPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_not_real_prospection_cancle_sale, "field 'tvNotRealProspectionCancleSale'");
    target.tvCancelSale = (TextView) view;
    // The agent_info_list id is the same one the has-prospection row uses. The lookup is confined
    // to this source row.
    view = finder.findRequiredView(source, R.id.agent_info_list, "field 'agentInfoList'");
    target.agentInfoList = (TodoAndDoneAgentInfoView) view;
  }

  /**
   * Sets every field inject filled back to null, including the booked-time view and the agent
   * list.
   */
  public static void reset(NewHouseSaleGridAdapter.NotRealProspectingViewHolder target) {
    target.tvHouseTitle = null;
    target.tvHousePrice = null;
    target.tvDealStatus = null;
    target.tvDealTime = null;
    target.tvBookDealTime = null;
    target.tvAgentName = null;
    target.llHouseContent = null;
    target.tvEditPrice = null;
    target.tvCancelSale = null;
    target.agentInfoList = null;
  }
}
