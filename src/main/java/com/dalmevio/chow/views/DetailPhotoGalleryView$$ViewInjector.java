/*
 * Binds the photo gallery's container, horizontal scroll view and title to DetailPhotoGalleryView
 * fields, and nulls them on reset. All three are required, so the gallery layout must define each
 * id or the lookup fails with the quoted field description.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailPhotoGalleryView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailPhotoGalleryView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_photo_container, "field 'mLlPhotoContainer'");
    target.photoContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.hs_grallery, "field 'mHsGrallery'");
    target.galleryScroll = (HorizontalScrollView) view;
    view = finder.findRequiredView(source, R.id.tv_title_temp, "field 'tvTitleTemp'");
    target.titleText = (TextView) view;
  }

  public static void reset(DetailPhotoGalleryView target) {
    target.photoContainer = null;
    target.galleryScroll = null;
    target.titleText = null;
  }
}
