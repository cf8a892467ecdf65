/*
 * Binds the views of MyCompletedHouseDetailActivity's layout to its package-visible fields, and
 * clears them again. inject looks up each id through the ButterKnife finder in the given source
 * and casts the result to the field's declared type. reset sets the same twenty-one fields back to
 * null. Both methods cover the same field set, so a view field added to the activity needs a line
 * in each.
 */
package com.dalmevio.chow.ui;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MyCompletedHouseDetailActivity$$ViewInjector {
  /**
   * Every lookup is required: the finder gets a description naming the field, so a layout that
   * lacks the id is reported against that field. Each cast must match the view class the layout
   * declares, or it throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.MyCompletedHouseDetailActivity target, Object source) {
    target.llBack = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.tvTitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvRight = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.layoutTop = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.layout_top, "field 'layoutTop'");
    target.tvHousetitle = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_housetitle, "field 'tvHousetitle'");
    target.tvHouseprice = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_houseprice, "field 'tvHouseprice'");
    target.flHousetitle = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.fl_housetitle, "field 'flHousetitle'");
    // This is cast to the app's own circular image view class, not a plain ImageView, so the
    // layout must declare that custom class under this id.
    target.ivAgentPhoto = (com.dalmevio.chow.widget.CircleImageView) finder.findRequiredView(source, R.id.iv_agent_photo, "field 'ivAgentPhoto'");
    target.llPhoto = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'");
    target.tvAgentName = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentTel = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_agent_tel, "field 'tvAgentTel'");
    target.ivZan = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
    target.ivChat = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
    target.ivCall = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
    target.llMenu = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
    target.llBottom = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llLayoutJindu = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_layout_jindu, "field 'llLayoutJindu'");
    target.svJindu = (android.widget.ScrollView) finder.findRequiredView(source, R.id.sv_jindu, "field 'svJindu'");
    target.tvLine1 = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_line1, "field 'tvLine1'");
    target.tvLine2 = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_line2, "field 'tvLine2'");
    // The expandable list is the project's own view class; the activity later gives it the
    // transfer adapter.
    target.myexpandlist = (com.dalmevio.chow.views.MyExpandableListView) finder.findRequiredView(source, R.id.myexpandlist, "field 'myexpandlist'");
  }

  /**
   * Drops every view reference so the target stops holding the view hierarchy. After this the
   * fields are null, and the activity must not touch them until inject runs again.
   */
  public static void reset(com.dalmevio.chow.ui.MyCompletedHouseDetailActivity target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.layoutTop = null;
    target.tvHousetitle = null;
    target.tvHouseprice = null;
    target.flHousetitle = null;
    target.ivAgentPhoto = null;
    target.llPhoto = null;
    target.tvAgentName = null;
    target.tvAgentTel = null;
    target.ivZan = null;
    target.ivChat = null;
    target.ivCall = null;
    target.llMenu = null;
    target.llBottom = null;
    target.llLayoutJindu = null;
    target.svJindu = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.myexpandlist = null;
  }
}
