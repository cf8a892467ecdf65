/*
 * Serves a fixed list of fragments as ViewPager pages, where page i is fragments.get(i).
 */
package com.dalmevio.chow.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Fragment列表的ViewPager适配器
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<Fragment> fragments;


	public MyFragmentPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public MyFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int index) {
		return fragments.get(index);
	}

	/**
	 * Keeps the default answer, which treats every page as unchanged, so notifyDataSetChanged does
	 * not replace pages already created.
	 */
	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}
}
