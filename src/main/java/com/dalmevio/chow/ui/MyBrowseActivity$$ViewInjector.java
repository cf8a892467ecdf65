/*
 * Looks up the title bar, the two tab labels, the bottom indicator line and the pager by id and
 * stores them in MyBrowseActivity's fields; no click listeners are set here, and reset nulls the
 * fields.
 */
package com.dalmevio.chow.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MyBrowseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyBrowseActivity target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = (LinearLayout) view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_tab0, "field 'tvTab0'");
    target.tvTab0 = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1'");
    target.tvTab1 = (TextView) view;
    view = (View) finder.findRequiredView(source, R.id.iv_bottom_line, "field 'ivBottomLine'");
    target.ivBottomLine = (ImageView) view;
    // The pager's id is vPager, while the field it fills is viewPager.
    view = (View) finder.findRequiredView(source, R.id.vPager, "field 'vPager'");
    target.viewPager = (ViewPager) view;
  }

  /**
   * Clears each reference that inject set, so the activity no longer holds its views.
   */
  public static void reset(MyBrowseActivity target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvTab0 = null;
    target.tvTab1 = null;
    target.ivBottomLine = null;
    target.viewPager = null;
  }
}
