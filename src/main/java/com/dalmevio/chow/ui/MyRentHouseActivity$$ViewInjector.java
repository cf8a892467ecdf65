/*
 * Binds each view field of MyRentHouseActivity to its element in the layout and clears them again.
 * inject runs one findRequiredView per field and casts the result to the declared type, so every
 * id must exist in the layout with an element of matching type. Otherwise the lookup fails or the
 * cast throws ClassCastException. reset sets the same fields to null so the activity no longer
 * holds its views. This class can assign the fields directly because they are package-private and
 * it sits in the same package.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.CircleImageView;

public class MyRentHouseActivity$$ViewInjector {
  /**
   * source is the object searched for each id. The quoted text only appears in the error raised
   * when an id is missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.MyRentHouseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_agent_photo, "field 'ivAgentPhoto'");
    // The photo element must be the custom CircleImageView for this cast to succeed.
    target.ivAgentPhoto = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'");
    target.llPhoto = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.tvAgentName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_agent_tel, "field 'tvAgentTel'");
    target.tvAgentTel = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
    target.ivZan = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
    target.ivChat = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
    target.ivCall = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
    target.llMenu = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) view;
    // The quoted label 'tvHousetitle' only names the field in the error message; the value is
    // still assigned to tvHouseTitle.
    view = finder.findRequiredView(source, R.id.tv_housetitle, "field 'tvHousetitle'");
    target.tvHouseTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.fl_housetitle, "field 'flHousetitle'");
    target.flHouseTitle = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.tv_housespec, "field 'tvHousespec'");
    target.tvHouseSpec = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.tvArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_floor, "field 'tvFloor'");
    target.tvFloor = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_direction, "field 'tvDirection'");
    target.tvDirection = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_purpose, "field 'tvPurpose'");
    target.tvPurpose = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_complete_date, "field 'tvCompleteDate'");
    target.tvCompleteDate = (TextView) view;
    // The layout id tv_end_data feeds tvEndDate, which shows the end date text.
    view = finder.findRequiredView(source, R.id.tv_end_data, "field 'tvEndData'");
    target.tvEndDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_line1, "field 'tvLine1'");
    target.tvLine1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_line2, "field 'tvLine2'");
    target.tvLine2 = (TextView) view;
  }

  /**
   * Clears every field that inject set; after this, reading any of them gives null.
   */
  public static void reset(com.dalmevio.chow.ui.MyRentHouseActivity target) {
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
    target.tvHouseTitle = null;
    target.tvPrice = null;
    target.flHouseTitle = null;
    target.tvHouseSpec = null;
    target.tvArea = null;
    target.tvFloor = null;
    target.tvDirection = null;
    target.tvPurpose = null;
    target.tvCompleteDate = null;
    target.tvEndDate = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
  }
}
