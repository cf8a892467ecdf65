/*
 * Binds radio_group from the source to DetailRadioButtonView's radioGroup field on inject,
 * throwing if the id is absent, and nulls it on reset.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailRadioButtonView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.DetailRadioButtonView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
    target.radioGroup = (RadioGroup) view;

  }

  public static void reset(com.dalmevio.chow.views.DetailRadioButtonView target) {
    target.radioGroup = null;
  }
}
