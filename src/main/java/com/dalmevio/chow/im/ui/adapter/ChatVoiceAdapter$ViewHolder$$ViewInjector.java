/*
 * Binds a voice row holder's two duration labels, voice bubble, clickable content layout and
 * unread marker to the row's views, after the base holder's fields. reset nulls the same five
 * fields after resetting the base ones.
 */
package com.dalmevio.chow.im.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.im.ui.viewholder.BaseViewHolder$$ViewInjector;

public class ChatVoiceAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.im.ui.adapter.ChatVoiceAdapter.ViewHolder target, Object source) {
    BaseViewHolder$$ViewInjector.inject(finder, target, source);
    View view;
    // Each lookup goes through findRequiredView, so a layout missing any of these ids fails here
    // with the quoted field name instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_time_me, "field 'mTvTimeMe'");
    target.mTvTimeMe = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_voice_content, "field 'mTvVoiceContent'");
    target.mTvVoiceContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.content_layout, "field 'mContentLayout'");
    target.mContentLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.unread, "field 'mUnread'");
    target.mUnread = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = (TextView) view;
  }

  public static void reset(com.dalmevio.chow.im.ui.adapter.ChatVoiceAdapter.ViewHolder target) {
    // Base fields are reset first, in the same order inject binds them.
    BaseViewHolder$$ViewInjector.reset(target);
    target.mTvTimeMe = null;
    target.mTvVoiceContent = null;
    target.mContentLayout = null;
    target.mUnread = null;
    target.mTvTime = null;
  }
}
