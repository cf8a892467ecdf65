/*
 * Shows history records as tabs over a view pager, with one page per record in the "list"
 * argument. onCreate reads the list. onCreateView builds the adapter, pager and both indicators
 * once and keeps the view, detaching it from its old parent on later calls. Activity results that
 * reach this fragment with data are passed to each non-null child fragment.
 */
package com.dalmevio.chow.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.RecentlyTypeContentEntity;
import com.dalmevio.chow.ui.adapter.MyHistoryContainListAdapter;
import com.dalmevio.chow.ui.control.PageControl;
import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;
import java.util.List;

public class MyHistoryContentFragment extends BaseAsynFragment<PageControl> {

	TabPageIndicator tabIndicator;
	UnderlinePageIndicator underlineIndicator;
	ViewPager contentPager;
	private View cachedView;
	private MyHistoryContainListAdapter historyAdapter;
	private ArrayList<RecentlyTypeContentEntity> historyEntries;

	/**
	 * 从历史记录实体类中获得页签的名字用于显示
	 * 
	 * @param historys
	 *            历史记录列表
	 * @param context
	 *            当前上下文
	 * @return 页签名字，列表为空时返回null
	 */
	public String[] getTitleList(ArrayList<RecentlyTypeContentEntity> historys, Context context) {
		// Returns null, not an empty array, for a null or empty list. Two records, for example,
		// give a two-element array of their titles in list order.
		String[] titles = null;
		if (historys != null && !historys.isEmpty()) {
			titles = new String[historys.size()];
			for (int i = 0; i < historys.size(); i++) {
				titles[i] = historys.get(i).getTitle(context);
			}
		}

		return titles;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 将结果转发给子fragment
		if (data != null) {
			// The support library's fragment list can hold null slots for removed fragments, hence
			// the per-item null check.
			List<Fragment> allChilds = getChildFragmentManager().getFragments();
			if (allChilds != null && !allChilds.isEmpty()) {
				for (Fragment f : allChilds) {
					if (f != null) {
						f.onActivityResult(requestCode, resultCode, data);
					}
				}

			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Throws if the fragment has no arguments. A missing key leaves the list null, and
		// getTitleList then returns null.
		historyEntries = (ArrayList<RecentlyTypeContentEntity>) getArguments().getSerializable("list");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// 已创建过的view直接复用
		if (cachedView == null) {
			cachedView = inflater.inflate(R.layout.activity_layout_history, null);
			ButterKnife.inject(this, cachedView);
			historyAdapter = new MyHistoryContainListAdapter(getChildFragmentManager(), getTitleList(historyEntries,
					getActivity()), historyEntries);
			contentPager.setAdapter(historyAdapter);

			tabIndicator.setViewPager(contentPager);

			underlineIndicator.setViewPager(contentPager);
			underlineIndicator.setFades(false);
			underlineIndicator.setSelectedColor(getActivity().getResources().getColor(com.dalmevio.chow.msezhonghuan.R.color.main_color));

		} else {
			// A reused view may still be attached to the previous container. Returning it without
			// detaching would make adding it again throw.
			ViewGroup parent = (ViewGroup) cachedView.getParent();
			if (parent != null) {
				parent.removeView(cachedView);
			}
		}

		// Runs on both paths because onDestroyView's reset nulled the fields; on first creation it
		// repeats the earlier injection.
		ButterKnife.inject(this, cachedView);
		return cachedView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

}
