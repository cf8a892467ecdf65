/*
 * Binds the eight views of a status-change notification row, from the header picture to the agent
 * head, into a NotificationStatusChangeAdapter.ViewHolder. inject finds each view by ID through
 * the ButterKnife finder, casts it to its field's widget type and stores it. reset nulls the same
 * eight fields.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.CircleImageView;
import com.dalmevio.chow.widget.FlagCircleImageView;

public class NotificationStatusChangeAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NotificationStatusChangeAdapter.ViewHolder target, Object source) {
    View view;
    // Each lookup is required: a missing ID makes the finder fail with the description string. The
    // layout must therefore contain all eight IDs.
    view = finder.findRequiredView(source, R.id.civ_pic, "field 'mCivPic'");
    target.picView = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.hv_user_name, "field 'mHvUserName'");
    target.userNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.hv_company, "field 'mHvCompany'");
    target.companyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.hv_user_view, "field 'mHvUserView'");
    target.userView = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_change_noti, "field 'mTvChangeNoti'");
    target.changeNotiView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_house, "field 'mTvHouse'");
    target.houseView = (TextView) view;
    view = finder.findRequiredView(source, R.id.hv_create_time, "field 'mHvCreateTime'");
    target.createTimeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.fciv_agent_head, "field 'mFcivAgentHead'");
    target.agentHeadView = (FlagCircleImageView) view;
  }

  /**
   * Leaves the holder with no references to the row's views, so its fields must not be read again
   * until inject runs.
   */
  public static void reset(NotificationStatusChangeAdapter.ViewHolder target) {
    target.picView = null;
    target.userNameView = null;
    target.companyView = null;
    target.userView = null;
    target.changeNotiView = null;
    target.houseView = null;
    target.createTimeView = null;
    target.agentHeadView = null;
  }
}
