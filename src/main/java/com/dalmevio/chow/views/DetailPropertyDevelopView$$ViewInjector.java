/*
 * Binds the three text views of DetailPropertyDevelopView (property fee, water and electricity,
 * heating) by resource id on inject, and nulls them on reset. A layout missing any of these ids
 * makes findRequiredView throw.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailPropertyDevelopView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.DetailPropertyDevelopView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_property, "field 'tvProperty'");
    target.propertyText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_water, "field 'tvWater'");
    target.waterText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_warm, "field 'tvWarm'");
    target.warmText = (TextView) view;

  }

  public static void reset(com.dalmevio.chow.views.DetailPropertyDevelopView target) {
    target.propertyText = null;
    target.waterText = null;
    target.warmText = null;
  }
}
