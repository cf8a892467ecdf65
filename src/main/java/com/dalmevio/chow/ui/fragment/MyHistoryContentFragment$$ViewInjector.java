/*
 * Binds the tab indicator, underline indicator and view pager of MyHistoryContentFragment's layout
 * to its fields, and reset nulls them again. A missing id makes findRequiredView throw with the
 * quoted label in its message.
 */
package com.dalmevio.chow.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.viewpagerindicator.TabPageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;

public class MyHistoryContentFragment$$ViewInjector {
  /**
   * The fragment may call this twice on the same view, which simply assigns the same three views
   * again.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.fragment.MyHistoryContentFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_page_indicator, "field 'mTabPageIndicator'");
    target.tabIndicator = (TabPageIndicator) view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.underlineIndicator = (UnderlinePageIndicator) view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.contentPager = (ViewPager) view;
  }

  public static void reset(com.dalmevio.chow.ui.fragment.MyHistoryContentFragment target) {
    target.tabIndicator = null;
    target.underlineIndicator = null;
    target.contentPager = null;
  }
}
