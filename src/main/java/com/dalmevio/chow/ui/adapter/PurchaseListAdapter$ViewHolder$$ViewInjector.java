/*
 * Looks up each view of a purchase list row by its resource id and stores it in the matching
 * PurchaseListAdapter.ViewHolder field, cast to that field's type. findRequiredView fails when an
 * id is not in the inflated row, and its message names the quoted field text. Every id used here
 * must therefore exist in purchase_list_item. reset nulls every field so the holder no longer
 * refers to the row's views.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class PurchaseListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each step is an independent lookup and cast, so their order does not matter. A view whose
   * class differs from the field's type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final PurchaseListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_purchase_area, "field 'mTvPurchaseArea'");
    target.area = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_purchase_price, "field 'mTvPurchasePrice'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_purchase_point, "field 'mTvPurchasePoint'");
    target.point = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_purchase_agent, "field 'mTvPurchaseAgent'");
    target.agent = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_purchase_agent, "field 'mLlPurchaseAgent'");
    target.agentLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_purchase_agent_point, "field 'mLlPurchaseAgentPoint'");
    target.agentPointLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_action_container, "field 'mLlActionContainer'");
    target.actionContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_purchase_favorites, "field 'mLlPurchaseFavorites'");
    target.favoritesLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_purchase_match_auto, "field 'mTvPurchaseMatchAuto'");
    target.matchAuto = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_purchase_agent_recommend, "field 'mTvPurchaseAgentRecommend'");
    target.agentRecommend = (TextView) view;
  }

  /**
   * Clears all ten fields, one for each assignment in inject; a field added to inject needs a
   * matching line here.
   */
  public static void reset(PurchaseListAdapter.ViewHolder target) {
    target.area = null;
    target.price = null;
    target.point = null;
    target.agent = null;
    target.agentLayout = null;
    target.agentPointLayout = null;
    target.actionContainer = null;
    target.favoritesLayout = null;
    target.matchAuto = null;
    target.agentRecommend = null;
  }
}
