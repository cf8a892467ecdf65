/*
 * Adds a filter bar above the paged list. The bar's tabs and drop-down lists are driven through a
 * RadioButtonManager, and their selections are merged into filterCondition and handed to the
 * subclass's applyCondition. onViewCreated seeds the condition with the selected city, lets the
 * subclass set flags in initFilterParams, and builds the manager. onActivityCreated then asks the
 * control for the filter config (and for districts when loadDistrict is set) and applies the
 * condition once. The get*CallBack methods read the config and districts back from modelMap and
 * fill the drop-downs, while onResume and onStop bind and clear the tab views.
 */
package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.BizArea;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.District;
import com.dalmevio.chow.entity.filter.FilterConditionEntity;
import com.dalmevio.chow.entity.filter.FilterConfigEntity;
import com.dalmevio.chow.entity.filter.SelectionEntity;
import com.dalmevio.chow.entity.filter.type.EFilterList;
import com.dalmevio.chow.module.RadioButtonManager;
import com.dalmevio.chow.ui.FilterContainerActivity;
import com.dalmevio.chow.ui.MapHouseActivity;
import com.dalmevio.chow.ui.adapter.BaseListAdapter;
import com.dalmevio.chow.ui.callback.OnFilterViewClickCallBack;
import com.dalmevio.chow.ui.control.FilterControl;
import com.dalmevio.chow.util.SpUtil;
import com.dalmevio.chow.views.filter.TabFilterView;
import com.dalmevio.chow.views.filter.list.AbsDropFilter;
import com.dalmevio.chow.views.filter.list.AreaDropFilterView;
import com.dalmevio.chow.widget.TwoLevelLinear;
import com.orhanobut.logger.Logger;

import java.util.List;
import java.util.Map;

/**
 * Filterable list base. filterCondition builds up across selections, and filterCount counts how
 * many times it has been applied since the view was created.
 */
public abstract class BaseFilterFragment<T extends FilterControl, E, T2 extends BaseListAdapter> extends BaseAsynListPullFragment<T, E, T2> implements OnFilterViewClickCallBack {

	protected FilterConditionEntity filterCondition = new FilterConditionEntity();

	private boolean isShowFilter = false;
	private boolean isShowNear;
	private int filterCount = 0;
	private boolean loadDistrict;
	protected EFilterList filterListType;
	private RadioButtonManager radioButtonManager;
	protected LinearLayout filterTabLayout;
	protected FrameLayout filterListContainer;
	private FrameLayout listContainer;
	protected TwoLevelLinear twoLevelList;

	protected abstract void initFilterParams();

	private void fillFilterData(FilterConfigEntity filterConfig) {
		List<List> list = getFilterLists(filterListType, filterConfig);
		radioButtonManager.fillFilterData(list);
	}

	/**
	 * Every apply bumps filterCount, including the first automatic one from loadFilterData, and
	 * rebuilds the action bar when the host is a FilterContainerActivity.
	 */
	private void applyFilterCondition(FilterConditionEntity condition) {
		applyCondition(condition);
		filterCount++;
		if (getActivity() instanceof FilterContainerActivity) {
			((FilterContainerActivity) getActivity()).initActionBar();
		}
	}

	protected abstract void applyCondition(FilterConditionEntity condition);

	private void fillDistrictData(List<District> districts) {
		radioButtonManager.fillDistrictData(districts, isShowNear);
		// onDistrictsLoaded runs only after the manager has received the districts.
		onDistrictsLoaded(districts);
	}

	/**
	 * 区域数据填充后的回调 子类可重写
	 */
	protected void onDistrictsLoaded(List<District> districts) {}

	protected List<List> getFilterLists(EFilterList filterType, FilterConfigEntity filterConfig) {
		// The base passes null as the third argument; BaseSearchFragment overrides this to pass
		// its houseType.
		return filterType.getListFilterList(filterConfig, filterType, null);
	}

	private void bindFilterViews() {
		Map<TabFilterView, AbsDropFilter> filterViews = filterListType.getTabWithListMap(getActivity());
		radioButtonManager.fillFilterViewV3(filterViews, this);
		radioButtonManager.setFilterExecuteListener(this);
		for (java.util.Iterator<TabFilterView> iterator = filterViews.keySet().iterator(); iterator.hasNext();) {
			TabFilterView tabFilterView = iterator.next();
			AbsDropFilter dropFilterView = filterViews.get(tabFilterView);
			// Keeps the two-level list of the first AreaDropFilterView the iteration meets, so
			// onStop can reset its state; it stays null when there is no area drop-down.
			if(dropFilterView instanceof AreaDropFilterView ){
				AreaDropFilterView areaDropFilterView = (AreaDropFilterView) dropFilterView;
				twoLevelList = areaDropFilterView.getLvTwoLevelList();
				break;
			}
		}
	}

	private void initFilterViews() {
		View filterTabRoot = findViewById(R.id.stub_rg_filter);
		filterTabRoot.setVisibility(View.VISIBLE);
		filterTabLayout = (LinearLayout) findViewById(R.id.rg_filter);
		View filterListRoot = findViewById(R.id.stub_rg_filter_list);
		filterListRoot.setVisibility(View.VISIBLE);
		filterListContainer = (FrameLayout) findViewById(R.id.fl_filter_list_container);
		listContainer = (FrameLayout) findViewById(R.id.fl_list_container);
		ActionBarActivity containerBaseActivity = null;
		// Only MapHouseActivity and FilterContainerActivity can host this fragment: any other
		// activity fails the cast, and the manager needs the host's support action bar.
		if (getActivity() instanceof MapHouseActivity) {
			containerBaseActivity = (MapHouseActivity) getActivity();
		} else {
			containerBaseActivity = (FilterContainerActivity) getActivity();
		}
		radioButtonManager = new RadioButtonManager(filterTabLayout,
			filterListContainer, listContainer, containerBaseActivity.getSupportActionBar(), getActivity());
	}

	public void hideFilter() {
		radioButtonManager.hideFilter();
	}

	public void inMoreViewAndBack() {
		radioButtonManager.resetMore();
	}

	@Override
	public void getDataInadequate() {
		super.getDataInadequate();
	}

	@Override
	public void getDataAdequate() {
		super.getDataAdequate();
	}

	public void hideTabContiner() {
		radioButtonManager.hideTableFilter();
	}

	@Override
	public void onClickPriceActionFilter(SelectionEntity entity) {
		// A null selection is ignored and the filter stays open.
		if(entity != null){
			filterCondition.addFilterCondition(entity);
			applyFilterCondition(filterCondition);
			hideFilter();
		}
	}

	@Override
	public void onClickMoreActionFilter(List<SelectionEntity[]> selectedConditions) {
		// Arrays of length 1 or 2 add one or two selections, and other lengths are skipped.
		// Example: [a], [b, c] and [] add a, b and c, then the condition is applied once.
		int length = selectedConditions.size();
		for (int i = 0; i < length; i++) {
			if(selectedConditions.get(i).length == 1){
				filterCondition.addFilterCondition(selectedConditions.get(i)[0]);
			}
			if(selectedConditions.get(i).length == 2){
				filterCondition.addFilterCondition(selectedConditions.get(i)[0]);
				filterCondition.addFilterCondition(selectedConditions.get(i)[1]);
			}
		}
		applyFilterCondition(filterCondition);
		hideFilter();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	    // Runs after onViewCreated, so the city condition and any added by subclasses there are
	    // already in filterCondition.
	    loadFilterData();
	}

	// 加载数据
	private void loadFilterData() {
		City city = SpUtil.getSelectedCity(getActivity());
		control.getFilterConfig(city);

		// The condition is applied right away rather than after a config callback arrives.
		applyFilterCondition(filterCondition);
		if(loadDistrict){
			control.loadDistrict(city);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A "filterListType" serializable argument is required, and onCreate throws without it.
		filterListType = (EFilterList) getArguments().getSerializable("filterListType");
		if (filterListType == null) {
			throw new RuntimeException("请在启动这个Fragment时，通过 fragment.setArguments(data); 设置列表的类型参数  语言描述 待优化");
		}
    }

	@Override
	public void onDistrictBizItemClicked(District district, BizArea biz) {
		// The district's first wrapped selection is always added, then the biz area's first and,
		// when it wraps two, its second.
		filterCondition.addFilterCondition(district.warpEntity()[0]);
		filterCondition.addFilterCondition(biz.warpEntity()[0]);
		if(biz.warpEntity().length == 2){
			filterCondition.addFilterCondition(biz.warpEntity()[1]);
		}
		applyFilterCondition(filterCondition);
		hideFilter();
	}

	/**
	 * 初始化fill 和事件
	 */
	@Override
	public void onResume() {
		super.onResume();
		bindFilterViews();
		radioButtonManager.showCurrentFilterList();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Reset with each new view, so filterCount counts applies for the current view only.
		filterCount = 0;
		// getSelectedCity must return a city here, since its id seeds the condition before
		// subclasses add theirs.
		filterCondition.addFilterCondition(
				new SelectionEntity("city", "city_id",
						SpUtil.getSelectedCity(getActivity()).getId()));
		initFilterParams();
		initFilterViews();
		// Must follow initFilterViews, which creates radioButtonManager.
		radioButtonManager.initFilterListViewStatus();
	}

	public void resetAllCondition() {
		radioButtonManager.resetAllCondition();
	}

	public void resetMoreCondition() {
		radioButtonManager.resetMoreCondition();
	}

	public void setDropAreaListNearEnable(boolean enable) {
		radioButtonManager.setAreaListNearEnable(enable);
	}

	public void setIsShowFilter(boolean isShowFilter) {
		this.isShowFilter = isShowFilter;
	}

	public void setIsShowNear(boolean isShowNear) {
		this.isShowNear = isShowNear;
	}

	public void setLoadDistrict(boolean loadDistrict) {
		this.loadDistrict = loadDistrict;
	}

	@Override
	public int getPullLayout() {
		// Map hosts get their own layout; both layouts must contain the stubs and containers that
		// initFilterViews looks up.
		if (getActivity() instanceof MapHouseActivity) {
			return R.layout.fragment_filter_pull_list_v2_map;
		}
		return R.layout.fragment_filter_pull_list_v2;
	}
	@Override
	public void onStop() {
		super.onStop();
		if (twoLevelList != null)
			twoLevelList.resetAllStatus();
		// The views are cleared, so the next onResume binds them again from scratch.
		filterTabLayout.removeAllViews();
		filterListContainer.removeAllViews();
	}

	public void getDataCompleteAndScrollTop(){
		listView.smoothScrollToPosition(0);
	}

	@Override
	public void getDataEmpty() {
		super.getDataEmpty();
		// A filterCount of 1 means only the automatic first apply has run, so an empty first
		// result hides the filter tabs. After a user filter, the tabs stay and only a log line is
		// written.
		if(filterCount == 1){
			radioButtonManager .hideTableFilter();
		}else{
			Logger.i("之前有数据 现在筛选后 无数据 哼哼 此时不隐藏 筛选条");
		}
	}

	public void getDistrictsFromLocalCallBack() {
		if (loadDistrict) {
			// Districts are read only when loadDistrict is set, matching the request made in
			// loadFilterData.
			List<District> districts = modelMap.getList("districts");
			fillDistrictData(districts);
		}
	}

	public void getFilterConfigLocalCallBack() {
		FilterConfigEntity filterConfigEntity = (FilterConfigEntity)modelMap.get("filterConfigEntity");
		fillFilterData(filterConfigEntity);
	}

	public void getFilterConfigNetCallBack() {
		FilterConfigEntity filterConfigEntity = (FilterConfigEntity)modelMap.get("filterConfigEntity");
		fillFilterData(filterConfigEntity);

		// The network callback fills the config and, when requested, the districts in one pass.
		if (loadDistrict) {
			List<District> districts = modelMap.getList("districts");
			fillDistrictData(districts);
		}
	}

}
