/*
 * Binds the eight view fields of GoldAgentAdapter.ViewHolder to their views in an inflated row,
 * and clears them in reset. It is reached through ButterKnife.inject in the holder's constructor.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.CircleImageView;

public class GoldAgentAdapter$ViewHolder$$ViewInjector {
  /**
   * Every id must exist in the item layout, and each view must have its field's type. The avatar
   * view in particular must be a CircleImageView, or the cast throws.
   */
  public static void inject(ButterKnife.Finder finder, final GoldAgentAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_agent_photo, "field 'ivAgentPhoto'");
    target.avatar = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'");
    target.photoLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_agent_name, "field 'tvAgentName'");
    target.nameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_agent_tel, "field 'tvAgentTel'");
    target.telView = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_zan, "field 'ivZan'");
    target.zanIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
    target.chatIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_call, "field 'ivCall'");
    target.callIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'");
    target.menuLayout = (LinearLayout) view;
  }

  /**
   * Nulls all eight fields set by inject, so the holder no longer keeps the row's views.
   */
  public static void reset(GoldAgentAdapter.ViewHolder target) {
    target.avatar = null;
    target.photoLayout = null;
    target.nameView = null;
    target.telView = null;
    target.zanIcon = null;
    target.chatIcon = null;
    target.callIcon = null;
    target.menuLayout = null;
  }
}
