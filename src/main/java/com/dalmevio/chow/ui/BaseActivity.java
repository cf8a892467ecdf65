/*
 * Common base for the app's screens, parameterised by the control type each screen drives.
 * onCreate builds an ActivityHelper and copies its model map, message proxy and control into
 * fields, so subclasses can use control and modelMap only after super.onCreate. Lifecycle calls go
 * to the helper and, once it exists, to a lazily created blacklist manager; pause and resume are
 * also reported to the application's analytics agent. The class also supplies title-bar and
 * action-bar setup, a login check, a confirmed hidden-call flow, a progress dialog and screen
 * transitions chosen by AnimManager.
 */
package com.dalmevio.chow.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmevio.chow.EallApplication;
import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.common.IRefreshBack;
import com.dalmevio.chow.module.AnimManager;
import com.dalmevio.chow.proxy.MessageProxy;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.proxyhelper.ActivityHelper;
import com.dalmevio.chow.shareprefrence.DefaultSharePrefrence;
import com.dalmevio.chow.ui.blacklist.BlackListManager;
import com.dalmevio.chow.ui.blacklist.IBlackListContinueListener;
import com.dalmevio.chow.ui.control.BaseControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.InitActionBarColor;
import com.dalmevio.chow.util.TipDialog;
import com.orhanobut.logger.Logger;

import de.devland.esperandro.Esperandro;

public abstract class BaseActivity<T extends BaseControl> extends ActionBarActivity implements
		IRefreshBack, IBlackListContinueListener {

	protected T control;
	protected ModelMap modelMap;
	private ActivityHelper activityHelper;
	protected MessageProxy messageProxy;
	private BlackListManager blackListManager;
	private ProgressDialog progressDialog;
	private TextView titleView;
	private TextView rightView;
	private LinearLayout backView;

	/**
	 * Created on first use by any blacklist method and then kept. Because it may appear while the
	 * activity is already running, it is driven through onCreate, onResume and onStart here, and
	 * from then on the lifecycle overrides forward to it.
	 */
	private void initBlackListManager() {
		if (blackListManager == null) {
			blackListManager = new BlackListManager();
			blackListManager.onCreate(this);
			blackListManager.onResume();
			blackListManager.onStart();
			blackListManager.setmBlackListContinueListener(this);
		}
	}

	/**
	 * Hook that loginFilter runs when the token check passes; it is empty here so subclasses can
	 * override it.
	 */
	protected void onLoginPassed(int refreshCode, Bundle data) {

	}

	@Override
	public void blackCallContinue(String number, int action, Bundle data) {

	}

	@Override
	public void blackJoinInCallContinue(String number) {

	}

	public void blackListFilter(String from, String number, int action) {
		blackListFilter(from, number, action, null);
	}

	public void blackListFilter(String from, String number, int action, Bundle data) {
		initBlackListManager();
		blackListManager.blackListFilter(from, number, action, data);
	}

	public void blackListInit(boolean enableCall, String name) {
		initBlackListManager();
		blackListManager.blackListInit(enableCall, name);
	}

	public void blackListJoin(String number, String name) {
		initBlackListManager();
		blackListManager.blackListJoin(number, name);
	}

	public void blackListRemove(String number) {
		initBlackListManager();
		blackListManager.blackListRemove(number);
	}

	public void blackListRemove(String number, String name, int restrict, Bundle data) {
		initBlackListManager();
		blackListManager.blackListRemoveWithDialog(number, name, restrict, data);
	}

	@Override
	public void blackRemoveCallContinue(String number) {

	}

	protected boolean isPaused() {
		// Reads the pause state from the helper, which onPause and onResume keep up to date.
		return activityHelper.isPause();
	}

	@Override
	public void finish() {
		// overridePendingTransition takes effect only when called right after finish, so it
		// follows super.finish. Only the exact class NewMainEntryActivity is excluded, not its
		// subclasses.
		super.finish();

		//处理退出时动画的一些问题
		if (!this.getClass().equals(NewMainEntryActivity.class)) {
			if (AnimManager.isClose(getClass())) {
				overridePendingTransition(R.anim.hold_long, R.anim.push_bottom_out);
			} else {
				overridePendingTransition(0, 0);
			}
		} else {
			overridePendingTransition(0, 0);
		}

	}

	public DefaultSharePrefrence getDefaultSharePrefrence() {
		return getSharePrefence(DefaultSharePrefrence.class);
	}

	public <P> P getSharePrefence(Class<P> p) {
		return Esperandro.getPreferences(p, this);
	}

	public boolean inLocalBlackList(String number) {
		initBlackListManager();
		return blackListManager.inLocalBlackList(number);
	}

	public void initActionBar(boolean isBack) {
		getSupportActionBar().setDisplayHomeAsUpEnabled(isBack);
	}

	public void initActionBar(boolean isBack, int name) {
		initActionBar(isBack, getString(name));
	}

	public void initActionBar(boolean isBack, String name) {
		getSupportActionBar().setDisplayHomeAsUpEnabled(isBack);
		getSupportActionBar().setTitle(name);
	}

	public void initBarColor() {
		InitActionBarColor.initSystemBar(this);
	}

	public void initTitleBar(String titleBarName){
		// The current layout must contain ll_back, tv_title and tv_right, so this must run after
		// setContentView. Each call hides the right view, and the back area finishes the screen.
		backView = (LinearLayout)findViewById(R.id.ll_back);
		titleView = (TextView)findViewById(R.id.tv_title);
		rightView = (TextView)findViewById(R.id.tv_right);
		rightView.setVisibility(View.GONE);
		titleView.setText(titleBarName);

		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	public void initVar() {
		modelMap = activityHelper.getModelMap();
		messageProxy = activityHelper.getMessageProxy();
		// The cast to T is unchecked, so a helper control of another type fails only where a
		// subclass uses control as its own type.
		control = (T) activityHelper.getControl();
	}

	public void launchLoginPop() {
		NavigateManager.goToLoginActivity(this, -1);
	}

	/**
	 * 匿名回拨：勾选过"不再提示"就直接拨，否则先确认；勾选框立即存入偏好。
	 */
	protected void confirmHiddenCall(final Runnable call) {
		// When the preference is set, the call runs with no dialog. The checkbox listener writes
		// the preference on every change, so ticking the box and then closing the dialog without
		// confirming still skips the dialog next time.
		if (getDefaultSharePrefrence().is_tip_hide_call()) {
			call.run();
			return;
		}
		TipDialog.onWarningDialogWithCheckBox(this, getString(R.string.message_dialog_hide_call),
				getString(R.string.title_dialog_hide_call), getString(R.string.dialog_hide_call_btn),
				com.galmerel.baseui.R.color.font_black_2, new TipDialog.SureListener() {
					@Override
					public void onClick(View v) {
						call.run();
					}
				}, new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						getDefaultSharePrefrence().is_tip_hide_call(isChecked);
					}
				});
	}

	public boolean loginFilter(int refreshCode, Bundle data) {
		// For example, with a valid token onLoginPassed(refreshCode, data) runs and true is
		// returned. Without one the login screen opens and the caller gets false, so it should not
		// go on with the guarded action.
		if (UrlManager.checkToken()) {
			onLoginPassed(refreshCode, data);
			return true;
		}
		launchLoginPop();
		return false;
	}

	public void msgDialogDismiss() {
		progressDialog.dismiss();
	}

	public void msgDialogShow(Activity activity) {
		// Each call creates a new dialog. A dialog already showing is dismissed first.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = new ProgressDialog(activity);
		progressDialog.setMessage("努力加载中,请稍后...");
		// This stops only outside touches from closing the dialog; the back key can still cancel
		// it, because the dialog stays cancelable.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activityHelper = new ActivityHelper<>(this);
		activityHelper.onCreate();
		initVar();
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing when the activity is destroyed would leak its window, so it is
		// dismissed before teardown.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		activityHelper.onDestroy();
		if (blackListManager != null) {
			blackListManager.onDestory();
		}
		super.onDestroy();
	}

	public void onEvent(Context context, String event_id) {
		EallApplication.getInstance().getMobclickAgent().onEvent(context, event_id);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// super is not called, so the helper's answer is the whole menu handling; the home/up item
		// that initActionBar enables reaches only the helper.
		return activityHelper.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (blackListManager != null) {
			blackListManager.onPause();
		}
		activityHelper.onPause();
		EallApplication.getInstance().getMobclickAgent().onPause(this);
	}

	@Override
	public void onRefresh(int refreshCode, Bundle data) {

	}

	@Override
	protected void onResume() {
		// The helper and the blacklist manager resume before super.onResume. The log line records
		// the class name each time a screen resumes.
		activityHelper.onResume();
		if (blackListManager != null) {
			blackListManager.onResume();
		}
		super.onResume();
		EallApplication.getInstance().getMobclickAgent().onResume(this);
		Logger.i("current_view_activity %s", "(" + getClass().getSimpleName() + ".java:1)");
	}

	@Override
	protected void onStart() {
		activityHelper.onStart();
		if (blackListManager != null) {
			blackListManager.onStart();
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		activityHelper.onStop();
		if (blackListManager != null) {
			blackListManager.onStop();
		}
		super.onStop();
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode){
		// Implicit intents, which have no component, keep the default transition. For explicit
		// ones the slide-up entrance is used when AnimManager.isClose accepts the target class
		// name; otherwise transitions are turned off.
		super.startActivityForResult(intent, requestCode);

		//处理打开页面时动画的一些问题
		if (intent != null && intent.getComponent() != null &&
			!intent.getComponent().getClassName().equals(NewMainEntryActivity.class.getName())
				) {
			if (AnimManager.isClose(intent.getComponent().getClassName())) {
				overridePendingTransition(R.anim.push_bottom_in, R.anim.hold_long);
			} else {
				overridePendingTransition(0, 0);
			}
		}

	}

}
