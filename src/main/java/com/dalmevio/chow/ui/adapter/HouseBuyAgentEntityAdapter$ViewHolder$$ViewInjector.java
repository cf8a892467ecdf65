/*
 * Binds each view field of the agent-row holder to the child with the matching id inside a row
 * view, and clears those fields again. inject looks up all ten ids through the ButterKnife finder
 * and casts each result to the field's type; reset sets the same ten fields to null so the holder
 * stops referencing the views.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.CallAndMsgLinearLayout;
import com.dalmevio.chow.widget.DashedLine;
import com.dalmevio.chow.widget.FlagCircleImageView;

public class HouseBuyAgentEntityAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HouseBuyAgentEntityAdapter.ViewHolder target, Object source) {
    // findRequiredView fails when the id is absent from source, so every layout this holder is
    // built from must contain all ten ids; the quoted text only labels that failure and need not
    // match the field name.
    target.avatar = (FlagCircleImageView) finder.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar'");
    target.userName = (TextView) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.company = (TextView) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.visitCount = (TextView) finder.findRequiredView(source, R.id.tv_visit_count, "field 'tvVisitCount'");
    target.hideCall = (CallAndMsgLinearLayout) finder.findRequiredView(source, R.id.ll_hide_call, "field 'llHideCall'");
    target.call = (LinearLayout) finder.findRequiredView(source, R.id.ll_call, "field 'llCall'");
    target.leaveMsg = (CallAndMsgLinearLayout) finder.findRequiredView(source, R.id.ll_leave_msg, "field 'llLeaveMsg'");
    target.message = (LinearLayout) finder.findRequiredView(source, R.id.ll_message, "field 'llMessage'");
    target.dashedLine = (DashedLine) finder.findRequiredView(source, R.id.dl_line, "field 'dlLine'");
    target.titleChat = (TextView) finder.findRequiredView(source, R.id.tv_title_chat, "field 'tvTitleChat'");
  }

  public static void reset(HouseBuyAgentEntityAdapter.ViewHolder target) {
    target.avatar = null;
    target.userName = null;
    target.company = null;
    target.visitCount = null;
    target.hideCall = null;
    target.call = null;
    target.leaveMsg = null;
    target.message = null;
    target.dashedLine = null;
    target.titleChat = null;
  }
}
