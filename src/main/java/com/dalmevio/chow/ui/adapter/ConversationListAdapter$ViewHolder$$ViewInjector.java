/*
 * Looks up each view of a conversation list row by resource id and stores it in the matching
 * ConversationListAdapter.ViewHolder field. reset sets every one of those fields back to null.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.CircleImageView;

public class ConversationListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ConversationListAdapter.ViewHolder target, Object source) {
    // The quoted text is only a description that findRequiredView uses in its message when the id
    // is missing. It does not choose which field receives the view; the assignment on the left
    // does.
    target.avatar = (CircleImageView) finder.findRequiredView(source, R.id.avatar, "field 'mAvatar'");
    target.agentName = (TextView) finder.findRequiredView(source, R.id.tv_agent_name, "field 'mTvAgentName'");
    target.company = (TextView) finder.findRequiredView(source, R.id.tv_company, "field 'mTvCompany'");
    target.content = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.time = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.unread = (TextView) finder.findRequiredView(source, R.id.tv_unread, "field 'mTvUnread'");
    target.authentication = (ImageView) finder.findRequiredView(source, R.id.iv_authentication, "field 'ivAuthentication'");
  }

  /**
   * Undoes inject for the same holder. Any later read of these fields sees null rather than a view
   * from the old row.
   */
  public static void reset(ConversationListAdapter.ViewHolder target) {
    target.avatar = null;
    target.agentName = null;
    target.company = null;
    target.content = null;
    target.time = null;
    target.unread = null;
    target.authentication = null;
  }
}
