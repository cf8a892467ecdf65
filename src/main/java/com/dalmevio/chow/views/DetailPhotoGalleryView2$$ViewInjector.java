/*
 * Binds the four child views that DetailPhotoGalleryView2 reads to its fields by resource id.
 * reset nulls the same fields so the target stops holding the inflated views.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailPhotoGalleryView2$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.DetailPhotoGalleryView2 target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source instead of returning null, so
    // each cast below only sees a found view; the quoted label appears only in that error.
    view = finder.findRequiredView(source, R.id.ll_photo_container, "field 'mLlPhotoContainer'");
    target.photoContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.hs_grallery, "field 'mHsGrallery'");
    target.galleryScroll = (HorizontalScrollView) view;
    view = finder.findRequiredView(source, R.id.tv_title_temp, "field 'tvTitleTemp'");
    target.titleTemp = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_more, "field 'tvTitleMore'");
    target.titleMore = (TextView) view;

  }

  public static void reset(com.dalmevio.chow.views.DetailPhotoGalleryView2 target) {
    target.photoContainer = null;
    target.galleryScroll = null;
    target.titleTemp = null;
    target.titleMore = null;
  }
}
