/*
 * Fills the eight view fields of a TempNotSaleViewHolder from a row view and clears them again.
 * inject finds each by id in the source and casts it. reset nulls them all. Besides the usual
 * title, price and agent views, this holder has a resale button and a status block container.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class NewHouseSaleGridAdapter$TempNotSaleViewHolder$$ViewInjector {
  /**
   * Every id must be present with the cast widget type, or holder construction fails here.
   */
  public static void inject(ButterKnife.Finder finder, final NewHouseSaleGridAdapter.TempNotSaleViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_temp_not_sale_house_title, "field 'tvTempNotSaleHouseTitle'");
    target.tvHouseTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_temp_not_sale_house_price, "field 'tvTempNotSaleHousePrice'");
    target.tvHousePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_temp_not_sale_status, "field 'tvTempNotSaleStatus'");
    target.tvSaleStatus = (TextView) view;
    // Reuses the status block id also used by the deal-success row. The search only covers this
    // row's view tree.
    view = finder.findRequiredView(source, R.id.ll_house_deal_status_content, "field 'llHouseDealStatusContent'");
    target.llDealStatusContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_temp_not_sale_house_agent_pre_name, "field 'tvTempNotSaleHouseAgentPreName'");
    target.tvAgentPreName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_temp_not_sale_house_agent_name, "field 'tvTempNotSaleHouseAgentName'");
    target.tvAgentName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_temp_not_sale_house_resale, "field 'tvTempNotSaleHouseResale'");
    target.tvResale = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_temp_not_sale_house_content, "field 'llTempNotSaleHouseContent'");
    target.llHouseContent = (LinearLayout) view;
  }

  /**
   * Nulls the eight fields, including the resale button, until inject runs again.
   */
  public static void reset(NewHouseSaleGridAdapter.TempNotSaleViewHolder target) {
    target.tvHouseTitle = null;
    target.tvHousePrice = null;
    target.tvSaleStatus = null;
    target.llDealStatusContent = null;
    target.tvAgentPreName = null;
    target.tvAgentName = null;
    target.tvResale = null;
    target.llHouseContent = null;
  }
}
