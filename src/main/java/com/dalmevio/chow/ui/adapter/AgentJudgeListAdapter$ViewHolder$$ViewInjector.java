/*
 * Binds the ten views of AgentJudgeListAdapter.ViewHolder from a row: the avatar, the photo, agent
 * and menu layouts, the name and telephone texts, three action icons and the content text. reset
 * sets every one back to null.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.CircleImageView;

public class AgentJudgeListAdapter$ViewHolder$$ViewInjector {
  /**
   * Lookups run in this order and each is required. The first id missing from the row halts
   * binding with a failure that quotes the field.
   */
  public static void inject(ButterKnife.Finder finder, final AgentJudgeListAdapter.ViewHolder target, Object source) {
    target.avatarImage = (CircleImageView) finder.findRequiredView(source, R.id.iv_agent_photo, "field 'ivAgentPhoto'");
    target.photoLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'");
    target.agentNameText = (TextView) finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.agentTelText = (TextView) finder.findRequiredView(source, R.id.tv_agent_tel, "field 'tvAgentTel'");
    target.zanIcon = (ImageView) finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
    target.chatIcon = (ImageView) finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
    target.callIcon = (ImageView) finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
    target.menuLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
    target.agentLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_agent, "field 'llAgent'");
    target.contentText = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
  }

  /**
   * After reset the holder no longer refers to the row's views, so using them before another
   * inject hits null.
   */
  public static void reset(AgentJudgeListAdapter.ViewHolder target) {
    target.avatarImage = null;
    target.photoLayout = null;
    target.agentNameText = null;
    target.agentTelText = null;
    target.zanIcon = null;
    target.chatIcon = null;
    target.callIcon = null;
    target.menuLayout = null;
    target.agentLayout = null;
    target.contentText = null;
  }
}
