/*
 * Binds the ad container of OpeningAdvertActivity's layout to its adContainer field, failing if
 * that id is absent. reset sets the field back to null.
 */
package com.dalmevio.chow.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class OpeningAdvertActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.OpeningAdvertActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_container, "field 'mRlContainer'");
    target.adContainer = (android.widget.RelativeLayout) view;
  }

  public static void reset(com.dalmevio.chow.ui.OpeningAdvertActivity target) {
    target.adContainer = null;
  }
}
