/*
 * Binds Splash3's views: inject finds the required views iv_bg and btn_splash_use in the source
 * and stores them in backgroundImage and useButton in that order. reset sets both fields back to
 * null.
 */
package com.dalmevio.chow.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class Splash3$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.fragment.Splash3 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.backgroundImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.btn_splash_use, "field 'mBtnSplashUse'");
    target.useButton = (TextView) view;
  }

  public static void reset(com.dalmevio.chow.ui.fragment.Splash3 target) {
    target.backgroundImage = null;
    target.useButton = null;
  }
}
