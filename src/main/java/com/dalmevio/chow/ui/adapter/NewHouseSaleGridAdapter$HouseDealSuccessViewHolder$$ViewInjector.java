/*
 * Fills the eight view fields of a HouseDealSuccessViewHolder from a row view and clears them
 * again. inject resolves each id inside the source and casts it to a TextView or a LinearLayout.
 * reset nulls all eight. This holder has both a status block container and the outer content
 * container as separate LinearLayouts.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class NewHouseSaleGridAdapter$HouseDealSuccessViewHolder$$ViewInjector {
  /**
   * Every id is required in the source row. An absent one makes the finder fail with the quoted
   * field description.
   */
  public static void inject(ButterKnife.Finder finder, final NewHouseSaleGridAdapter.HouseDealSuccessViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_deal_success_house_title, "field 'tvDealSuccessHouseTitle'");
    target.tvHouseTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_deal_success_house_price, "field 'tvDealSuccessHousePrice'");
    target.tvHousePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_house_deal_status, "field 'tvHouseDealStatus'");
    target.tvDealStatus = (TextView) view;
    // The status block id is shared with the temporarily-not-for-sale row. Lookups are limited to
    // the given source row, so each holder gets its own view.
    view = finder.findRequiredView(source, R.id.ll_house_deal_status_content, "field 'llHouseDealStatusContent'");
    target.llDealStatusContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_deal_success_house_agent_pre_name, "field 'tvDealSuccessHouseAgentPreName'");
    target.tvAgentPreName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_deal_success_house_agent_name, "field 'tvDealSuccessHouseAgentName'");
    target.tvAgentName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_deal_success_house_look_deal_info_detail, "field 'tvDealSuccessHouseLookDealInfoDetail'");
    target.tvLookDealInfoDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_deal_success_house_content, "field 'llDealSuccessHouseContent'");
    target.llHouseContent = (LinearLayout) view;
  }

  /**
   * Resets all eight fields to null, so the holder holds no views until inject is called again.
   */
  public static void reset(NewHouseSaleGridAdapter.HouseDealSuccessViewHolder target) {
    target.tvHouseTitle = null;
    target.tvHousePrice = null;
    target.tvDealStatus = null;
    target.llDealStatusContent = null;
    target.tvAgentPreName = null;
    target.tvAgentName = null;
    target.tvLookDealInfoDetail = null;
    target.llHouseContent = null;
  }
}
