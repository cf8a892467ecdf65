/*
 * Binds AreaMultiSelectView's seven view fields from an inflated layout: the chip grid, its
 * horizontal scroller, the two-level district list, the loading image and its layout, the content
 * layout and the submit text. A click on the submit text calls onClickSubmit. reset nulls the same
 * seven fields.
 */
package com.dalmevio.chow.widget;

import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class AreaMultiSelectView$$ViewInjector {
  /**
   * Each findRequiredView throws when its id is missing from source, so the layout must contain
   * all seven ids; the grid's item click listener is set by AreaMultiSelectView itself, not here.
   */
  public static void inject(ButterKnife.Finder finder, final AreaMultiSelectView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gird_view, "field 'mGirdView'");
    target.girdView = (GridView) view;
    view = finder.findRequiredView(source, R.id.hsv_layout, "field 'mHsvLayout'");
    target.selectedScrollView = (HorizontalScrollView) view;
    view = finder.findRequiredView(source, R.id.lv_two_level_list, "field 'mLvTwoLevelList'");
    target.twoLevelListView = (TwoListViewLinearView) view;
    view = finder.findRequiredView(source, R.id.loading_img, "field 'mLoadingImg'");
    target.loadingImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.loading_rl, "field 'mLoadingRl'");
    target.loadingLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_content, "field 'mRlContent'");
    target.contentLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClickSubmit'");
    target.submitTextView = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onClickSubmit();
        }
      });
  }

  /**
   * Listeners stay on the views; only the references are cleared.
   */
  public static void reset(AreaMultiSelectView target) {
    target.girdView = null;
    target.selectedScrollView = null;
    target.twoLevelListView = null;
    target.loadingImage = null;
    target.loadingLayout = null;
    target.contentLayout = null;
    target.submitTextView = null;
  }
}
