/*
 * Binds the city row holder's name text and location icon by resource id through ButterKnife's
 * finder, failing with the quoted field name if either id is missing. reset nulls both fields.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class CityAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CityAdapter.ViewHolder target, Object source) {
    target.cityName = (TextView) finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.locationIcon = (ImageView) finder.findRequiredView(source, R.id.iv_current_location, "field 'mIvCurrentLocation'");
  }

  public static void reset(CityAdapter.ViewHolder target) {
    target.cityName = null;
    target.locationIcon = null;
  }
}
