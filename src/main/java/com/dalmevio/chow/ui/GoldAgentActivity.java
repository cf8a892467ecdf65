package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.AgentInfomationEntity;
import com.dalmevio.chow.entity.GoldAgentListEntity;
import com.dalmevio.chow.ui.adapter.GoldAgentAdapter;
import com.dalmevio.chow.ui.control.PageControl;

import java.util.ArrayList;

/**
 * 金牌经纪人列表（customer/agentList），滚到底加载下一页。搜索栏打开 SearchAgentActivity，
 * 它把关键字和方式（"name" | "phone"）写进 searchKeyword / searchCity 后关闭，回到这里时按其搜索。
 */
public class GoldAgentActivity extends BaseActivity<PageControl> implements AbsListView.OnScrollListener {

	public static String searchKeyword;
	/** 搜索方式："name" 或 "phone"（作为 type 发送） */
	public static String searchCity;

	private static final int PAGE_SIZE = 20;

	private TextView searchView;
	private TextView noDataView;
	private GoldAgentAdapter adapter;
	private final ArrayList<AgentInfomationEntity> agents = new ArrayList<AgentInfomationEntity>();
	private int page = 1;
	private boolean hasMore;
	private boolean loading;
	private boolean searching;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gold_agent);
		initActionBar(true, R.string.title_gold_agent);
		searchView = (TextView) findViewById(R.id.tv_search_agent);
		noDataView = (TextView) findViewById(R.id.tv_gold_agent_no_data);
		ListView listView = (ListView) findViewById(R.id.lv_gold_agent);
		adapter = new GoldAgentAdapter(this, agents);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(this);
		searchView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(GoldAgentActivity.this, SearchAgentActivity.class));
			}
		});
		loadPage(1);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// SearchAgentActivity hands its choice over through the statics; each search runs once.
		if (searchKeyword != null) {
			searching = true;
			searchView.setText(searchKeyword);
			control.searchGoldAgent(searchCity, searchKeyword);
			searchKeyword = null;
		}
	}

	private void loadPage(int page) {
		this.page = page;
		loading = true;
		control.getGoldAgentList(page, PAGE_SIZE);
	}

	private void showAgents(int key, boolean append) {
		GoldAgentListEntity entity = (GoldAgentListEntity) modelMap.get(key);
		if (!append) {
			agents.clear();
		}
		agents.addAll(entity.getData());
		adapter.notifyDataSetChanged();
		noDataView.setVisibility(agents.isEmpty() ? View.VISIBLE : View.GONE);
	}

	public void getGoldAgentOne() {
		loading = false;
		showAgents(1, false);
		hasMore = agents.size() >= PAGE_SIZE;
	}

	public void getGoldAgentOneNoData() {
		loading = false;
		hasMore = false;
		agents.clear();
		adapter.notifyDataSetChanged();
		noDataView.setVisibility(View.VISIBLE);
	}

	public void getGoldAgentBack() {
		loading = false;
		int before = agents.size();
		showAgents(1, true);
		hasMore = agents.size() - before >= PAGE_SIZE;
	}

	public void getGoldAgentNoData() {
		loading = false;
		hasMore = false;
	}

	public void searchGoldAgentCallBack() {
		showAgents(2, false);
	}

	public void searchGoldAgentNoData() {
		agents.clear();
		adapter.notifyDataSetChanged();
		noDataView.setVisibility(View.VISIBLE);
	}

	/**
	 * Back from search results returns to the full list first.
	 */
	@Override
	public void onBackPressed() {
		if (searching) {
			searching = false;
			searchView.setText("");
			loadPage(1);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Paging applies to the full list only; a search returns its results in one response.
		if (scrollState == SCROLL_STATE_IDLE && !searching && hasMore && !loading
				&& view.getLastVisiblePosition() >= view.getCount() - 1) {
			loadPage(page + 1);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}
}
