/*
 * Moves filter tabs into a tab bar and their drop-down panels into a content frame, then opens and
 * closes one panel at a time with an animation. fillFilterViewV3 must run first: it stores the
 * tab-to-panel map, reparents each pair, hides every panel and appends it to filters in the map's
 * iteration order. The index-based methods depend on that order. A tab click records selectedTab,
 * shows its panel, then after layout slides the bars apart and fades in the content; hideFilter
 * clears selectedTab and plays the reverse.
 */
package com.dalmevio.chow.module;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dalmevio.chow.R;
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

public class NewRadioButtonManager implements View.OnClickListener {

	private Context context;
	private Map<TabFilterView, AbsDropFilter> filterMap;
	/**
	 * Positions follow the key order of the map passed to fillFilterViewV3, so index 0 is a
	 * HashMap's arbitrary first key unless an ordered map is supplied.
	 */
	private List<AbsDropFilter> filters = new ArrayList<AbsDropFilter>();
	private LinearLayout tableLayout;
	private FrameLayout contentLayout;
	private FrameLayout bottomLayout;
	/**
	 * Both heights are measured on each tab click and reused by hideAnimation; they stay 0 until
	 * the first click.
	 */
	private int tableHeight;
	private int bottomHeight;
	private TabFilterView selectedTab;

	public NewRadioButtonManager(LinearLayout tableLayout,
			FrameLayout contentLayout, FrameLayout bottomLayout, Context context) {
		this.tableLayout = tableLayout;
		this.contentLayout = contentLayout;
		this.bottomLayout = bottomLayout;
		this.context = context;
	}

	/**
	 * 出现变换
	 */
	private void showAnimation() {
		// Over 1000 ms the tab bar rises by its own height, e.g. from 0 to -120 for a 120 px bar.
		// Meanwhile the bottom bar drops by its height and the content fades from 0 to 1.
		ObjectAnimator oa0 = ObjectAnimator.ofFloat(tableLayout,
				"translationY", 0, -tableHeight);
		ObjectAnimator oaFilter = ObjectAnimator.ofFloat(bottomLayout,
				"translationY", 0, bottomHeight);
		ObjectAnimator oaContent = ObjectAnimator.ofFloat(contentLayout,
				"alpha", 0, 1f);
		AnimatorSet set = new AnimatorSet();
		set.setDuration(1000);
		set.playTogether(oa0, oaFilter, oaContent);
		set.start();
	}

	private void removeFromParent(View view) {
		// A view that already has a parent cannot be added to another one, so it is detached
		// first; the parent is assumed to be a ViewGroup.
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

	/**
	 * 隐藏变换
	 */
	private void hideAnimation() {
		ObjectAnimator oa0 = ObjectAnimator.ofFloat(tableLayout,
				"translationY", -tableHeight, 0);
		ObjectAnimator oaFilter = ObjectAnimator.ofFloat(bottomLayout,"translationY", bottomHeight, 0);
		ObjectAnimator oaContent = ObjectAnimator.ofFloat(contentLayout, "alpha", 1f, 0);
		AnimatorSet set = new AnimatorSet();
		set.setDuration(1000);
		set.playTogether(oa0, oaFilter, oaContent);
		set.start();
	}

	public <P extends IFilterEntitySelections> void fillDistrictData(
			List<P> folders, boolean isShowNear) {
		// Only the first entry's type is checked, and it must be a district list feeding an area
		// panel at index 0; an empty folders list throws IndexOutOfBoundsException.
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
		// List i fills panel i; an empty list leaves that panel's old data, and more lists than
		// panels throws IndexOutOfBoundsException.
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
		// filters is never cleared, so a second call appends every panel again.
		for (TabFilterView tab : keys) {
			AbsDropFilter filter = this.filterMap.get(tab);
			removeFromParent(filter);
			removeFromParent(tab);
			bindClick(tab);
			addTab(tableLayout, tab);
			addFilter(contentLayout, filter);
			filter.setVisibility(View.INVISIBLE);
			filters.add(filter);
		}
	}

	/**
	 * Makes the filter INVISIBLE and hides the whole content layout, and then reverses the show
	 * animation.
	 */
	public void hideFilter() {
		// Does nothing when no panel is open, so repeated calls play the hide animation only once.
		if (selectedTab != null) {
			selectedTab.setChecked(false);
			AbsDropFilter tmp = filterMap.get(selectedTab);
			tmp.setVisibility(View.INVISIBLE);
			selectedTab = null;
			tableLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
			hideAnimation();
		}
	}

	public void hideTableFilter() {
		tableLayout.setVisibility(View.GONE);
	}

	public void initFilterListViewStatus() {
		for (AbsDropFilter filter : filters) {
			filter.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		// The tab's tag must be an EFilterType; a null tag reaches getPullListType below when the
		// context is a FilterContainerActivity.
		if (v instanceof TabFilterView) {
			TabFilterView filterButton = (TabFilterView) v;
			EFilterType filterType = (EFilterType) filterButton.getTag();
			selectedTab = (TabFilterView) v;
			showCurrentFilterList();
			// Posting waits until the tab bar has been laid out, so getHeight returns measured
			// sizes rather than 0.
			tableLayout.post(new Runnable() {
				@Override
				public void run() {
					tableHeight = tableLayout.getHeight();
					bottomHeight = bottomLayout.getHeight();
					showAnimation();
					contentLayout.setBackgroundResource(R.drawable.icon_new_background);
				}
			});


			if (context instanceof FilterContainerActivity) {
				// Only the "more" list gets the reset item in the container activity; every other
				// type hides it.
				if (filterType.getPullListType() == EPullListType.TYPE_MORE) {
					FilterContainerActivity cxt = (FilterContainerActivity) context;
					cxt.setResetItemVisible(true);
				} else {
					((FilterContainerActivity) context)
							.setResetItemVisible(false);
				}
			}
		}
	}
	public void resetAllCondition() {
		for (AbsDropFilter filter : filters) {
			filter.reset();
		}
	}

	public void resetMore() {
		for (AbsDropFilter filter : filters) {
			if (filter instanceof MoreDropFilterView)
				filter.reset();
		}
	}

	/**
	 * Resets the last registered panel by position, whereas resetMore picks panels by type.
	 */
	public void resetMoreCondition() {
		if (filters.isEmpty()) {
			return;
		}
		int filterCount = filters.size();
		AbsDropFilter filter = filters.get(filterCount - 1);
		if (filter != null)
			filter.reset();

	}

	/**
	 * Only panels already added by fillFilterViewV3 receive the listener.
	 */
	public void setFilterExecuteListener(OnFilterViewClickCallBack listener) {
		for (AbsDropFilter filter : filters) {
			filter.setListener(listener);
		}
	}

	public void showCurrentFilterList() {
		if (selectedTab != null) {
			EFilterType filterType = (EFilterType) selectedTab.getTag();
			AbsDropFilter filter = filterMap.get(selectedTab);
			filter.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.VISIBLE);

		}
	}

	public void showTableFilter() {
		tableLayout.setVisibility(View.VISIBLE);
	}
}
