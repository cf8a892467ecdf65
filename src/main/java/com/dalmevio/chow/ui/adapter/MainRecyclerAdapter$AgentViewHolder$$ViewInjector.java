/*
 * Looks up the six views of an agent row by id and assigns them to an AgentViewHolder; reset
 * clears them. Each findRequiredView call fails with an error naming the quoted field if its id is
 * missing from the row, and each cast fails if the view has another class.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.FlagCircleImageView;

public class MainRecyclerAdapter$AgentViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRecyclerAdapter.AgentViewHolder target, Object source) {
    // iv_account must be a FlagCircleImageView, because onBindViewHolder calls fillCircleHeadView
    // on it.
    target.flagCircleImageView = (FlagCircleImageView) finder.findRequiredView(source, R.id.iv_account, "field 'flagCircleImageView'");
    target.mAgentName = (TextView) finder.findRequiredView(source, R.id.tv_agent_name, "field 'mAgentName'");
    target.mAgentCompany = (TextView) finder.findRequiredView(source, R.id.tv_agent_company, "field 'mAgentCompany'");
    target.mPhone = (TextView) finder.findRequiredView(source, R.id.tv_phone, "field 'mPhone'");
    target.mChat = (TextView) finder.findRequiredView(source, R.id.tv_chat, "field 'mChat'");
    target.mWrapLayout = (LinearLayout) finder.findRequiredView(source, R.id.wrap_layout, "field 'mWrapLayout'");
  }

  public static void reset(MainRecyclerAdapter.AgentViewHolder target) {
    target.flagCircleImageView = null;
    target.mAgentName = null;
    target.mAgentCompany = null;
    target.mPhone = null;
    target.mChat = null;
    target.mWrapLayout = null;
  }
}
