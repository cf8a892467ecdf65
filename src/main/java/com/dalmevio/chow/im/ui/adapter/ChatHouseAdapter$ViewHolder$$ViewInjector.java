/*
 * Binds ChatHouseAdapter.ViewHolder's views. inject first fills the shared BaseViewHolder fields,
 * then looks up tv_comment and tv_house_content in source and casts each to TextView, and
 * findRequiredView fails if either id is absent. reset clears the same two fields after the shared
 * reset.
 */
package com.dalmevio.chow.im.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.im.ui.viewholder.BaseViewHolder$$ViewInjector;

public class ChatHouseAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChatHouseAdapter.ViewHolder target, Object source) {
    BaseViewHolder$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.commentView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_house_content, "field 'mTvHouseContent'");
    target.houseContentView = (TextView) view;
  }

  public static void reset(ChatHouseAdapter.ViewHolder target) {
    BaseViewHolder$$ViewInjector.reset(target);
    target.commentView = null;
    target.houseContentView = null;
  }
}
