/*
 * Finds the time, agent name, chat icon and phone icon views of a visit row by id and stores each
 * in the SecondHouseDetailVisitAdapter.ViewHolder field of the matching type. A missing id makes
 * findRequiredView fail with the quoted field text in its message. reset nulls all four fields.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class SecondHouseDetailVisitAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SecondHouseDetailVisitAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_agentname, "field 'tvAgentname'");
    target.agentName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_secondchat, "field 'ivSecondchat'");
    target.chatIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_secondtel, "field 'ivSecondtel'");
    target.telIcon = (ImageView) view;
  }

  public static void reset(SecondHouseDetailVisitAdapter.ViewHolder target) {
    target.time = null;
    target.agentName = null;
    target.chatIcon = null;
    target.telIcon = null;
  }
}
