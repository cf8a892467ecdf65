/*
 * Binds the view fields of VisitListActivity to views found in a layout source, and clears them
 * again. inject looks up each id through the ButterKnife finder and casts the view into the
 * matching field of the target. reset sets the same fourteen fields back to null. Keep the two
 * methods in step: a field added to inject should also be cleared in reset.
 */
package com.dalmevio.chow.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class VisitListActivity$$ViewInjector {
  /**
   * findRequiredView throws if the source has no view with the id, and uses the quoted field
   * description in its message. Each cast throws ClassCastException if the layout uses a different
   * widget type for that id.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.VisitListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_agent_photo, "field 'ivAgentPhoto'");
    // The layout element for this id must be the app's CircleImageView, not a plain ImageView, or
    // this cast fails.
    target.ivAgentPhoto = (com.dalmevio.chow.widget.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'");
    target.llPhoto = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_agent_tel, "field 'tvAgentTel'");
    target.tvAgentTel = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
    target.ivZan = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
    target.ivChat = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
    target.ivCall = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
    target.llMenu = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_mylist, "field 'lvMylist'");
    target.lvMylist = (android.widget.ListView) view;
  }

  /**
   * Drops every reference that inject set, so the target no longer holds the views once they are
   * released.
   */
  public static void reset(com.dalmevio.chow.ui.VisitListActivity target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llTop = null;
    target.ivAgentPhoto = null;
    target.llPhoto = null;
    target.tvAgentName = null;
    target.tvAgentTel = null;
    target.ivZan = null;
    target.ivChat = null;
    target.ivCall = null;
    target.llMenu = null;
    target.llBottom = null;
    target.lvMylist = null;
  }
}
