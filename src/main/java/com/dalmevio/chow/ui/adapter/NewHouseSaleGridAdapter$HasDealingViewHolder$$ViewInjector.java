/*
 * Fills the six view fields of a HasDealingViewHolder from a row view and can clear them again.
 * inject finds each view by id in the source and casts it into the holder. reset nulls the same
 * six fields. This holder has no status view, and the deal-detail link is one of its TextViews.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class NewHouseSaleGridAdapter$HasDealingViewHolder$$ViewInjector {
  /**
   * Each id must exist in the row passed as source, or the finder fails with the quoted
   * description. Each view must also have the cast type.
   */
  public static void inject(ButterKnife.Finder finder, final NewHouseSaleGridAdapter.HasDealingViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dealing_house_title, "field 'tvDealingHouseTitle'");
    target.tvHouseTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dealing_house_price, "field 'tvDealingHousePrice'");
    target.tvHousePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dealing_house_agent_pre_name, "field 'tvDealingHouseAgentPreName'");
    target.tvAgentPreName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dealing_house_agent_name, "field 'tvDealingHouseAgentName'");
    target.tvAgentName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_dealing_house_look_deal_info_detail, "field 'tvDealingHouseLookDealInfoDetail'");
    target.tvLookDealInfoDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_dealing_house_house_content, "field 'llDealingHouseHouseContent'");
    target.llHouseContent = (LinearLayout) view;
  }

  /**
   * Nulls the six fields that inject set; reading them afterwards gives null until the next
   * inject.
   */
  public static void reset(NewHouseSaleGridAdapter.HasDealingViewHolder target) {
    target.tvHouseTitle = null;
    target.tvHousePrice = null;
    target.tvAgentPreName = null;
    target.tvAgentName = null;
    target.tvLookDealInfoDetail = null;
    target.llHouseContent = null;
  }
}
