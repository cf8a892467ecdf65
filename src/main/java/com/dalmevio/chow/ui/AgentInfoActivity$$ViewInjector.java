/*
 * Binds the nine header views of AgentInfoActivity and clears them again. inject looks up each id
 * in source through the given Finder and casts the view to the field's declared type.
 * findRequiredView fails, naming the quoted field description, when an id is absent, so every id
 * must exist in whatever source is passed. reset sets the same fields back to null so the activity
 * stops holding the views.
 */
package com.dalmevio.chow.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.CircleImageView;

public class AgentInfoActivity$$ViewInjector {
	/**
	 * Here source is the inflated header view from ButterKnife.inject(this, headerView), so
	 * lookups search that view tree and not the activity window.
	 */
	public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.AgentInfoActivity target, Object source) {
		target.ivUserAvatar = (CircleImageView) finder.findRequiredView(source, R.id.iv_user_avatar, "field 'ivUserAvatar'");
		target.tvUserName = (TextView) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
		target.tvCompany = (TextView) finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
		target.rbAgentStar = (RatingBar) finder.findRequiredView(source, R.id.rb_agent_star, "field 'rbAgentStar'");
		target.ivCall = (ImageView) finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
		target.ivMsg = (ImageView) finder.findRequiredView(source, R.id.iv_msg, "field 'ivMsg'");
		target.llCallMsg = (LinearLayout) finder.findRequiredView(source, R.id.ll_call_msg, "field 'llCallMsg'");
		target.tvIntroduce = (TextView) finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
		target.tvEvaluateAgent = (TextView) finder.findRequiredView(source, R.id.tv_evaluate_agent, "field 'tvEvaluateAgent'");
	}

	public static void reset(com.dalmevio.chow.ui.AgentInfoActivity target) {
		target.ivUserAvatar = null;
		target.tvUserName = null;
		target.tvCompany = null;
		target.rbAgentStar = null;
		target.ivCall = null;
		target.ivMsg = null;
		target.llCallMsg = null;
		target.tvIntroduce = null;
		target.tvEvaluateAgent = null;
	}
}
