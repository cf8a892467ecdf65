/*
 * Binds the eight views of a TransferAdapter child-row holder by resource id and nulls them all in
 * reset. These are the connector TextViews above and below the logo, the logo ImageView, the
 * event, time and user TextViews, and two LinearLayouts. Every lookup uses findRequiredView, so a
 * row layout that lacks any of these ids fails during inject, and the quoted field name appears in
 * the error.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class TransferAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TransferAdapter.ViewHolder target, Object source) {
    target.lineUpView = (TextView) finder.findRequiredView(source, R.id.tv_line_up, "field 'tvLineUp'");
    target.logoView = (ImageView) finder.findRequiredView(source, R.id.iv_logo, "field 'ivLogo'");
    target.lineDownView = (TextView) finder.findRequiredView(source, R.id.tv_line_down, "field 'tvLineDown'");
    target.lineLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_layout_line, "field 'llLayoutLine'");
    target.eventView = (TextView) finder.findRequiredView(source, R.id.tv_event, "field 'tvEvent'");
    target.timeView = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.userView = (TextView) finder.findRequiredView(source, R.id.tv_user, "field 'tvUser'");
    target.textLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_layout_text, "field 'llLayoutText'");
  }

  public static void reset(TransferAdapter.ViewHolder target) {
    target.lineUpView = null;
    target.logoView = null;
    target.lineDownView = null;
    target.lineLayout = null;
    target.eventView = null;
    target.timeView = null;
    target.userView = null;
    target.textLayout = null;
  }
}
