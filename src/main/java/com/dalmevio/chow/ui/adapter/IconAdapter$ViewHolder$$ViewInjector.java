/*
 * Binds IconAdapter.ViewHolder's city_icon image view and city_name text view from a source view
 * through findRequiredView, which fails when either id is absent; reset sets both fields back to
 * null.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class IconAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final IconAdapter.ViewHolder target, Object source) {
    target.mCityIcon = (ImageView) finder.findRequiredView(source, R.id.city_icon, "field 'mCityIcon'");
    target.mCityName = (TextView) finder.findRequiredView(source, R.id.city_name, "field 'mCityName'");
  }

  public static void reset(IconAdapter.ViewHolder target) {
    target.mCityIcon = null;
    target.mCityName = null;
  }
}
