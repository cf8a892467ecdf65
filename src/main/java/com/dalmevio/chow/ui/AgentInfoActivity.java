/*
 * Shows one agent's profile in a list header and the agent's evaluations as pull-to-refresh rows.
 * onCreate reads the agent id from the intent and asks control for the detail and the first page
 * of evaluations. getAgentInfoCallBack then fills the header from modelMap key 1 and wires the
 * call, message and evaluate actions. Pull-to-refresh reloads both requests, reaching the list end
 * asks for more evaluations, and coming back from the evaluate screen with request code 100
 * reloads both again.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentDetailEntity;
import com.dalmevio.chow.entity.AgentEvaluationEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.ui.adapter.AgentEvaluationEntityAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.PageControl;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.widget.CircleImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

public class AgentInfoActivity extends
		BasePullToRefreshListActivity<PageControl, AgentEvaluationEntity, AgentEvaluationEntityAdapter> {

	@InjectView(R.id.iv_user_avatar)
	CircleImageView ivUserAvatar;
	@InjectView(R.id.tv_user_name)
	TextView tvUserName;
	@InjectView(R.id.tv_company)
	TextView tvCompany;
	@InjectView(R.id.rb_agent_star)
	RatingBar rbAgentStar;
	@InjectView(R.id.iv_call)
	ImageView ivCall;
	@InjectView(R.id.iv_msg)
	ImageView ivMsg;
	@InjectView(R.id.ll_call_msg)
	LinearLayout llCallMsg;
	@InjectView(R.id.tv_introduce)
	TextView tvIntroduce;

	@InjectView(R.id.tv_evaluate_agent)
	TextView tvEvaluateAgent;

	/**
	 * Read once from the "id" extra in initData and reused by every reload, the load-more request
	 * and the evaluate screen.
	 */
	private String agentId;
	private DisplayImageOptions imageOptions;

	public void anonymousCallFinish() {
		TipDialog.onOKDialog(this, getString(R.string.message_dialog_suc_hid_call));
	}

	@Override
	public void beforeSetAdapter() {
		super.beforeSetAdapter();
		initHeaderView();
	}

	public void getAgentInfoCallBack() {

		// Key 1 of modelMap holds the agent detail; when it is absent the whole header update is
		// skipped and the earlier values stay on screen.
		final AgentDetailEntity detailEntity = (AgentDetailEntity) modelMap.get(1);

		if (detailEntity != null) {
			initActionBar(true, "经纪人－" + detailEntity.getUser_name());

			// Concatenation hands setText a String; a null value is shown as the text "null".
			tvUserName.setText("" + detailEntity.getUser_name());
			tvCompany.setText("" + detailEntity.getCompany());
			rbAgentStar.setRating(detailEntity.getAverage_grade());
			// The avatar is requested only for a non-empty URL; imageOptions shows default_head
			// while loading, for an empty URI and on failure.
			if (!TextUtils.isEmpty(detailEntity.getUser_avatar())) {
				ImageLoader.getInstance().displayImage(detailEntity.getUser_avatar(), ivUserAvatar, imageOptions);
				tvIntroduce.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(detailEntity.getSelf_intro())) {
				tvIntroduce.setVisibility(View.VISIBLE);
				tvIntroduce.setText(detailEntity.getSelf_intro());
			} else {
				tvIntroduce.setVisibility(View.GONE);
			}

			// The evaluate link is shown or hidden on every load, so a later refresh that returns 0
			// hides it again.
			if (detailEntity.getCan_evaluate() > 0) {
				tvEvaluateAgent.setVisibility(View.VISIBLE);
				tvEvaluateAgent.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						NavigateManager.gotoAgentComment(AgentInfoActivity.this, agentId, detailEntity
								.getUser_name(), 100);
					}
				});
			} else {
				tvEvaluateAgent.setVisibility(View.GONE);
			}

			// These listeners are set again on each callback, so they act on the detailEntity
			// captured by the latest load.
			ivCall.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					TipDialog.onWarningDialog(AgentInfoActivity.this, getString(R.string.contact_activity_call_phone_title), getString(R.string.contact_activity_call_phone_ok), new TipDialog.SureListener() {
						@Override
						public void onClick(View view) {
							// ACTION_CALL dials at once without the dialer screen and needs the
							// CALL_PHONE permission; it runs only after the user confirms the
							// warning dialog.
							startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + detailEntity.getPhone())));
						}
					}, false);
				}
			});

			ivMsg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					UserEntity userEntity = new UserEntity(detailEntity.getIm(), detailEntity.getUser_name(), detailEntity.getCompany(), detailEntity.getUser_avatar(), 0, 0);
					NavigateManager.Chat.gotoChat(AgentInfoActivity.this, userEntity);
				}
			});
		}

	}

	@Override
	int getTitleNoData() {
		return R.string.no_data;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The result code is not checked, so backing out of the evaluate screen also reloads. For
		// example, a return from gotoAgentComment with request code 100 calls getAgentInfo and
		// then getAgentEvaluationList, and the callback redraws the header.
		switch (requestCode) {

		// 从评价页面返回后刷新
		case 100 :
			control.getAgentInfo(agentId);
			control.getAgentEvaluationList(agentId);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The adapter is assigned before the base onCreate runs, and initData comes after it
		// because initData uses control.
		adapter = new AgentEvaluationEntityAdapter(this);
		super.onCreate(savedInstanceState);
		initActionBar(true, "经纪人详情");
		initData();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int i, long id) {

	}

	@Override
	public void onRefreshStarted(View view) {
		control.getAgentInfo(agentId);
		control.getAgentEvaluationList(agentId);
	}

	@Override
	void onScrollLast() {
		// Requests the next evaluation page for the same agentId used for the first page.
		control.getAgentEvaluationListMore(agentId);
	}

	private void initData() {

		// FadeInBitmapDisplayer(0) gives a zero-length fade, so the avatar appears at once. Memory
		// and disc caching let the reload after a refresh reuse the image.
		imageOptions = new DisplayImageOptions.Builder().displayer(new FadeInBitmapDisplayer(0)).cacheInMemory(true)
				.cacheOnDisc(true).showImageOnLoading(R.drawable.default_head)
				.showImageForEmptyUri(R.drawable.default_head).showImageOnFail(R.drawable.default_head).build();

		agentId = getIntent().getStringExtra("id");

		control.getAgentInfo(agentId);
		control.getAgentEvaluationList(agentId);

	}

	/**
	 * Runs from beforeSetAdapter, so the header is added before the list gets its adapter, which
	 * ListView requires on Android versions before 4.4. Injecting with the header as source makes
	 * the annotated fields point into it.
	 */
	private void initHeaderView() {

		View headerView = LayoutInflater.from(this).inflate(R.layout.headview_agent_layout, null);
		ButterKnife.inject(this, headerView);

		listView.addHeaderView(headerView);

	}

}
