/*
 * Wires the twelve views of one house-list row onto the holder by layout id, from the cover image
 * to the sale and valid flags. reset sets each of them back to null. The holder has no item view
 * of its own, so source is the row view passed to ButterKnife.inject in the holder constructor.
 */
package com.dalmevio.chow.ui.adapter;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class ErpHouseListAdapter$ViewHolder$$ViewInjector {
  /**
   * Every lookup is required, so the row layout must contain all twelve ids or inject throws
   * before the holder can be used.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.adapter.ErpHouseListAdapter.ViewHolder target, Object source) {
    target.coverImageView = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_cover_photo, "field 'mIvCoverPhoto'");
    target.titleView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_house_title, "field 'mTvTitle'");
    target.communityView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_house_community, "field 'mTvHouseCommunity'");
    target.salePriceView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_house_sale_price, "field 'mTvHouseSalePrice'");
    target.saleDiffView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_house_sale_diff, "field 'mTvHouseSaleDiff'");
    target.newTagView = (android.widget.TextView) finder.findRequiredView(source, R.id.tag_value_new, "field 'mTagValueNew'");
    target.urgentTagView = (android.widget.TextView) finder.findRequiredView(source, R.id.tag_value_urengt, "field 'mTagValueUrengt'");
    target.fiveTagView = (android.widget.TextView) finder.findRequiredView(source, R.id.tag_value_five, "field 'mTagValueFive'");
    target.districtView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_district, "field 'mTvDistrict'");
    target.favoriteFlagView = (android.widget.ImageView) finder.findRequiredView(source, R.id.iv_flag_favorite, "field 'mIvFlagFavorite'");
    target.saleFlagView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_flag_sale, "field 'mTvFlagSale'");
    target.validFlagView = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_flag_valid, "field 'mTvFlagValid'");
  }

  /**
   * Clears the same twelve fields that inject sets, so after reset the holder keeps no view
   * references.
   */
  public static void reset(com.dalmevio.chow.ui.adapter.ErpHouseListAdapter.ViewHolder target) {
    target.coverImageView = null;
    target.titleView = null;
    target.communityView = null;
    target.salePriceView = null;
    target.saleDiffView = null;
    target.newTagView = null;
    target.urgentTagView = null;
    target.fiveTagView = null;
    target.districtView = null;
    target.favoriteFlagView = null;
    target.saleFlagView = null;
    target.validFlagView = null;
  }
}
