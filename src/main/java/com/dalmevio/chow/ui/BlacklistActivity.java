package com.dalmevio.chow.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentBase;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.adapter.BlacklistAdapter;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.widget.BlacklistSideBar;

import java.util.List;

/**
 * 黑名单：按姓名首字母排列已屏蔽的经纪人（customer/blacklist），右侧字母索引跳转。
 * A row opens the agent page (which can unblock and reports RESULT_OK); the row's call button
 * goes through the blacklist gate, which first offers to remove the agent, then places the
 * anonymous call.
 */
public class BlacklistActivity extends BaseActivity<SingleControl> {

	private static final int BL_CALL = 141;
	/** Request code BlacklistAdapter uses for the agent page. */
	private static final int REQUEST_AGENT = 1;

	private BlacklistAdapter adapter;
	private TextView emptyView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_blacklist);
		initActionBar(true, R.string.title_blacklist);
		ListView listView = (ListView) findViewById(R.id.lv_blacklist);
		emptyView = (TextView) findViewById(R.id.tv_blacklist_empty);
		// The side bar and BlacklistAdapter.getPositionForSection expect one header row.
		View header = getLayoutInflater().inflate(R.layout.blacklist_header, listView, false);
		listView.addHeaderView(header, null, false);
		adapter = new BlacklistAdapter(this, null);
		listView.setAdapter(adapter);
		BlacklistSideBar sideBar = (BlacklistSideBar) findViewById(R.id.sb_blacklist);
		sideBar.setTextView((TextView) findViewById(R.id.tv_letter_hint));
		sideBar.setListView(listView);
		control.getBlacklist();
	}

	@SuppressWarnings("unchecked")
	public void getBlacklistCallBack() {
		List<AgentBase> agents = (List<AgentBase>) modelMap.get(new ModelMap.GString("blacklist"));
		if (agents != null) {
			// Seeds the blacklist cache, so the call gate asks for removal without a lookup.
			for (AgentBase agent : agents) {
				blackListInit(true, agent.getUid());
			}
		}
		adapter.setList(agents);
		adapter.notifyDataSetChanged();
		emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Called by BlacklistAdapter for a row's call button.
	 */
	public void call(String name, String uid) {
		blackListFilter(uid, name, BL_CALL);
	}

	@Override
	public void blackRemoveCallContinue(String agentUid) {
		control.getBlacklist();
	}

	@Override
	public void blackCallContinue(final String agentUid, int action, Bundle data) {
		if (action != BL_CALL) {
			return;
		}
		confirmHiddenCall(new Runnable() {
			@Override
			public void run() {
				control.anonymousCallUid(agentUid);
			}
		});
	}

	public void anonymousCallFinish() {
		TipDialog.onOKDialog(this, getString(R.string.message_dialog_suc_hid_call));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_AGENT && resultCode == Activity.RESULT_OK) {
			control.getBlacklist();
		}
	}
}
