/*
 * Binds the single label of a ConfigPriceAdapter row holder by resource id, and reset sets that
 * field back to null.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class ConfigPriceAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ConfigPriceAdapter.ViewHolder target, Object source) {
    target.tvConfigText = (TextView) finder.findRequiredView(source, R.id.tv_config_text, "field 'tvConfigText'");
  }

  public static void reset(ConfigPriceAdapter.ViewHolder target) {
    target.tvConfigText = null;
  }
}
