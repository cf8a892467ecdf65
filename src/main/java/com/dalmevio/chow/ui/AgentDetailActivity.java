package com.dalmevio.chow.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentBase;
import com.dalmevio.chow.entity.AgentComment;
import com.dalmevio.chow.entity.AgentDetail;
import com.dalmevio.chow.ui.adapter.AgentCommentAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.PageControl;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.widget.FlagCircleImageView;

/**
 * 经纪人主页，由各处经纪人头像打开（extra "uid"）：资料（customer/agentDetail）在列表头部，下面分页显示
 * 客户评价（customer/agentReviewList）。可匿名回拨、私信（都先过黑名单）、评价、举报、加入或移出黑名单；
 * 黑名单变化以 RESULT_OK 告诉调用方。AgentInfoActivity 是按 "id" 取 customer/getAgentInfo 的旧版本。
 */
public class AgentDetailActivity extends BasePullToRefreshListActivity<PageControl, AgentComment, AgentCommentAdapter>
		implements View.OnClickListener {

	private static final int BL_CHAT = 140;
	private static final int BL_CALL = 141;
	private static final int REQUEST_COMMENT = 100;

	private FlagCircleImageView avatarView;
	private TextView nameView;
	private TextView companyView;
	private RatingBar rateBar;
	private TextView areaView;
	private TextView communitiesView;
	private TextView countView;
	private TextView introView;
	private TextView evaluateView;
	private TextView blacklistView;

	private String agentUid;
	private AgentDetail agentDetail;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base list activity sets the adapter during super.onCreate.
		adapter = new AgentCommentAdapter(this);
		super.onCreate(savedInstanceState);
		initActionBar(true, R.string.title_agent_detail);
		agentUid = getIntent().getStringExtra("uid");
		loadAll();
	}

	private void loadAll() {
		control.agentDetail(agentUid);
		control.agentReviewList(agentUid);
	}

	/**
	 * The profile header has to be added before the base class sets the adapter.
	 */
	@Override
	public void beforeSetAdapter() {
		super.beforeSetAdapter();
		View header = LayoutInflater.from(this).inflate(R.layout.activity_agent_detail, null);
		avatarView = (FlagCircleImageView) header.findViewById(R.id.iv_agent_avatar);
		nameView = (TextView) header.findViewById(R.id.tv_agent_name);
		companyView = (TextView) header.findViewById(R.id.tv_agent_company);
		rateBar = (RatingBar) header.findViewById(R.id.rb_agent_rate);
		areaView = (TextView) header.findViewById(R.id.tv_agent_area);
		communitiesView = (TextView) header.findViewById(R.id.tv_agent_communities);
		countView = (TextView) header.findViewById(R.id.tv_agent_counts);
		introView = (TextView) header.findViewById(R.id.tv_agent_intro);
		evaluateView = (TextView) header.findViewById(R.id.tv_agent_evaluate);
		blacklistView = (TextView) header.findViewById(R.id.tv_agent_blacklist);
		header.findViewById(R.id.tv_agent_call).setOnClickListener(this);
		header.findViewById(R.id.tv_agent_chat).setOnClickListener(this);
		header.findViewById(R.id.tv_agent_report).setOnClickListener(this);
		evaluateView.setOnClickListener(this);
		blacklistView.setOnClickListener(this);
		listView.addHeaderView(header);
	}

	private static void showText(TextView view, String text) {
		view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
		view.setText(text);
	}

	public void getAgentDetailFinish() {
		agentDetail = (AgentDetail) modelMap.get("agent_detail");
		if (agentDetail == null || agentDetail.getBase() == null) {
			return;
		}
		AgentBase base = agentDetail.getBase();
		initActionBar(true, getString(R.string.title_agent_detail_name, base.getUser_name()));
		avatarView.fillCircleHeadView(base);
		nameView.setText(base.getUser_name());
		companyView.setText(TextUtils.isEmpty(base.getCompany_store()) ? base.getCompany()
				: base.getCompany() + " " + base.getCompany_store());
		rateBar.setRating(agentDetail.getReview_rate());
		showText(areaView, FormatUtil.getZCQYString(agentDetail.getCity(), agentDetail.getDistrict(), agentDetail.getBiz_area(), ""));
		showText(communitiesView, TextUtils.isEmpty(agentDetail.getCommunities()) ? null
				: getString(R.string.agent_detail_communities, agentDetail.getCommunities()));
		countView.setText(getString(R.string.agent_detail_counts, agentDetail.getVisit_count(),
				agentDetail.getValuation_count(), agentDetail.getReview_count() == null ? "0" : agentDetail.getReview_count()));
		showText(introView, base.getSelf_intro());
		evaluateView.setVisibility(agentDetail.getReview_able() > 0 ? View.VISIBLE : View.GONE);
		// Seeds the blacklist cache, so call and chat need no extra isBlocked request.
		blackListInit(agentDetail.getBlocked() == 1, agentUid);
		showBlocked();
	}

	private void showBlocked() {
		blacklistView.setText(agentDetail.getBlocked() == 1 ? R.string.blacklist_remove_list : R.string.blacklist_add_list);
	}

	@Override
	public void onClick(View v) {
		if (agentDetail == null) {
			return;
		}
		String name = agentDetail.getBase().getUser_name();
		switch (v.getId()) {
			case R.id.tv_agent_call:
				if (loginFilter(BL_CALL, null)) {
					blackListFilter(agentUid, name, BL_CALL);
				}
				break;
			case R.id.tv_agent_chat:
				if (loginFilter(BL_CHAT, null)) {
					blackListFilter(agentUid, name, BL_CHAT);
				}
				break;
			case R.id.tv_agent_evaluate:
				NavigateManager.gotoAgentComment(this, agentUid, name, REQUEST_COMMENT);
				break;
			case R.id.tv_agent_report:
				NavigateManager.gotoReport(this, agentUid, name);
				break;
			case R.id.tv_agent_blacklist:
				if (agentDetail.getBlocked() == 1) {
					blackListRemove(agentUid, name, 0, null);
				} else {
					blackListJoin(agentUid, name);
				}
				break;
		}
	}

	/**
	 * Runs once the blacklist check passes (or the agent was removed from it first).
	 */
	@Override
	public void blackCallContinue(String agentUid, int action, Bundle data) {
		switch (action) {
			case BL_CHAT:
				NavigateManager.Chat.gotoChat(this, agentDetail.getUserEntity());
				break;
			case BL_CALL:
				hideCall(agentUid);
				break;
		}
	}

	@Override
	public void blackJoinInCallContinue(String agentUid) {
		agentDetail.setBlocked(1);
		showBlocked();
		setResult(Activity.RESULT_OK);
	}

	@Override
	public void blackRemoveCallContinue(String agentUid) {
		agentDetail.setBlocked(0);
		showBlocked();
		setResult(Activity.RESULT_OK);
	}

	private void hideCall(final String uid) {
		confirmHiddenCall(new Runnable() {
			@Override
			public void run() {
				control.anonymousCallUid(uid);
			}
		});
	}

	public void anonymousCallFinish() {
		TipDialog.onOKDialog(this, getString(R.string.message_dialog_suc_hid_call));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_COMMENT && resultCode == Activity.RESULT_OK) {
			loadAll();
		}
	}

	@Override
	int getTitleNoData() {
		return R.string.agent_detail_no_comment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public void onRefreshStarted(View view) {
		loadAll();
	}

	@Override
	void onScrollLast() {
		control.getAgentCommentMoreResult(agentUid);
	}
}
