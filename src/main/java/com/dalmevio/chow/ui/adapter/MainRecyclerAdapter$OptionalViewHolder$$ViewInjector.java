/*
 * Assigns and clears the container into which onBindViewHolder places one button per shortcut
 * item; ButterKnife.inject in the holder's constructor reaches inject here.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MainRecyclerAdapter$OptionalViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRecyclerAdapter.OptionalViewHolder target, Object source) {
    target.mOptionalContainer = (LinearLayout) finder.findRequiredView(source, R.id.optional_container, "field 'mOptionalContainer'");
  }

  public static void reset(MainRecyclerAdapter.OptionalViewHolder target) {
    target.mOptionalContainer = null;
  }
}
