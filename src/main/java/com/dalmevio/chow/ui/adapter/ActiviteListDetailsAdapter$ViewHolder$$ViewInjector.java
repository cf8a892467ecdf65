/*
 * Binds the single advert ImageView of ActiviteListDetailsAdapter.ViewHolder from a row view, and
 * clears it again in reset.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class ActiviteListDetailsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ActiviteListDetailsAdapter.ViewHolder target, Object source) {
    // findRequiredView looks up R.id.iv_advert in source; the quoted text names the field in the
    // failure raised when that id is missing.
    target.advertImage = (ImageView) finder.findRequiredView(source, R.id.iv_advert, "field 'mIvAdvert'");
  }

  public static void reset(ActiviteListDetailsAdapter.ViewHolder target) {
    target.advertImage = null;
  }
}
