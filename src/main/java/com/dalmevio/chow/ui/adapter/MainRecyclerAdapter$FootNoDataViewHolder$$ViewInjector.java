/*
 * Binds the status label of the no-data footer, found under the status id in its inflated row, and
 * clears it on reset; a missing id stops inject with an error.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MainRecyclerAdapter$FootNoDataViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRecyclerAdapter.FootNoDataViewHolder target, Object source) {
    target.statusText = (TextView) finder.findRequiredView(source, R.id.status, "field 'mStatus'");
  }

  public static void reset(MainRecyclerAdapter.FootNoDataViewHolder target) {
    target.statusText = null;
  }
}
