/*
 * Binds the label title and label grid of a DetailLabelView by resource id. findRequiredView fails
 * with the quoted field description when either id is absent.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailLabelView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.DetailLabelView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_label, "field 'mTvLabel'");
    target.mTvLabel = (TextView) view;
    view = finder.findRequiredView(source, R.id.gv_label, "field 'mGvLabel'");
    target.mGvLabel = (GridView) view;
  }

  /**
   * Nulls both bound views so the target releases the inflated layout.
   */
  public static void reset(com.dalmevio.chow.views.DetailLabelView target) {
    target.mTvLabel = null;
    target.mGvLabel = null;
  }
}
