/*
 * Manages the same tab bar, content frame and drop-down panels as NewRadioButtonManager, with the
 * same setup order and index rules, but its show and hide steps differ. When built with an
 * ActionBar, opening a tab sets the bar title to that filter's title. Closing sets the panel GONE,
 * leaves the content frame visible and hides the container's reset item. initFilterListViewStatus
 * hides panels instead of showing them.
 */
package com.dalmevio.chow.module;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalmevio.chow.entity.filter.IFilterEntitySelections;
import com.dalmevio.chow.entity.filter.type.EFilterType;
import com.dalmevio.chow.entity.filter.type.EPullListType;
import com.dalmevio.chow.ui.FilterContainerActivity;
import com.dalmevio.chow.ui.callback.OnFilterViewClickCallBack;
import com.dalmevio.chow.views.filter.TabFilterView;
import com.dalmevio.chow.views.filter.list.AbsDropFilter;
import com.dalmevio.chow.views.filter.list.AreaDropFilterView;
import com.dalmevio.chow.views.filter.list.MoreDropFilterView;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RadioButtonManager implements View.OnClickListener {

	private Context context;
	private Map<TabFilterView, AbsDropFilter> filterMap;
	private List<AbsDropFilter> filters = new ArrayList<AbsDropFilter>();
	private LinearLayout tableLayout;
	private FrameLayout contentLayout;
	private FrameLayout bottomLayout;
	private ActionBar actionBar;
	private int tableHeight;
	/**
	 * Height of bottomLayout, the distance the bottom bar slides down; measured on each tab click
	 * and reused by hideAnimation, 0 before the first click.
	 */
	private int filterHeight;
	private TabFilterView selectedTab;

	public RadioButtonManager(LinearLayout tableLayout,
			FrameLayout contentLayout, FrameLayout bottomLayout, ActionBar actionBar,Context context) {
		this(tableLayout, contentLayout, bottomLayout, context);
		this.actionBar = actionBar;
	}

	public RadioButtonManager(LinearLayout tableLayout,
			FrameLayout contentLayout, FrameLayout bottomLayout,
			Context context) {
		this.tableLayout = tableLayout;
		this.contentLayout = contentLayout;
		this.bottomLayout = bottomLayout;
		this.context = context;
	}

	/**
	 * All three animations share one 1000 ms set: the tab bar moves up by its height (0 to
	 * -tableHeight), the bottom bar down by filterHeight, and the content fades in.
	 */
	private void showAnimation() {
		ObjectAnimator oa0 = ObjectAnimator.ofFloat(tableLayout,
				"translationY", 0, -tableHeight);
		ObjectAnimator oaFilter = ObjectAnimator.ofFloat(bottomLayout,
				"translationY", 0, filterHeight);
		ObjectAnimator oaContent = ObjectAnimator.ofFloat(contentLayout,
				"alpha", 0, 1f);
		AnimatorSet set = new AnimatorSet();
		set.setDuration(1000);
		set.playTogether(oa0, oaFilter, oaContent);
		set.start();
	}

	private void removeFromParent(View view) {
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
	}

	private void addTab(ViewGroup view, TabFilterView tabFilterView) {
		view.addView(tabFilterView);
	}

	private void addFilter(ViewGroup view, AbsDropFilter filter) {
		view.addView(filter);
	}

	private void bindClick(TabFilterView tab) {
		tab.setOnClickListener(this);
	}

	private void hideAnimation() {
		ObjectAnimator oa0 = ObjectAnimator.ofFloat(tableLayout,
				"translationY", -tableHeight, 0);
		ObjectAnimator oaFilter = ObjectAnimator.ofFloat(bottomLayout,
				"translationY", filterHeight, 0);
		ObjectAnimator oaContent = ObjectAnimator.ofFloat(contentLayout,
				"alpha", 1f, 0);
		AnimatorSet set = new AnimatorSet();
		set.setDuration(1000);
		set.playTogether(oa0, oaFilter, oaContent);
		set.start();
	}

	public <P extends IFilterEntitySelections> void fillDistrictData(
			List<P> folders, boolean isShowNear) {
		// An empty folders list throws on get(0), as does calling this before any panel is
		// registered.
		if (folders.get(0).getFilterType().equals(EFilterType.DISTRICT)) {
			if (filters.get(0) instanceof AreaDropFilterView) {
				AreaDropFilterView view = (AreaDropFilterView) filters.get(0);
				view.setIsShowNear(isShowNear);
				view.fillData(folders);
			}
		}
	}

	@SuppressWarnings("rawtypes")
	public void fillFilterData(List<List> filtersData) {
		// Lists pair with panels by index; empty lists are skipped and leave old data in place.
		for (int i = 0; i < filtersData.size(); i++) {
			List list = filtersData.get(i);
			if (!list.isEmpty())
				filters.get(i).fillData(list);
		}
	}

	public void fillFilterViewV3(Map<TabFilterView, AbsDropFilter> filterMap,
			OnFilterViewClickCallBack onFilterViewClickCallBack) {
		this.filterMap = filterMap;
		Set<TabFilterView> keys = this.filterMap.keySet();
		// Panels are appended in the map's key order, which fixes the indexes used by
		// fillDistrictData, fillFilterData, setAreaListNearEnable and resetMoreCondition.
		for (TabFilterView tab : keys) {
			AbsDropFilter filter = this.filterMap.get(tab);
			removeFromParent(filter);
			removeFromParent(tab);
			bindClick(tab);
			addTab(tableLayout, tab);
			addFilter(contentLayout, filter);
			// INVISIBLE keeps each panel in layout but unseen until its tab is clicked.
			filter.setVisibility(View.INVISIBLE);
			filters.add(filter);
		}
	}

	public void hideFilter() {
		if (selectedTab != null) {
			selectedTab.setChecked(false);
			AbsDropFilter tmp = filterMap.get(selectedTab);
			// GONE here, unlike INVISIBLE at setup, takes the panel out of layout; the content
			// frame itself is not hidden, only faded to alpha 0 by hideAnimation.
			tmp.setVisibility(View.GONE);
			selectedTab = null;
			hideAnimation();
			// The reset item is hidden on every close, whatever filter was open.
			if(context instanceof FilterContainerActivity){
				((FilterContainerActivity)context).setResetItemVisible(false);
			}
		}
	}

	public void hideTableFilter() {
		tableLayout.setVisibility(View.GONE);
	}

	/**
	 * Hides every panel, including an open one, without clearing selectedTab.
	 */
	public void initFilterListViewStatus() {
		for (AbsDropFilter filter : filters) {
			filter.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v instanceof TabFilterView) {
			TabFilterView filterButton = (TabFilterView) v;
			EFilterType  filterType = (EFilterType) filterButton.getTag();
			selectedTab = (TabFilterView) v;
			showCurrentFilterList();
			// Posted so heights are read after layout; without it an unmeasured bar would give 0
			// and the animation would not move it.
			tableLayout.post(new Runnable() {
				@Override
				public void run() {
					tableHeight = tableLayout.getHeight();
					filterHeight = bottomLayout.getHeight();
					showAnimation();
				}
			});
			if(context instanceof FilterContainerActivity){
				// The container's reset item is shown only while a "more" list is open.
				if(filterType.getPullListType() == EPullListType.TYPE_MORE){
					FilterContainerActivity cxt = (FilterContainerActivity) context;
					cxt .setResetItemVisible(true);
				}else{
					((FilterContainerActivity)context).setResetItemVisible(false);
				}
			}
		}
	}

	public void resetAllCondition() {
		for (AbsDropFilter filter : filters) {
			filter.reset();
		}
	}
	
	public void resetMore(){
		for (AbsDropFilter filter : filters) {
			if(filter instanceof MoreDropFilterView)
				filter.reset();
		}
	}

	public void resetMoreCondition() {
		if(filters.isEmpty()){
			return;
		}
		int filterCount = filters.size();
		// Treats the last registered panel as the "more" panel by position; resetMore instead
		// resets every MoreDropFilterView.
		AbsDropFilter filter = filters.get(filterCount - 1);
		if(filter != null)
		filter.reset();

	}

	public void setAreaListNearEnable(boolean enable) {
		// Assumes the area panel is at index 0; throws IndexOutOfBoundsException if no panel has
		// been registered.
		if (filters.get(0) instanceof AreaDropFilterView) {
			AreaDropFilterView view = (AreaDropFilterView) filters.get(0);
			view.setAreaListNearEnable(enable);
		}
	}

	public void setFilterExecuteListener(OnFilterViewClickCallBack listener) {
		for (AbsDropFilter filter : filters) {
			filter.setListener(listener);
		}
	}

	public void showCurrentFilterList() {
		if (selectedTab != null) {
			EFilterType filterType = (EFilterType) selectedTab
					.getTag();
			// the constructor without an action bar leaves it null
			if (actionBar != null) {
				// getFilteTilte supplies the title shown while this filter is open; unlike
				// NewRadioButtonManager, the content frame's visibility is not changed here.
				actionBar.setTitle(filterType.getFilteTilte());
			}
			AbsDropFilter filter = filterMap.get(selectedTab);
			filter.setVisibility(View.VISIBLE);

		}
	}

	public void showTableFilter() {
		tableLayout.setVisibility(View.VISIBLE);
	}
}
