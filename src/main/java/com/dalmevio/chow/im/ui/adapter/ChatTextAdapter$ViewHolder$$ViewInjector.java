/*
 * Binds a text chat row holder's comment and alter info text views to the row's views, after the
 * base holder's own fields are bound, and reset nulls them again so the holder no longer points
 * into the row.
 */
package com.dalmevio.chow.im.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.im.ui.viewholder.BaseViewHolder$$ViewInjector;

public class ChatTextAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.im.ui.adapter.ChatTextAdapter.ViewHolder target, Object source) {
    BaseViewHolder$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView gets the quoted field name so that a layout lacking this id fails here,
    // naming the field, instead of leaving it null.
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_alter_info, "field 'mTvAlterInfo'");
    target.mTvAlterInfo = (TextView) view;
    
  }

  public static void reset(com.dalmevio.chow.im.ui.adapter.ChatTextAdapter.ViewHolder target) {
    BaseViewHolder$$ViewInjector.reset(target);
    target.mTvComment = null;
    target.mTvAlterInfo = null;
  }
}
