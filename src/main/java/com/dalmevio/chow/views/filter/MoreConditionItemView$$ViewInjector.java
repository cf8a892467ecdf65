/*
 * Binds the picker, title and custom-title views found in the source to a MoreConditionItemView's
 * fields, and routes clicks on the custom title to onClickCustom; reset clears those fields.
 * findRequiredView fails at bind time if an id is absent, and the quoted text names the field in
 * that failure.
 */
package com.dalmevio.chow.views.filter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MoreConditionItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.filter.MoreConditionItemView target, Object source) {
    target.pickView = (com.dalmevio.chow.views.filter.HorizontalPickerView) finder.findRequiredView(source, R.id.pick_view, "field 'mPickView'");
    target.titleView = (TextView) finder.findRequiredView(source, R.id.tv_house_title, "field 'mTvTitle'");
    View view = finder.findRequiredView(source, R.id.tv_custom_title, "field 'mTvCustomTitle' and method 'onClickCustom'");
    target.customTitleView = (TextView) view;
    // The listener captures target, so every click calls target.onClickCustom; the clicked view
    // itself is not passed on.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClickCustom();
        }
      });
  }

  public static void reset(com.dalmevio.chow.views.filter.MoreConditionItemView target) {
    target.pickView = null;
    target.titleView = null;
    target.customTitleView = null;
  }
}
