/*
 * Binds the photo and delete ImageViews of an UploadImageGridAdapter cell holder by resource id,
 * failing if either is absent, and nulls both in reset.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class UploadImageGridAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UploadImageGridAdapter.ViewHolder target, Object source) {
    target.photoView = (ImageView) finder.findRequiredView(source, R.id.iv_item_photo, "field 'ivItemPhoto'");
    target.deleteView = (ImageView) finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
  }

  public static void reset(UploadImageGridAdapter.ViewHolder target) {
    target.photoView = null;
    target.deleteView = null;
  }
}
