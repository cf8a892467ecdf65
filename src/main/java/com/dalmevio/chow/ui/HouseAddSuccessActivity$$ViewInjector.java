/*
 * Binds the success screen's single panel field to R.id.ll_panel in inject and sets it back to
 * null in reset, following the same ButterKnife injector pattern.
 */
package com.dalmevio.chow.ui;

import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class HouseAddSuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.HouseAddSuccessActivity target, Object source) {
    target.panelLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_panel, "field 'mLlPanel'");
  }

  public static void reset(com.dalmevio.chow.ui.HouseAddSuccessActivity target) {
    target.panelLayout = null;
  }
}
