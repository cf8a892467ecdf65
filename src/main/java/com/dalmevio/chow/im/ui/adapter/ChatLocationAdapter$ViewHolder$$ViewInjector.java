/*
 * Binds ChatLocationAdapter.ViewHolder. inject first fills the shared BaseViewHolder fields, then
 * looks up share_name and share_address in source and casts each to TextView. reset clears both
 * after the shared reset.
 */
package com.dalmevio.chow.im.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.im.ui.viewholder.BaseViewHolder$$ViewInjector;

public class ChatLocationAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChatLocationAdapter.ViewHolder target, Object source) {
    BaseViewHolder$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.share_name, "field 'mShareName'");
    target.shareNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.share_address, "field 'mShareAddress'");
    target.shareAddressView = (TextView) view;
  }

  public static void reset(ChatLocationAdapter.ViewHolder target) {
    BaseViewHolder$$ViewInjector.reset(target);
    target.shareNameView = null;
    target.shareAddressView = null;
  }
}
