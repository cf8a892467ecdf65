/*
 * Binds the eight views of a new-house list row to the fields of NewHouseListAdapter.ViewHolder,
 * and clears them again. inject finds each view by its layout id in the source and casts it to the
 * field's type. reset nulls the same fields so the holder drops the row's views.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class NewHouseListAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView throws when an id is absent from the layout, and the quoted string is used in
   * that error's message. A view of a different class than the field makes the cast fail with a
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, NewHouseListAdapter.ViewHolder target, Object source) {
    target.coverPhoto = (ImageView) finder.findRequiredView(source, R.id.iv_cover_photo, "field 'mIvCoverPhoto'");
    target.nameText = (TextView) finder.findRequiredView(source, R.id.tv_house_name, "field 'mTvTitle'");
    target.addressText = (TextView) finder.findRequiredView(source, R.id.tv_house_address, "field 'mTvHouseAddress'");
    target.salePriceText = (TextView) finder.findRequiredView(source, R.id.tv_house_sale_price, "field 'mTvHouseSalePrice'");
    target.purposeTag = (TextView) finder.findRequiredView(source, R.id.tag_purpose, "field 'mTagPurpose'");
    target.decorationTag = (TextView) finder.findRequiredView(source, R.id.tag_decoration, "field 'mTagDecoration'");
    target.wrapLayout = (LinearLayout) finder.findRequiredView(source, R.id.wrap_layout, "field 'mWrapLayout'");
    target.salePriceLayout = (LinearLayout) finder.findRequiredView(source, R.id.layout_sale_price, "field 'mLSalePrice'");
  }

  /**
   * After this call every holder field is null, and inject must run again before the holder is
   * used.
   */
  public static void reset(NewHouseListAdapter.ViewHolder target) {
    target.coverPhoto = null;
    target.nameText = null;
    target.addressText = null;
    target.salePriceText = null;
    target.purposeTag = null;
    target.decorationTag = null;
    target.wrapLayout = null;
    target.salePriceLayout = null;
  }
}
