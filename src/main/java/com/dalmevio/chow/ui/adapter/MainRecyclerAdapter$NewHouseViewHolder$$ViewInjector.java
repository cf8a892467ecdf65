/*
 * Assigns a NewHouseViewHolder's cover, title, address, price, tag and click-area views from the
 * recommended new house row, and clears them on reset. ButterKnife.inject in the holder's
 * constructor calls inject; each missing id fails with an error quoting the field.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MainRecyclerAdapter$NewHouseViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRecyclerAdapter.NewHouseViewHolder target, Object source) {
    // iv_cover_photo and tv_house_sale_price are also used by the second-hand row; each lookup
    // stays within the given source row, so the shared ids do not clash.
    target.mIvCoverPhoto = (ImageView) finder.findRequiredView(source, R.id.iv_cover_photo, "field 'mIvCoverPhoto'");
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_house_name, "field 'mTvTitle'");
    target.mTvHouseAddress = (TextView) finder.findRequiredView(source, R.id.tv_house_address, "field 'mTvHouseAddress'");
    target.mTvHouseSalePrice = (TextView) finder.findRequiredView(source, R.id.tv_house_sale_price, "field 'mTvHouseSalePrice'");
    target.mTagPurpose = (TextView) finder.findRequiredView(source, R.id.tag_purpose, "field 'mTagPurpose'");
    target.mTagDecoration = (TextView) finder.findRequiredView(source, R.id.tag_decoration, "field 'mTagDecoration'");
    target.mWrapLayout = (LinearLayout) finder.findRequiredView(source, R.id.wrap_layout, "field 'mWrapLayout'");
    // layout_sale_price is the block that onBindViewHolder shows or hides as a whole depending on
    // the unit pay value.
    target.mLSalePrice = (LinearLayout) finder.findRequiredView(source, R.id.layout_sale_price, "field 'mLSalePrice'");
  }

  public static void reset(MainRecyclerAdapter.NewHouseViewHolder target) {
    target.mIvCoverPhoto = null;
    target.mTvTitle = null;
    target.mTvHouseAddress = null;
    target.mTvHouseSalePrice = null;
    target.mTagPurpose = null;
    target.mTagDecoration = null;
    target.mWrapLayout = null;
    target.mLSalePrice = null;
  }
}
