/*
 * Shows agent visit records handed in by the caller instead of loaded by this screen. onCreate
 * takes the list from the "data" entry of the "bundle" extra and passes it to control. With no
 * bundle nothing is loaded and the list stays empty. Pull-to-refresh is switched off, and refresh,
 * end-of-list and item clicks do nothing.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.SecondBuyHouseAgentVisistEntity;
import com.dalmevio.chow.ui.adapter.DetailAgentHistoryAdapter;
import com.dalmevio.chow.ui.control.PageControl;

import java.util.ArrayList;

public class AgentVisitHistoryActivity extends BasePullToRefreshListActivity<PageControl, SecondBuyHouseAgentVisistEntity, DetailAgentHistoryAdapter> {
	@Override
	public int getPullLayout() {
		return R.layout.pullrefresh_list_view;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {

	}

	@Override
	public void onRefreshStarted(View view) {

	}

	@Override
	void onScrollLast() {

	}

	@Override
	int getTitleNoData() {
		return R.string.no_data;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		adapter = new DetailAgentHistoryAdapter(this);
		super.onCreate(savedInstanceState);
		setTitleText(getString(R.string.agent_take_history));
		Bundle bundle = getIntent().getBundleExtra("bundle");
		if(bundle!=null){
			ArrayList<SecondBuyHouseAgentVisistEntity> visistEntities = (ArrayList<SecondBuyHouseAgentVisistEntity>) bundle.get("data");
			control.getAgentVisitHistoryList(visistEntities);
		}
		// Switched off because the records come only from the intent, so there is nothing to fetch
		// again.
		pullToRefreshLayout.setEnabled(false);
	}
}
