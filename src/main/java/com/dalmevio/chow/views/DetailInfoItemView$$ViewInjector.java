/*
 * Binds the info container, bottom info text and divider line of a DetailInfoItemView by resource
 * id. findRequiredView fails with the quoted field description when any id is missing from the
 * layout.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailInfoItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.DetailInfoItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_bottom_info, "field 'tvBottomInfo'");
    target.tvBottomInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
    target.mViewLine = view;
  }

  /**
   * Nulls the three fields so the target drops the inflated views.
   */
  public static void reset(com.dalmevio.chow.views.DetailInfoItemView target) {
    target.llContainer = null;
    target.tvBottomInfo = null;
    target.mViewLine = null;
  }
}
