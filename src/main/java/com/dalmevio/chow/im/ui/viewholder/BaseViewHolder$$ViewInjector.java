/*
 * Binds the twelve shared message-row views of a BaseViewHolder from a source view, and clears
 * them again. inject looks up each view by its resource id through the ButterKnife finder and
 * casts it into the matching public field. reset sets the same fields back to null, so the holder
 * no longer refers to the views.
 */
package com.dalmevio.chow.im.ui.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.CircleImageView;

public class BaseViewHolder$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from the source, and the quoted field text appears
   * in its error, so every one of these ids must exist in the bound layout. Each cast must match
   * that layout's view class, or a ClassCastException follows. targetEmpty and meEmpty stay plain
   * View, so any view type works there.
   */
  public static void inject(ButterKnife.Finder finder, final BaseViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_sendtime, "field 'mTvSendtime'");
    target.sendTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_userhead, "field 'mIvUserhead'");
    target.userHead = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.target_empty, "field 'mTargetEmpty'");
    target.targetEmpty = view;
    view = finder.findRequiredView(source, R.id.ll_userhead, "field 'mLlUserhead'");
    target.userHeadLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.me_empty, "field 'mMeEmpty'");
    target.meEmpty = view;
    view = finder.findRequiredView(source, R.id.iv_userhead_me, "field 'mIvUserheadMe'");
    target.meUserHead = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.ll_userhead_me, "field 'mLlUserheadMe'");
    target.meUserHeadLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_main_content, "field 'mRlMainContent'");
    target.mainContent = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_extra, "field 'mTvExtra'");
    target.extra = (TextView) view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.contentLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.pb_send, "field 'mPbSend'");
    target.sendProgress = (ProgressBar) view;
    view = finder.findRequiredView(source, R.id.failure, "field 'mFailure'");
    target.failureIcon = (ImageView) view;
  }

  /**
   * Clears exactly the fields inject fills, so a field added to one method needs adding to the
   * other.
   */
  public static void reset(BaseViewHolder target) {
    target.sendTime = null;
    target.userHead = null;
    target.targetEmpty = null;
    target.userHeadLayout = null;
    target.meEmpty = null;
    target.meUserHead = null;
    target.meUserHeadLayout = null;
    target.mainContent = null;
    target.extra = null;
    target.contentLayout = null;
    target.sendProgress = null;
    target.failureIcon = null;
  }
}
