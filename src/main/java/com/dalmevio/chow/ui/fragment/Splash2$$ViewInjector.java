/*
 * Binds Splash2's background image: inject finds the required view with id iv_bg in the source and
 * stores it in backgroundImage, and reset sets that field back to null.
 */
package com.dalmevio.chow.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class Splash2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.fragment.Splash2 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.backgroundImage = (ImageView) view;
  }

  public static void reset(com.dalmevio.chow.ui.fragment.Splash2 target) {
    target.backgroundImage = null;
  }
}
