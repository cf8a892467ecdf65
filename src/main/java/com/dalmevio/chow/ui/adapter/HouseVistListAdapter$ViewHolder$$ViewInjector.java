/*
 * Connects each view field of HouseVistListAdapter.ViewHolder to the view with the matching
 * resource id under a source view, and detaches those fields again. ButterKnife.inject, called in
 * the ViewHolder constructor, reaches inject here, so every row layout the adapter inflates must
 * contain all of these ids. inject and reset cover the same fields, and mVisitTitle is in neither,
 * which is why getView looks that one up itself.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.FlagCircleImageView;

public class HouseVistListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which throws when the id is not found under source.
   * The quoted field name only labels that failure, so a missing id stops binding at the first
   * absent view rather than leaving a null field behind. Each cast must match the widget type in
   * the layout, or a ClassCastException follows.
   */
  public static void inject(ButterKnife.Finder finder, final HouseVistListAdapter.ViewHolder target, Object source) {
    target.mIvAgentHead = (FlagCircleImageView) finder.findRequiredView(source, R.id.iv_agent_head, "field 'mIvAgentHead'");
    target.mHvUserName = (TextView) finder.findRequiredView(source, R.id.hv_user_name, "field 'mHvUserName'");
    target.mHvCompany = (TextView) finder.findRequiredView(source, R.id.hv_company, "field 'mHvCompany'");
    target.mHvUserView = (RelativeLayout) finder.findRequiredView(source, R.id.hv_user_view, "field 'mHvUserView'");
    target.mHvBonusName = (TextView) finder.findRequiredView(source, R.id.hv_bonus_name, "field 'mHvBonusName'");
    target.mHvUnit = (TextView) finder.findRequiredView(source, R.id.hv_unit, "field 'mHvUnit'");
    target.mHvBonusView = (RelativeLayout) finder.findRequiredView(source, R.id.hv_bonus_view, "field 'mHvBonusView'");
    target.mHvCustomer = (TextView) finder.findRequiredView(source, R.id.hv_customer, "field 'mHvCustomer'");
    target.mHvCustomerText = (TextView) finder.findRequiredView(source, R.id.hv_customer_text, "field 'mHvCustomerText'");
    target.mHvCustomerView = (RelativeLayout) finder.findRequiredView(source, R.id.hv_customer_view, "field 'mHvCustomerView'");
    target.mTvNote = (TextView) finder.findRequiredView(source, R.id.tv_note, "field 'mTvNote'");
    target.mHvCreateTime = (TextView) finder.findRequiredView(source, R.id.hv_create_time, "field 'mHvCreateTime'");
    target.mCreateTimeView = (RelativeLayout) finder.findRequiredView(source, R.id.create_time_view, "field 'mCreateTimeView'");
    target.mHvAgentReward = (TextView) finder.findRequiredView(source, R.id.hv_agent_reward, "field 'mHvAgentReward'");
    target.mHvAgentComment = (TextView) finder.findRequiredView(source, R.id.hv_agent_comment, "field 'mHvAgentComment'");
    target.mHvAgentSymbol = (TextView) finder.findRequiredView(source, R.id.hv_agent_symbol, "field 'mHvAgentSymbol'");
    target.mHvAgentStatus1 = (TextView) finder.findRequiredView(source, R.id.hv_agent_status1, "field 'mHvAgentStatus1'");
    // The two status containers differ in type: mHvStatusView1 is cast to LinearLayout and
    // mHvStatusView2 to RelativeLayout, so changing either layout tag means changing its cast and
    // field together.
    target.mHvStatusView1 = (LinearLayout) finder.findRequiredView(source, R.id.hv_status_view1, "field 'mHvStatusView1'");
    target.mHvAgentStatus2 = (TextView) finder.findRequiredView(source, R.id.hv_agent_status2, "field 'mHvAgentStatus2'");
    target.mHvStatusView2 = (RelativeLayout) finder.findRequiredView(source, R.id.hv_status_view2, "field 'mHvStatusView2'");
    target.mMainView = (LinearLayout) finder.findRequiredView(source, R.id.main_view, "field 'mMainView'");
    target.mHvDate = (TextView) finder.findRequiredView(source, R.id.hv_date, "field 'mHvDate'");
    target.mTvReportVisit = (TextView) finder.findRequiredView(source, R.id.tv_report_visit, "field 'mTvReportVisit'");
  }

  /**
   * Sets every field that inject assigned back to null, dropping the holder's references to its
   * views. Any later use of the holder in getView would then meet null fields until inject runs
   * again.
   */
  public static void reset(HouseVistListAdapter.ViewHolder target) {
    target.mIvAgentHead = null;
    target.mHvUserName = null;
    target.mHvCompany = null;
    target.mHvUserView = null;
    target.mHvBonusName = null;
    target.mHvUnit = null;
    target.mHvBonusView = null;
    target.mHvCustomer = null;
    target.mHvCustomerText = null;
    target.mHvCustomerView = null;
    target.mTvNote = null;
    target.mHvCreateTime = null;
    target.mCreateTimeView = null;
    target.mHvAgentReward = null;
    target.mHvAgentComment = null;
    target.mHvAgentSymbol = null;
    target.mHvAgentStatus1 = null;
    target.mHvStatusView1 = null;
    target.mHvAgentStatus2 = null;
    target.mHvStatusView2 = null;
    target.mMainView = null;
    target.mHvDate = null;
    target.mTvReportVisit = null;
  }
}
