/*
 * Connects NewMainEntryActivity's view fields to the views of its inflated layout and later clears
 * them. inject looks up each view by its R.id through the ButterKnife finder, casts it to the
 * field's widget type and stores it on the target. reset sets the same fields back to null. inject
 * must run after the layout is set (the activity calls ButterKnife.inject right after
 * setContentView), and the activity's other methods read these fields, except for tv_my_trading,
 * which the activity fetches itself with findViewById.
 */
package com.dalmevio.chow.ui;

import android.support.v4.widget.DrawerLayout;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.CircleImageView;

/**
 * Holds two static helpers for one activity type, and each field assigned in inject has a matching
 * null assignment in reset, so a field added to one belongs in the other too.
 */
public class NewMainEntryActivity$$ViewInjector {
    /**
     * source is the object the finder searches, here the activity itself. findRequiredView does
     * not hand back null: a missing id stops injection with an error whose message carries the
     * quoted description, so each id here must exist in the inflated layout. The cast must match
     * the inflated widget class, or a ClassCastException follows; for example, R.id.profile_image
     * must inflate a CircleImageView.
     */
    public static void inject(ButterKnife.Finder finder, final NewMainEntryActivity target, Object source) {
        target.homeCheckBox = (CheckBox) finder.findRequiredView(source, R.id.home, "field 'mHome'");
        target.chatCheckBox = (CheckBox) finder.findRequiredView(source, R.id.chat, "field 'mChat'");
        target.searchCheckBox = (CheckBox) finder.findRequiredView(source, R.id.search, "field 'mSearch'");
        target.meImage = (ImageView) finder.findRequiredView(source, R.id.me, "field 'mMe'");
        target.navBar = (RelativeLayout) finder.findRequiredView(source, R.id.nav_bar, "field 'mNavBar'");
        target.fragmentContent = (FrameLayout) finder.findRequiredView(source, R.id.fragment_content, "field 'mFragmentContent'");
        target.drawerLayout = (DrawerLayout) finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
        target.profileImage = (CircleImageView) finder.findRequiredView(source, R.id.profile_image, "field 'mProfileImage'");
        target.tvNickname = (TextView) finder.findRequiredView(source, R.id.tv_nickname, "field 'mTvNickName'");
        target.tvMyFollow = (TextView) finder.findRequiredView(source, R.id.tv_my_follow, "field 'mTvMyFollow'");
        target.tvBrowseRecord = (TextView) finder.findRequiredView(source, R.id.tv_browse_record, "field 'mTvBrowseRocord'");
        target.tvMyFavourite = (TextView) finder.findRequiredView(source, R.id.tv_myfavourite, "field 'mTvMyFavourite'");
        target.tvMyHouse = (TextView) finder.findRequiredView(source, R.id.tv_my_house, "field 'mTvMyHouse'");
        target.tvMyPurchase = (TextView) finder.findRequiredView(source, R.id.tv_my_purchase_house, "field 'mTvMyPurchase'");
        target.tvMyHouseRecord = (TextView) finder.findRequiredView(source, R.id.tv_my_house_record, "field 'mTvMyHouseRecord'");
        target.tvSetting = (TextView) finder.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting'");
        target.tvJudgeApp = (TextView) finder.findRequiredView(source, R.id.tv_judge_app, "field 'mTvJudgeAPP'");
        target.tvShareApp = (TextView) finder.findRequiredView(source, R.id.tv_share_app, "field 'mTvShareAPP'");
        target.tvFeedBack = (TextView) finder.findRequiredView(source, R.id.tv_feedback, "field 'mTvFeedBack'");
        target.tvAbout = (TextView) finder.findRequiredView(source, R.id.tv_about_app, "field 'mTvAbout'");
    	// The quoted names inside the descriptions differ from the field names being set; they
    	// only label the error message and do not choose which field is assigned.
    	target.llLoginOrRegister = (LinearLayout) finder.findRequiredView(source, R.id.ll_register_or_login, "field 'mLloginOrRegister'");
        target.llDrawerRight = (LinearLayout) finder.findRequiredView(source, R.id.ll_drawer_right, "field 'mLlDrawerRight'");
        target.ivChatUnread = (ImageView) finder.findRequiredView(source, R.id.iv_chat_unread, "field 'ivChatUnread'");
        target.tvLoginEkeonline = (TextView) finder.findRequiredView(source, R.id.tv_login_ekeonline, "field 'mTv_login_ekeonline'");
        target.tvMyEntrustList = (TextView) finder.findRequiredView(source, R.id.tv_my_entrust_list, "field 'tvMyEntrustList'");
        target.tvNoDisturb = (TextView) finder.findRequiredView(source, R.id.tv_no_disturb, "field 'tvNoDisturb'");
    }

    /**
     * Drops the references to all 26 views, so the activity no longer holds them; the fields are
     * non-null again only after another inject call.
     */
    public static void reset(NewMainEntryActivity target) {
        target.homeCheckBox = null;
        target.chatCheckBox = null;
        target.searchCheckBox = null;
        target.meImage = null;
        target.navBar = null;
        target.fragmentContent = null;
        target.drawerLayout = null;
        target.profileImage = null;
        target.tvNickname = null;
        target.tvMyFollow = null;
        target.tvBrowseRecord = null;
        target.tvMyFavourite = null;
        target.tvMyHouse = null;
        target.tvMyPurchase = null;
        target.tvMyHouseRecord = null;
        target.tvSetting = null;
        target.tvJudgeApp = null;
        target.tvShareApp = null;
        target.tvFeedBack = null;
        target.tvAbout = null;
        target.llLoginOrRegister = null;
        target.llDrawerRight = null;
        target.ivChatUnread = null;
        target.tvLoginEkeonline = null;
        target.tvMyEntrustList = null;
        target.tvNoDisturb = null;
    }
}
