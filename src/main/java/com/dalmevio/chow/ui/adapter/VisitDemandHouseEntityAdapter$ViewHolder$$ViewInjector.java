/*
 * Binds the ViewHolder fields to views in the house-visit row by layout id, and clears them again.
 * inject looks up each id in the source through the Finder. findRequiredView throws when an id is
 * absent, naming the quoted field in the error.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.FlagCircleImageView;

public class VisitDemandHouseEntityAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, VisitDemandHouseEntityAdapter.ViewHolder holder, Object source)
  {
    holder.agentName = ((TextView)finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'"));
    holder.agentCompany = ((TextView)finder.findRequiredView(source, R.id.tv_agent_company, "field 'tvAgentCompany'"));
    holder.visitTime = ((TextView)finder.findRequiredView(source, R.id.tv_visit_time, "field 'tvVisitTime'"));
    holder.agentFlag = ((FlagCircleImageView)finder.findRequiredView(source, R.id.iv_agent_flag, "field 'ivAgentFlag'"));
    holder.container = ((LinearLayout)finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'"));
    holder.agentInfoLayout = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_agent_info, "field 'rlAgentInfo'"));
  }

  /**
   * Nulls every field so the holder lets go of its views; after this the holder must be injected
   * again before any field is used.
   */
  public static void reset(VisitDemandHouseEntityAdapter.ViewHolder holder)
  {
    holder.agentName = null;
    holder.agentCompany = null;
    holder.visitTime = null;
    holder.agentFlag = null;
    holder.container = null;
    holder.agentInfoLayout = null;
  }
}
