/*
 * Binds the single TextView of a TwoListViewLinearOneAdapter row holder by resource id, failing if
 * the row lacks it, and nulls it in reset.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class TwoListViewLinearOneAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TwoListViewLinearOneAdapter.ViewHolder target, Object source) {
    target.itemText = (TextView) finder.findRequiredView(source, R.id.tv_item, "field 'mTvItem'");
  }

  public static void reset(TwoListViewLinearOneAdapter.ViewHolder target) {
    target.itemText = null;
  }
}
