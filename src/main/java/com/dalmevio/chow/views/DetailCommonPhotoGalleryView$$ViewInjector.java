/*
 * Generated ButterKnife binder for DetailCommonPhotoGalleryView. inject fills the photo container,
 * the horizontal scroller and the two title views from the inflated layout. reset sets those same
 * four fields to null.
 */
package com.dalmevio.chow.views;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailCommonPhotoGalleryView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailCommonPhotoGalleryView target, Object source) {
    // Each lookup throws if its id is missing from the source, and names the field in the message.
    target.mLlPhotoContainer = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.ll_photo_container, "field 'mLlPhotoContainer'");
    target.mHsGrallery = (android.widget.HorizontalScrollView) finder.findRequiredView(source, R.id.hs_grallery, "field 'mHsGrallery'");
    target.tvTitleTemp = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title_temp, "field 'tvTitleTemp'");
    target.tvTitleMore = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_title_more, "field 'tvTitleMore'");
  }

  public static void reset(DetailCommonPhotoGalleryView target) {
    target.mLlPhotoContainer = null;
    target.mHsGrallery = null;
    target.tvTitleTemp = null;
    target.tvTitleMore = null;
  }
}
