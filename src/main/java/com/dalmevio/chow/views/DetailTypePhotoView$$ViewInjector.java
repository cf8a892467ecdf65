/*
 * Binds the photo pager and the container around it to the target's fields, and clears both fields
 * on reset.
 */
package com.dalmevio.chow.views;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailTypePhotoView$$ViewInjector {
  /**
   * Both lookups are required, so the layout must contain both the pager and the container.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.DetailTypePhotoView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.photoPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.containerLayout = (LinearLayout) view;
  }

  public static void reset(com.dalmevio.chow.views.DetailTypePhotoView target) {
    target.photoPager = null;
    target.containerLayout = null;
  }
}
