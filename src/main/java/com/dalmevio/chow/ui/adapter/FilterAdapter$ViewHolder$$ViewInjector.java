/*
 * Binds FilterAdapter.ViewHolder.titleView to the R.id.tv_item view of an inflated row, and clears
 * it in reset.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class FilterAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FilterAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item, "field 'mTvItem'");
    target.titleView = (TextView) view;
  }

  public static void reset(FilterAdapter.ViewHolder target) {
    target.titleView = null;
  }
}
