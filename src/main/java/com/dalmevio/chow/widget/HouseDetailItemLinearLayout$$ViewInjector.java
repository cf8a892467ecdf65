/*
 * ButterKnife view binding for HouseDetailItemLinearLayout: inject finds the title and content
 * text views and the divider line by id in source and assigns them to the target, and reset sets
 * all three fields back to null.
 */
package com.dalmevio.chow.widget;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class HouseDetailItemLinearLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.widget.HouseDetailItemLinearLayout target, Object source) {
    target.titleTextView = (TextView) finder.findRequiredView(source, R.id.tv_house_title, "field 'tvTitle'");
    target.contentTextView = (TextView) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.lineView = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  public static void reset(com.dalmevio.chow.widget.HouseDetailItemLinearLayout target) {
    target.titleTextView = null;
    target.contentTextView = null;
    target.lineView = null;
  }
}
