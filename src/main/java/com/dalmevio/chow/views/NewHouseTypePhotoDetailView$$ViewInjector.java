/*
 * Finds the view pager and the linear layout by id in an inflated source and stores them in a
 * NewHouseTypePhotoDetailView's fields; reset sets both fields back to null.
 */
package com.dalmevio.chow.views;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class NewHouseTypePhotoDetailView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.NewHouseTypePhotoDetailView target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so bindContent can use both fields without
    // null checks.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.container = (LinearLayout) view;
  }

  public static void reset(com.dalmevio.chow.views.NewHouseTypePhotoDetailView target) {
    target.viewPager = null;
    target.container = null;
  }
}
