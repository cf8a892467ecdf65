/*
 * Binds ChatImageAdapter.ViewHolder. After the shared BaseViewHolder fields, it looks up
 * image_view in source and casts it to ImageView, and reset clears that field after the shared
 * reset.
 */
package com.dalmevio.chow.im.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.im.ui.viewholder.BaseViewHolder$$ViewInjector;

public class ChatImageAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChatImageAdapter.ViewHolder target, Object source) {
    BaseViewHolder$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.image_view, "field 'mImageView'");
    target.imageView = (ImageView) view;
  }

  public static void reset(ChatImageAdapter.ViewHolder target) {
    BaseViewHolder$$ViewInjector.reset(target);
    target.imageView = null;
  }
}
