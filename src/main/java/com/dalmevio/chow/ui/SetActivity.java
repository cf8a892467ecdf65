/*
 * Settings screen whose rows open do-not-disturb, about, blacklist and a helpdesk chat, plus two
 * bottom sheets: one listing the apps returned by AppInfoUtil.queryAppInfo for rating, and one
 * offering share targets. onCreate hides the window title and binds the views, then
 * initBlackListManager sets the title, routes each row's click to onClick and creates both sheets.
 * The back key closes an open sheet before it can close the activity.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AppInfoEntity;
import com.dalmevio.chow.im.db.UserEntity;
import com.dalmevio.chow.ui.adapter.EvaluateAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.ui.listener.MarketItemClickListener;
import com.dalmevio.chow.ui.listener.ShareItemClickListener;
import com.dalmevio.chow.ui.share.ShareManager;
import com.dalmevio.chow.ui.share.detail.AppShareImpl;
import com.dalmevio.chow.ui.share.view.BottomGirdActionView;
import com.dalmevio.chow.ui.share.view.ShareAdapter;
import com.dalmevio.chow.util.AppInfoUtil;
import com.dalmevio.chow.util.TipTool;

import java.util.List;

public class SetActivity extends BaseActivity<SingleControl> implements View.OnClickListener {


	TextView mTvNoDisturb;
	TextView mTvEvaluate;
	TextView mTvShareApp;
	TextView mTvFeedback;
	TextView mTvAbout;
	LinearLayout mTvBack;
	TextView mTvTitle;
	TextView mTvRight;
	/**
	 * Created once in initBottomViews; the null checks in the show and key methods cover calls
	 * made before that.
	 */
	private BottomGirdActionView marketDialogView;
	private BottomGirdActionView shareDialogView;
	private ShareAdapter shareAdapter;

	/**
	 * Relies on the views already being injected; onCreate calls it after ButterKnife.inject.
	 */
	private void initBlackListManager() {
		mTvRight.setVisibility(View.GONE);
		mTvTitle.setText(getResources().getString(R.string.set_activity_title));
		setClickListeners();
		initBottomViews();
	}

	private void initBottomViews() {
		initMarketView();
		initShareView();
	}

	private void initMarketView() {
		marketDialogView = new BottomGirdActionView(this, true, getString(R.string.point_select_market));
		marketDialogView.attachView();
	}

	private void initShareView() {
		shareDialogView = new BottomGirdActionView(this, false, getString(R.string.share), true);
		shareDialogView.attachView();
	}

	private void setClickListeners() {
		mTvNoDisturb.setOnClickListener(this);
		mTvEvaluate.setOnClickListener(this);
		mTvShareApp.setOnClickListener(this);
		mTvFeedback.setOnClickListener(this);
		mTvAbout.setOnClickListener(this);
		mTvBack.setOnClickListener(this);
		// tv_blacklist has no injected field, so it is looked up here.
		findViewById(R.id.tv_blacklist).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_no_disturb:
			NavigateManager.gotoNoDisturb(this);
			break;
		case R.id.tv_evaluate:
			showEvaluateDialog();
			break;
		case R.id.tv_share_app:
			showShareDialog();
			break;
		case R.id.tv_feedback:
			// Feedback opens a chat with the fixed helpdesk_user target, named after the app name
			// plus a support-team suffix, with an empty image.
			UserEntity u = new UserEntity();
			u.setTarget("helpdesk_user");
			u.setNickname(getResources().getString(R.string.app_name) + "支持团队");
			u.setImg("");
			NavigateManager.Chat.gotoChat(this, u);
			break;
		case R.id.tv_about:
			NavigateManager.goToAboutActivity(this);
			break;
		case R.id.tv_blacklist:
			NavigateManager.gotoBlacklistActivity(this);
			break;
		case R.id.ll_back:
			finish();
			break;
		default:
			break;
		}

	}

	private void showEvaluateDialog() {
		if (marketDialogView != null) {
			// An empty app list shows a no_market toast dialog instead of the sheet.
			List<AppInfoEntity> appInfos = AppInfoUtil.queryAppInfo(this);
			if (appInfos.isEmpty()){
				TipTool.onCreateToastDialog(this,getString(R.string.no_market));
			}else{
				EvaluateAdapter evaluateAdapter = new EvaluateAdapter(this, appInfos);
				marketDialogView.show(evaluateAdapter, new MarketItemClickListener(this));
			}

		}
	}

	private void showShareDialog() {
		if (shareDialogView != null) {
			ShareManager shareManager = new ShareManager(this);
			List shareTools = shareManager.fillData();
			// A new adapter is built from ShareManager.fillData on every open, replacing the one
			// held in shareAdapter.
			shareAdapter = new ShareAdapter<>(this, shareTools, new AppShareImpl());
			shareDialogView.show(shareAdapter, new ShareItemClickListener());
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_set);
		ButterKnife.inject(this);
		initBlackListManager();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the market sheet first, then the share sheet, and consumes the key; the
		// default handling runs only when neither is showing.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (marketDialogView != null && marketDialogView.isShow()) {
				marketDialogView.hide();
				return true;
			} else if (shareDialogView != null && shareDialogView.isShow()) {
				shareDialogView.hide();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
