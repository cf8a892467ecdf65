/*
 * Binds MainChatFragment's view fields to the views with matching ids inside a source view, and
 * clears them again. inject looks up each id with ButterKnife's findRequiredView, which fails with
 * the given description when the id is absent. reset nulls the same eleven fields.
 * MainChatFragment calls inject in onCreateView and reset in onDestroyView, so the fragment keeps
 * no views after its view is destroyed.
 */
package com.dalmevio.chow.ui.fragment;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MainChatFragment$$ViewInjector {
  /**
   * Each cast must match the class of the view with that id in the inflated layout, or it throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.fragment.MainChatFragment target, Object source) {
    target.notificationAvatar = (com.dalmevio.chow.widget.CircleImageView) finder.findRequiredView(source, R.id.civ_notification, "field 'civNotification'");
    target.unreadCountView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_unread_notification_count, "field 'tvUnreadNotificationCount'");
    target.notificationIconLayout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_notification_icon, "field 'rlNotificationIcon'");
    target.notificationIconText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_icon_notification, "field 'tvIconNotification'");
    target.bonusView = (com.dalmevio.chow.views.ColorBonusView) finder.findRequiredView(source, R.id.cbv_bonus, "field 'cbvBonus'");
    target.notificationLayout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_notification, "field 'rlNotification'");
    target.notificationDivider = (android.view.View) finder.findRequiredView(source, R.id.notification_divider, "field 'notificationDivider'");
    target.conversationListView = (com.dalmevio.chow.widget.swipemenulistview.SwipeMenuListView) finder.findRequiredView(source, R.id.smlv_conversation, "field 'smlvConversation'");
    target.loadingImageView = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_loading_data, "field 'ivLoadingData'");
    target.noDataTextView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_nodata, "field 'tvNodata'");
    target.noDataLayout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.rl_nodata, "field 'rlNodata'");
  }

  /**
   * After reset, any use of these fields, for example from a late callback, finds null.
   */
  public static void reset(com.dalmevio.chow.ui.fragment.MainChatFragment target) {
    target.notificationAvatar = null;
    target.unreadCountView = null;
    target.notificationIconLayout = null;
    target.notificationIconText = null;
    target.bonusView = null;
    target.notificationLayout = null;
    target.notificationDivider = null;
    target.conversationListView = null;
    target.loadingImageView = null;
    target.noDataTextView = null;
    target.noDataLayout = null;
  }
}
