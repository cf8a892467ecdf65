/*
 * Binds the status label of the failed-load footer and clears it on reset; all three status
 * footers find their label under the same status id and differ only by holder class.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MainRecyclerAdapter$FootFailedViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRecyclerAdapter.FootFailedViewHolder target, Object source) {
    target.statusText = (TextView) finder.findRequiredView(source, R.id.status, "field 'mStatus'");
  }

  public static void reset(MainRecyclerAdapter.FootFailedViewHolder target) {
    target.statusText = null;
  }
}
