/*
 * Searches agents in the city passed as the "city" extra. The menu's search view opens at once. A
 * submitted query is stored in a FilterAgentConditionEntity and passed to FilterControl, which
 * answers through getHouseBuyAgentListCallBack with results or getHouseBuyAgentListEmptyCallBack
 * with none. hideCall requests an anonymous call and first needs a token, then optionally a
 * confirmation dialog. onCreate runs initData before bindViews, because bindViews uses the adapter
 * and the city.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.support.v4.internal.view.SupportMenuItem;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.filter.FilterAgentConditionEntity;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.adapter.HouseBuyAgentEntityAdapter;
import com.dalmevio.chow.ui.control.FilterControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.IsNullOrEmpty;
import com.dalmevio.chow.util.KeyBoardUtil;
import com.dalmevio.chow.util.TipDialog;

import java.util.List;

public class SearchHouseBuyAgentActivity extends BaseActivity<FilterControl> implements AbsListView.OnScrollListener {

	TextView tvDistrictTip;

	TextView tvSelectCity;

	TextView tvChangeCity;

	TextView tvResult;

	ListView lvAgents;

	private HouseBuyAgentEntityAdapter adapter;

	private City city;

	private FilterAgentConditionEntity condition;


	/**
	 * The "city" extra must hold a City, since bindViews calls city.getName(). The same condition
	 * object is reused for every search, so the city stays fixed.
	 */
	private void initData() {
		adapter = new HouseBuyAgentEntityAdapter(this);
		city = (City) getIntent().getSerializableExtra("city");
		condition = new FilterAgentConditionEntity();
		condition.setCityEntity(city);
	}


	private void bindViews() {
		lvAgents.setOnScrollListener(this);
		lvAgents.setAdapter(adapter);
		tvDistrictTip.setText("城市：");
		tvSelectCity.setText(city.getName());
		tvChangeCity.setVisibility(View.GONE);
		tvResult.setVisibility(View.GONE);
	}

	public void anonymousCallFinish() {
		TipDialog.onOKDialog(this, getString(R.string.message_dialog_suc_hid_call));
	}

	/**
	 * Replaces the adapter contents with the list the control stored in modelMap under
	 * GInteger(1), then sets the adapter on the list again so it redraws.
	 */
	public void getHouseBuyAgentListCallBack() {
		adapter.clearAll();
		tvResult.setVisibility(View.GONE);
		List list = modelMap.getList(new ModelMap.GInteger(1));
		adapter.addALL(list);
		lvAgents.setAdapter(adapter);
	}

	/**
	 * Shows the no-result text and empties the list, notifying the adapter so old rows disappear.
	 */
	public void getHouseBuyAgentListEmptyCallBack() {
		tvResult.setVisibility(View.VISIBLE);
		adapter.clearAll();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any scroll state change, including returning to idle, hides the keyboard.
		KeyBoardUtil.hideKeyboard(this);
	}

	public void hideCall(final String uid) {
		if (UrlManager.checkToken()) {
			// Once the user has ticked the dialog's checkbox, the preference is true and the call
			// is placed without asking.
			if (getDefaultSharePrefrence().is_tip_hide_call()) {
				control.anonymousCallUid(uid);
			} else {
				TipDialog.onWarningDialogWithCheckBox(this, getString(R.string.message_dialog_hide_call), getString(
						R.string.title_dialog_hide_call), getString(R.string.dialog_hide_call_btn), com.galmerel.baseui.R.color
						.font_black_2, new TipDialog.SureListener() {
					@Override
					public void onClick(View v) {
						control.anonymousCallUid(uid);
					}
				}, new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
						// The preference is saved as soon as the box is toggled, even if the
						// dialog is then left without confirming.
						getDefaultSharePrefrence().is_tip_hide_call(isChecked);
					}
				});
			}
		} else {
			// Without a token the user is sent to log in instead of placing the call.
			launchLoginPop();
		}
	}

	@Override
	public void launchLoginPop() {
		NavigateManager.goToLoginActivity(this, -1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_house_buy_agent);
		ButterKnife.inject(this);
		initActionBar(true, "");
		initData();
		bindViews();

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.menu_sort, menu);
		SupportMenuItem searchItem = (SupportMenuItem) menu.findItem(R.id.action_search);
		// Expanding right away opens the search box as soon as the screen appears.
		searchItem.expandActionView();
		searchItem.setSupportOnActionExpandListener(new MenuItemCompat.OnActionExpandListener() {
			@Override
			public boolean onMenuItemActionExpand(MenuItem item) {
				return true;
			}

			@Override
			public boolean onMenuItemActionCollapse(MenuItem item) {
				// Closing the search with no results ends the screen; with results it stays, and
				// returning true allows the collapse.
				if (adapter.getCount() <= 0) {
					finish();
				}
				return true;
			}
		});
		SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
		searchView.setQueryHint(getString(R.string.query_agent_list_hint));
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// Each submit overwrites only the keyword; returning false lets SearchView carry
				// on with its default submit handling.
				condition.setKeyword(query);
				control.getHouseBuyAgentList(condition);
				KeyBoardUtil.hideKeyboard(SearchHouseBuyAgentActivity.this);
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Clearing the query empties the list and hides the no-result text without sending
				// a new request.
				if (IsNullOrEmpty.isEmpty(newText)) {
					tvResult.setVisibility(View.GONE);
					adapter.clearAll();
					adapter.notifyDataSetChanged();
				}
				return true;
			}
		});
		AutoCompleteTextView searchSrcTextView = (AutoCompleteTextView) searchView.findViewById(R.id.search_src_text);
		// The lookup can return null, in which case the default text color is kept.
		if (searchSrcTextView != null) {
			searchSrcTextView.setTextColor(getResources().getColor(com.galmerel.baseui.R.color.font_black_2));
		}
		return super.onCreateOptionsMenu(menu);
	}


}
