/*
 * Binds MultiHouseView.mLlContainer to the required view with id ll_container inside source,
 * failing if it is absent. reset clears that reference.
 */
package com.dalmevio.chow.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MultiHouseView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.widget.MultiHouseView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = (android.widget.LinearLayout) view;
  }

  public static void reset(com.dalmevio.chow.widget.MultiHouseView target) {
    target.mLlContainer = null;
  }
}
