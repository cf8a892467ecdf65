/*
 * Binds the fourteen views of AgentJudgeListActivity's screen and clears them again. inject looks
 * up each id in source through the Finder and casts it to the field type; a missing id makes
 * findRequiredView fail with the quoted field description. The ll_back, tv_title and tv_right
 * views bound here are the ids that BaseActivity.initTitleBar looks up again with findViewById.
 * reset nulls the same fields so the activity no longer references the views.
 */
package com.dalmevio.chow.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.CircleImageView;

public class AgentJudgeListActivity$$ViewInjector {
	/**
	 * Here source is the activity itself, from ButterKnife.inject(this) after setContentView, so
	 * every id must be present in layout_mylistview.
	 */
	public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.AgentJudgeListActivity target, Object source) {
		target.llBack = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
		target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvRight = (TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
		target.llTop = (LinearLayout) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
		target.ivAgentPhoto = (CircleImageView) finder.findRequiredView(source, R.id.iv_agent_photo, "field 'ivAgentPhoto'");
		target.llPhoto = (LinearLayout) finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'");
		target.tvAgentName = (TextView) finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
		target.tvAgentTel = (TextView) finder.findRequiredView(source, R.id.tv_agent_tel, "field 'tvAgentTel'");
		target.ivZan = (ImageView) finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
		target.ivChat = (ImageView) finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
		target.ivCall = (ImageView) finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
		target.llMenu = (LinearLayout) finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
		target.llBottom = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
		target.lvMylist = (ListView) finder.findRequiredView(source, R.id.lv_mylist, "field 'lvMylist'");
	}

	public static void reset(com.dalmevio.chow.ui.AgentJudgeListActivity target) {
		target.llBack = null;
		target.tvTitle = null;
		target.tvRight = null;
		target.llTop = null;
		target.ivAgentPhoto = null;
		target.llPhoto = null;
		target.tvAgentName = null;
		target.tvAgentTel = null;
		target.ivZan = null;
		target.ivChat = null;
		target.ivCall = null;
		target.llMenu = null;
		target.llBottom = null;
		target.lvMylist = null;
	}
}
