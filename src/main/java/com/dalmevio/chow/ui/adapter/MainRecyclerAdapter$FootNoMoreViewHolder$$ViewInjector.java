/*
 * Binds the status label of the no-more footer and clears it on reset; onBindViewHolder sets its
 * text, so inject must have run before the first bind.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MainRecyclerAdapter$FootNoMoreViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRecyclerAdapter.FootNoMoreViewHolder target, Object source) {
    target.statusText = (TextView) finder.findRequiredView(source, R.id.status, "field 'mStatus'");
  }

  public static void reset(MainRecyclerAdapter.FootNoMoreViewHolder target) {
    target.statusText = null;
  }
}
