/*
 * Binds the five views of a DetailExpandableTextView from an inflated layout by resource id and
 * casts each to its field type. A missing id makes findRequiredView fail, and the quoted field
 * description is used in the error it reports.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.ExpandableTextView;

public class DetailExpandableTextView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.DetailExpandableTextView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_house_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_expand, "field 'tvExpand'");
    target.tvExpand = (TextView) view;
    view = finder.findRequiredView(source, R.id.eptv_update, "field 'eptvUpdate'");
    target.eptvUpdate = (ExpandableTextView) view;
    view = finder.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.viewDivider = view;
  }

  /**
   * Sets each bound field back to null so the target drops its references to the inflated views.
   */
  public static void reset(com.dalmevio.chow.views.DetailExpandableTextView target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.tvExpand = null;
    target.eptvUpdate = null;
    target.viewDivider = null;
  }
}
