/*
 * Binds fourteen views of PriceListActivity's layout to its fields by id: the title bar, agent
 * photo, name and phone, the action icons, the menu, the bottom bar and the list. reset nulls the
 * same fields. No click listeners are attached here.
 */
package com.dalmevio.chow.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class PriceListActivity$$ViewInjector {
  /**
   * Lookups run in the order shown. The first id missing from the layout stops injection with an
   * error naming that field, and the fields after it stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.PriceListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.backLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.titleText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.rightText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.topLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_agent_photo, "field 'ivAgentPhoto'");
    // The cast is to the app's CircleImageView, so the layout must declare that widget for this
    // id.
    target.agentPhoto = (com.dalmevio.chow.widget.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'");
    target.photoLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.agentNameText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_agent_tel, "field 'tvAgentTel'");
    target.agentTelText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
    target.zanIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
    target.chatIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
    target.callIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
    target.menuLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.bottomLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_mylist, "field 'lvMylist'");
    target.mylistView = (android.widget.ListView) view;
  }

  /**
   * Clears exactly the fourteen fields that inject filled.
   */
  public static void reset(com.dalmevio.chow.ui.PriceListActivity target) {
    target.backLayout = null;
    target.titleText = null;
    target.rightText = null;
    target.topLayout = null;
    target.agentPhoto = null;
    target.photoLayout = null;
    target.agentNameText = null;
    target.agentTelText = null;
    target.zanIcon = null;
    target.chatIcon = null;
    target.callIcon = null;
    target.menuLayout = null;
    target.bottomLayout = null;
    target.mylistView = null;
  }
}
