/*
 * Binds five child views of DetailPhotoView by resource id: the pager, the no-data text, the
 * frame, the circle indicator and the index text. findRequiredView throws when an id is missing,
 * so a layout lacking any of them fails at inject.
 */
package com.dalmevio.chow.views;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.viewpagerindicator.CirclePageIndicator;

public class DetailPhotoView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.DetailPhotoView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.images_pager, "field 'mImagesPager'");
    target.photoPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.nodate, "field 'mNodate'");
    target.noDataText = (TextView) view;
    view = finder.findRequiredView(source, R.id.fl_photo_array, "field 'mFlPhotoArray'");
    target.photoFrame = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.images_indicator, "field 'mImagesIndicator'");
    target.indicator = (CirclePageIndicator) view;
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tvIndex'");
    target.indexText = (TextView) view;

  }

  /**
   * Clears the same five fields that inject sets, so the target drops its references to the
   * inflated views.
   */
  public static void reset(com.dalmevio.chow.views.DetailPhotoView target) {
    target.photoPager = null;
    target.noDataText = null;
    target.photoFrame = null;
    target.indicator = null;
    target.indexText = null;
  }
}
