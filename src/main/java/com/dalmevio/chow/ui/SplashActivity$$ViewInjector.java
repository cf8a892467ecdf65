/*
 * Binds SplashActivity's view pager and circle indicator by id and clears both references in
 * reset.
 */
package com.dalmevio.chow.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.viewpagerindicator.CirclePageIndicator;

public class SplashActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when either id is missing from source.
   */
  public static void inject(ButterKnife.Finder finder, final SplashActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_viewpager, "field 'mBackViewpager'");
    target.mBackViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.page_indicator, "field 'mPageIndicator'");
    target.mPageIndicator = (CirclePageIndicator) view;
  }

  public static void reset(SplashActivity target) {
    target.mBackViewpager = null;
    target.mPageIndicator = null;
  }
}
