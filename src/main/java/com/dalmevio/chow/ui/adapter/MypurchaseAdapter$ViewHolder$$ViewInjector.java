/*
 * Binds the views of one purchase-list row to the fields of MypurchaseAdapter.ViewHolder, and
 * clears those fields again. inject looks up each of the fourteen fields by its layout id in the
 * source and casts it to the field's type. reset sets the same fourteen fields to null, so the
 * holder no longer refers to the row's views. inject must run before the adapter reads any holder
 * field.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.CircleImageView;

public class MypurchaseAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup goes through the Finder, which searches the given source. findRequiredView throws
   * when an id is not in the layout, and the quoted string is used in that error's message. If a
   * view's class differs from the field's type, the cast fails with a ClassCastException, so each
   * field type must match its view in the layout.
   */
  public static void inject(ButterKnife.Finder finder, MypurchaseAdapter.ViewHolder target, Object source) {
    target.agentPhoto = (CircleImageView) finder.findRequiredView(source, R.id.iv_mypurchase_agent_photo, "field 'ivMypurchaseAgentPhoto'");
    target.photoLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_mypurchase_photo, "field 'llMypurchasePhoto'");
    target.agentName = (TextView) finder.findRequiredView(source, R.id.tv_mypurchase_agent_name, "field 'tvMypurchaseAgentName'");
    target.agentTel = (TextView) finder.findRequiredView(source, R.id.tv_mypurchase_agent_tel, "field 'tvMypurchaseAgentTel'");
    target.chatIcon = (ImageView) finder.findRequiredView(source, R.id.iv_mypurchase_chat, "field 'ivMypurchaseChat'");
    target.callIcon = (ImageView) finder.findRequiredView(source, R.id.iv_mypurchase_call, "field 'ivMypurchaseCall'");
    target.menuLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_mypurchase_menu, "field 'llMypurchaseMenu'");
    target.typeLogo = (TextView) finder.findRequiredView(source, R.id.tv_mypurchase_typelogo, "field 'tvMypurchaseTypelogo'");
    target.area = (TextView) finder.findRequiredView(source, R.id.tv_mypurchase_area, "field 'tvMypurchaseArea'");
    target.price = (TextView) finder.findRequiredView(source, R.id.tv_mypurchase_price, "field 'tvMypurchasePrice'");
    target.square = (TextView) finder.findRequiredView(source, R.id.tv_mypurchase_square, "field 'tvMypurchaseSquare'");
    target.houseType = (TextView) finder.findRequiredView(source, R.id.tv_mypurchase_housetype, "field 'tvMypurchaseHousetype'");
    target.spec = (TextView) finder.findRequiredView(source, R.id.tv_mypurchase_spec, "field 'tvMypurchaseSpec'");
    target.updateButton = (TextView) finder.findRequiredView(source, R.id.tv_my_purchase_update, "field 'tvMyPurchaseUpdate'");
  }

  /**
   * Nulls every field that inject sets, in the same order. After this call the holder must be
   * injected again before it is used.
   */
  public static void reset(MypurchaseAdapter.ViewHolder target) {
    target.agentPhoto = null;
    target.photoLayout = null;
    target.agentName = null;
    target.agentTel = null;
    target.chatIcon = null;
    target.callIcon = null;
    target.menuLayout = null;
    target.typeLogo = null;
    target.area = null;
    target.price = null;
    target.square = null;
    target.houseType = null;
    target.spec = null;
    target.updateButton = null;
  }
}
