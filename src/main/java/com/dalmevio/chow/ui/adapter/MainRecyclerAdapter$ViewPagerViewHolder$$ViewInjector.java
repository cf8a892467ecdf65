/*
 * Assigns and clears the container into which onBindViewHolder moves the adapter's one shared
 * pager view; ButterKnife.inject in the holder's constructor reaches inject here.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MainRecyclerAdapter$ViewPagerViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRecyclerAdapter.ViewPagerViewHolder target, Object source) {
    target.mViewPagerContainer = (LinearLayout) finder.findRequiredView(source, R.id.viewpager_container, "field 'mViewPagerContainer'");
  }

  public static void reset(MainRecyclerAdapter.ViewPagerViewHolder target) {
    target.mViewPagerContainer = null;
  }
}
