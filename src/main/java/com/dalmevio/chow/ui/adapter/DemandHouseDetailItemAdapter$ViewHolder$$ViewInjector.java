/*
 * Looks up the cover image, price, room and community name views of one house card by layout id
 * and stores them on the holder. reset clears those four fields.
 */
package com.dalmevio.chow.ui.adapter;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DemandHouseDetailItemAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup throws if its id is missing from the card layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.adapter.DemandHouseDetailItemAdapter.ViewHolder target, Object source) {
    target.galleryImageView = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_gallery, "field 'mIvGallery'");
    target.priceView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.roomView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_room, "field 'mTvRoom'");
    target.nameView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
  }

  public static void reset(com.dalmevio.chow.ui.adapter.DemandHouseDetailItemAdapter.ViewHolder target) {
    target.galleryImageView = null;
    target.priceView = null;
    target.roomView = null;
    target.nameView = null;
  }
}
