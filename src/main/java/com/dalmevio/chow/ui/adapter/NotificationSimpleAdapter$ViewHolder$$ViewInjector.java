/*
 * Binds the five views of a notification row into a NotificationSimpleAdapter.ViewHolder by ID,
 * casting each one to its field's widget type. reset sets the same fields back to null.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.CircleImageView;

public class NotificationSimpleAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NotificationSimpleAdapter.ViewHolder target, Object source) {
    View view;
    // findRequiredView fails when the ID is absent and names the field from its third argument. A
    // layout missing any of these views therefore stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.type_icon, "field 'typeIcon'");
    target.typeIcon = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_notify, "field 'tvNotify'");
    target.tvNotify = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.contentView = (LinearLayout) view;
  }

  public static void reset(NotificationSimpleAdapter.ViewHolder target) {
    target.typeIcon = null;
    target.tvNotify = null;
    target.llContainer = null;
    target.tvTime = null;
    target.contentView = null;
  }
}
