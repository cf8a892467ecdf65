/*
 * Binds each view field of MyPurchaseUpdateActivity to its element in the layout and clears them
 * again. inject runs one findRequiredView per field and casts the result to the field's declared
 * type, so the layout must contain every id with an element of that type. Otherwise the lookup
 * fails or the cast throws ClassCastException. reset sets the same fields to null so the activity
 * stops holding its views. The fields are package-private, which lets this class in the same
 * package assign them directly.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.CircleImageView;

public class MyPurchaseUpdateActivity$$ViewInjector {
  /**
   * Each id is looked up on its own in source, so the order of lookups has no effect.
   * findRequiredView fails when an id is missing and uses the quoted text to name the field in its
   * message.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.MyPurchaseUpdateActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_mypurchase_agent_photo, "field 'ivMypurchaseAgentPhoto'");
    // The avatar element must be the custom CircleImageView, not a plain ImageView, for this cast
    // to succeed.
    target.ivMypurchaseAgentPhoto = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.ll_mypurchase_photo, "field 'llMypurchasePhoto'");
    target.llMypurchasePhoto = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_mypurchase_agent_name, "field 'tvMypurchaseAgentName'");
    target.tvMypurchaseAgentName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_mypurchase_agent_tel, "field 'tvMypurchaseAgentTel'");
    target.tvMypurchaseAgentTel = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_ll_mypurchase_chat, "field 'ivLlMypurchaseChat'");
    target.ivLlMypurchaseChat = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_mypurchase_call, "field 'ivMypurchaseCall'");
    target.ivMypurchaseCall = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_mypurchase_menu, "field 'llMypurchaseMenu'");
    target.llMypurchaseMenu = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_mypurchase_area, "field 'etMypurchaseArea'");
    target.etMypurchaseArea = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_mypurchase_price01, "field 'etMypurchasePrice01'");
    target.etMypurchasePrice01 = (EditText) view;
    // The quoted label only names the field in the error message, so its spelling does not have to
    // match the field name.
    view = finder.findRequiredView(source, R.id.tv_purchaseprice01, "field 'tvPurchaseprice01'");
    target.tvPurchasePrice01 = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_mypurchase_price02, "field 'etMypurchasePrice02'");
    target.etMypurchasePrice02 = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_purchaseprice02, "field 'tvPurchaseprice02'");
    target.tvPurchasePrice02 = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_mypurchase_square01, "field 'etMypurchaseSquare01'");
    target.etMypurchaseSquare01 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_mypurchase_square02, "field 'etMypurchaseSquare02'");
    target.etMypurchaseSquare02 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_mypurchase_housetype01, "field 'etMypurchaseHousetype01'");
    target.etMypurchaseHousetype01 = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_mypurchase_housetype02, "field 'etMypurchaseHousetype02'");
    target.etMypurchaseHousetype02 = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_my_purchase_update, "field 'tvMyPurchaseUpdate'");
    target.tvMyPurchaseUpdate = (TextView) view;
  }

  /**
   * Clears every field that inject set, in the same order; after this any code reading these
   * fields gets null.
   */
  public static void reset(com.dalmevio.chow.ui.MyPurchaseUpdateActivity target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivMypurchaseAgentPhoto = null;
    target.llMypurchasePhoto = null;
    target.tvMypurchaseAgentName = null;
    target.tvMypurchaseAgentTel = null;
    target.ivLlMypurchaseChat = null;
    target.ivMypurchaseCall = null;
    target.llMypurchaseMenu = null;
    target.etMypurchaseArea = null;
    target.etMypurchasePrice01 = null;
    target.tvPurchasePrice01 = null;
    target.etMypurchasePrice02 = null;
    target.tvPurchasePrice02 = null;
    target.etMypurchaseSquare01 = null;
    target.etMypurchaseSquare02 = null;
    target.etMypurchaseHousetype01 = null;
    target.etMypurchaseHousetype02 = null;
    target.tvMyPurchaseUpdate = null;
  }
}
