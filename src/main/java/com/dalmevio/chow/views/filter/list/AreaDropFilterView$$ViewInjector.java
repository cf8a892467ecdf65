/*
 * Looks up an AreaDropFilterView's two-level list, loading image and loading layout by id in the
 * source and assigns them to its fields; reset nulls all three. Each lookup is required, so a
 * missing id fails at bind time rather than later when the field is used.
 */
package com.dalmevio.chow.views.filter.list;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.TwoLevelLinear;

public class AreaDropFilterView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.filter.list.AreaDropFilterView target, Object source) {
    target.levelList = (TwoLevelLinear) finder.findRequiredView(source, R.id.lv_two_level_list, "field 'mLvTwoLevelList'");
    target.loadingImg = (ImageView) finder.findRequiredView(source, R.id.loading_img, "field 'mLoadingImg'");
    target.loadingLayout = (RelativeLayout) finder.findRequiredView(source, R.id.loading_rl, "field 'mLoadingRl'");
  }

  public static void reset(com.dalmevio.chow.views.filter.list.AreaDropFilterView target) {
    target.levelList = null;
    target.loadingImg = null;
    target.loadingLayout = null;
  }
}
