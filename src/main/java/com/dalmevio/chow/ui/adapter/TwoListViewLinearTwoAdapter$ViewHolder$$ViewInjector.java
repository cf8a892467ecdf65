/*
 * Binds the single TextView of a TwoListViewLinearTwoAdapter row holder by resource id, failing if
 * the row lacks it, and nulls it in reset.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class TwoListViewLinearTwoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TwoListViewLinearTwoAdapter.ViewHolder target, Object source) {
    target.itemText = (TextView) finder.findRequiredView(source, R.id.tv_item, "field 'mTvItem'");
  }

  public static void reset(TwoListViewLinearTwoAdapter.ViewHolder target) {
    target.itemText = null;
  }
}
