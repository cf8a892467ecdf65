/*
 * Binds MyFavoriteActivity's title bar, the three tab labels, the sliding underline image and the
 * ViewPager; reset nulls the same eight fields. The activity uses the tab, underline and pager
 * fields together to switch tabs.
 */
package com.dalmevio.chow.ui;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MyFavoriteActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.MyFavoriteActivity target, Object source) {
    target.llBack = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvRight = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvTab0 = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tab0, "field 'tvTab0'");
    target.tvTab1 = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'");
    target.tvTab2 = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2'");
    target.ivBottomLine = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_bottom_line, "field 'ivBottomLine'");
    // The ViewPager comes from the support library, so the layout must declare that class for the
    // cast to succeed.
    target.vPager = (android.support.v4.view.ViewPager) finder.findRequiredView(source, R.id.vPager, "field 'vPager'");
  }

  public static void reset(com.dalmevio.chow.ui.MyFavoriteActivity target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvTab0 = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.ivBottomLine = null;
    target.vPager = null;
  }
}
