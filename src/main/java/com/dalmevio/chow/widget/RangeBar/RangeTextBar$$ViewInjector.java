/*
 * Looks up the three child views of a RangeTextBar by id and assigns them to its package-visible
 * fields, and reset sets those fields back to null.
 */
package com.dalmevio.chow.widget.RangeBar;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class RangeTextBar$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout missing any of the three ids fails here instead
   * of leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.widget.RangeBar.RangeTextBar target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.rangeBar, "field 'rangeBar'");
    target.rangeBar = (RangeBar) view;
  }

  public static void reset(com.dalmevio.chow.widget.RangeBar.RangeTextBar target) {
    target.tvLeft = null;
    target.tvRight = null;
    target.rangeBar = null;
  }
}
