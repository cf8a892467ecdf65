package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.filter.type.EFilterList;
import com.dalmevio.chow.ui.control.FilterControl;
import com.dalmevio.chow.ui.fragment.BaseFilterFragment;
import com.dalmevio.chow.ui.fragment.CommunityDealHouseFragment;
import com.dalmevio.chow.ui.fragment.CommunityErpHouseFragment;
import com.dalmevio.chow.ui.fragment.CommunityRentHouseFragment;
import com.dalmevio.chow.ui.fragment.DealHouseFragmentV2;
import com.dalmevio.chow.ui.fragment.ErpHouseFragmentV2;
import com.dalmevio.chow.ui.fragment.NewHouseFragmentV2;
import com.dalmevio.chow.ui.fragment.RentHouseFragmentV2;
import com.dalmevio.chow.ui.fragment.SearchDealHouseListFragment;
import com.dalmevio.chow.ui.fragment.SearchErpHouseListFragment;
import com.dalmevio.chow.ui.fragment.SearchNewHouseListFragment;
import com.dalmevio.chow.ui.fragment.SearchRentHouseListFragment;

/**
 * 带筛选栏的房源列表容器：按 filterListType 放入对应的列表 Fragment，Intent 中的参数
 * （filterListType、houseType、community_id、project_name、city）原样作为 Fragment 的参数。
 * 标题取 actionBarTitle，没有时按房源类型；打开“更多”筛选时显示“重置”菜单。
 */
public class FilterContainerActivity extends BaseActivity<FilterControl> {

	/**
	 * 下一次打开的成交列表附加的查询条件（如 "&day=90"），打开时取走并清空。
	 */
	public static String pendingCondition;

	private BaseFilterFragment filterFragment;
	private MenuItem resetItem;
	private boolean resetVisible;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container);
		EFilterList type = (EFilterList) getIntent().getSerializableExtra("filterListType");
		if (type == EFilterList.TYPE_HOUSE_DEAL && !TextUtils.isEmpty(pendingCondition)) {
			DealHouseFragmentV2.communityFilter = pendingCondition;
		}
		pendingCondition = null;
		if (savedInstanceState == null) {
			filterFragment = createFragment(type);
			filterFragment.setArguments(getIntent().getExtras());
			getSupportFragmentManager().beginTransaction().add(R.id.fl_container, filterFragment).commit();
		} else {
			filterFragment = (BaseFilterFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
		}
		initActionBar();
	}

	private BaseFilterFragment createFragment(EFilterList type) {
		if (type == null) {
			throw new IllegalArgumentException("缺少列表类型 filterListType");
		}
		switch (type) {
			case TYPE_HOUSE_ERP:
				return new ErpHouseFragmentV2();
			case TYPE_HOUSE_RENT:
				return new RentHouseFragmentV2();
			case TYPE_HOUSE_NEW:
				return new NewHouseFragmentV2();
			case TYPE_HOUSE_DEAL:
				return new DealHouseFragmentV2();
			case TYPE_HOUSE_SEARCH_ERP:
				return new SearchErpHouseListFragment();
			case TYPE_HOUSE_SEARCH_RENT:
				return new SearchRentHouseListFragment();
			case TYPE_HOUSE_SEARCH_NEW:
				return new SearchNewHouseListFragment();
			case TYPE_HOUSE_SEARCH_DEAL:
				return new SearchDealHouseListFragment();
			case TYPE_HOUSE_COMMUNITY_ERP:
				return new CommunityErpHouseFragment();
			case TYPE_HOUSE_COMMUNITY_RENT:
				return new CommunityRentHouseFragment();
			case TYPE_HOUSE_COMMUNITY_DEAL:
				return new CommunityDealHouseFragment();
			default:
				throw new IllegalArgumentException("不支持的列表类型 " + type);
		}
	}

	/**
	 * 恢复列表标题（筛选面板打开时标题是筛选项的名称），并隐藏“重置”。
	 */
	public void initActionBar() {
		String title = getIntent().getStringExtra("actionBarTitle");
		if (TextUtils.isEmpty(title)) {
			title = getString(getTitleRes());
		}
		initActionBar(true, title);
		setResetItemVisible(false);
	}

	private int getTitleRes() {
		EFilterList type = (EFilterList) getIntent().getSerializableExtra("houseType");
		if (type == null) {
			type = (EFilterList) getIntent().getSerializableExtra("filterListType");
		}
		switch (type) {
			case TYPE_HOUSE_NEW:
				return R.string.title_new_house;
			case TYPE_HOUSE_RENT:
				return R.string.title_rent_house;
			case TYPE_HOUSE_DEAL:
				return R.string.title_deal_house;
			default:
				return R.string.title_second_house;
		}
	}

	public void setResetItemVisible(boolean visible) {
		resetVisible = visible;
		if (resetItem != null) {
			resetItem.setVisible(visible);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_filter_container, menu);
		resetItem = menu.findItem(R.id.action_reset);
		resetItem.setVisible(resetVisible);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.action_reset) {
			if (filterFragment != null) {
				filterFragment.resetMoreCondition();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
