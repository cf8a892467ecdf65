/*
 * Assigns the seventeen views of a second-hand house row to a SecondHouseViewHolder and clears
 * them on reset. The holder's constructor calls ButterKnife.inject, which reaches inject here;
 * every lookup is required, so the row layout must contain all seventeen ids, and each cast fails
 * if a view has another class.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MainRecyclerAdapter$SecondHouseViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRecyclerAdapter.SecondHouseViewHolder target, Object source) {
    target.mIvCoverPhoto = (ImageView) finder.findRequiredView(source, R.id.iv_cover_photo, "field 'mIvCoverPhoto'");
    target.mTvTitle = (TextView) finder.findRequiredView(source, R.id.tv_house_title, "field 'mTvTitle'");
    target.mTvHouseCommunity = (TextView) finder.findRequiredView(source, R.id.tv_community, "field 'mTvHouseCommunity'");
    target.mTvHouseSalePrice = (TextView) finder.findRequiredView(source, R.id.tv_house_sale_price, "field 'mTvHouseSalePrice'");
    target.mTvUnit = (TextView) finder.findRequiredView(source, R.id.tv_unit, "field 'mTvUnit'");
    // The five slots tag_a to tag_e each hold one known tag; onBindViewHolder hides them all, then
    // shows the slot whose string matches each tag's text.
    target.tagA = (TextView) finder.findRequiredView(source, R.id.tag_a, "field 'tag_a'");
    target.tagB = (TextView) finder.findRequiredView(source, R.id.tag_b, "field 'tag_b'");
    target.tagC = (TextView) finder.findRequiredView(source, R.id.tag_c, "field 'tag_c'");
    target.tagD = (TextView) finder.findRequiredView(source, R.id.tag_d, "field 'tag_d'");
    target.tagE = (TextView) finder.findRequiredView(source, R.id.tag_e, "field 'tag_e'");
    target.mTvHouseSpec = (TextView) finder.findRequiredView(source, R.id.tv_house_spec, "field 'mTvHouseSpec'");
    // iv_updown and tv_housetype are found here and hidden on every bind.
    target.mIvUpdown = (ImageView) finder.findRequiredView(source, R.id.iv_updown, "field 'mIvUpdown'");
    target.mTvType = (TextView) finder.findRequiredView(source, R.id.tv_housetype, "field 'mTvType'");
    target.mTvAvgPrice = (TextView) finder.findRequiredView(source, R.id.tv_avg_price, "field 'mTvAvgPrice'");
    // container is the whole row's click target that opens the house detail.
    target.mContainer = (RelativeLayout) finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mTvFlagSale = (TextView) finder.findRequiredView(source, R.id.tv_flag_sale, "field 'mTvFlagSale'");
    target.mTvFlagValid = (TextView) finder.findRequiredView(source, R.id.tv_flag_valid, "field 'mTvFlagValid'");
  }

  /**
   * Nulls the same seventeen fields inject set, so both lists must change together when a view is
   * added or removed.
   */
  public static void reset(MainRecyclerAdapter.SecondHouseViewHolder target) {
    target.mIvCoverPhoto = null;
    target.mTvTitle = null;
    target.mTvHouseCommunity = null;
    target.mTvHouseSalePrice = null;
    target.mTvUnit = null;
    target.tagA = null;
    target.tagB = null;
    target.tagC = null;
    target.tagD = null;
    target.tagE = null;
    target.mTvHouseSpec = null;
    target.mIvUpdown = null;
    target.mTvType = null;
    target.mTvAvgPrice = null;
    target.mContainer = null;
    target.mTvFlagSale = null;
    target.mTvFlagValid = null;
  }
}
