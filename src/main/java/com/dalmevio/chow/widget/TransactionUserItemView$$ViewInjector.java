/*
 * Binds the six TransactionUserItemView fields (avatar, type, info, call icon, call container and
 * dashed line) to required views by id in source. reset clears all six.
 */
package com.dalmevio.chow.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class TransactionUserItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.widget.TransactionUserItemView target, Object source) {
    View view;
    // A missing id fails with the quoted description. The casts require the avatar id to hold a
    // FlagCircleImageView and the line id to hold a DashedLine.
    view = finder.findRequiredView(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'");
    target.avatar = (com.dalmevio.chow.widget.FlagCircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_user_type, "field 'mTvUserType'");
    target.userType = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_user_info, "field 'mTvUserInfo'");
    target.userInfo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_call, "field 'mIvCall'");
    target.callIcon = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_call, "field 'mLlCall'");
    target.callLayout = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.dl_line, "field 'mDlLine'");
    target.dashedLine = (com.dalmevio.chow.widget.DashedLine) view;
  }

  public static void reset(com.dalmevio.chow.widget.TransactionUserItemView target) {
    target.avatar = null;
    target.userType = null;
    target.userInfo = null;
    target.callIcon = null;
    target.callLayout = null;
    target.dashedLine = null;
  }
}
