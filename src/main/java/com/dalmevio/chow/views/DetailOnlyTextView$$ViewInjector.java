/*
 * Binds the single header text view of the text-only block to DetailOnlyTextView and clears it on
 * reset; a layout without the id fails on lookup.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailOnlyTextView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailOnlyTextView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_header_name, "field 'tvHeaderName'");
    target.headerText = (TextView) view;
  }

  public static void reset(DetailOnlyTextView target) {
    target.headerText = null;
  }
}
