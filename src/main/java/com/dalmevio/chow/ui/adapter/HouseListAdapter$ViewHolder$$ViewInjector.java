/*
 * Binds the eighteen view fields of the house-row holder to the children with matching ids inside
 * a row view, and reset sets the same eighteen fields back to null. Each lookup goes through the
 * ButterKnife finder and is cast to the field's declared widget type.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class HouseListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HouseListAdapter.ViewHolder target, Object source) {
    // findRequiredView fails when an id is absent, so the row layout must contain all eighteen ids
    // even for views the adapter only hides; the quoted text only labels that failure message and
    // need not match the field name.
    target.title = (TextView) finder.findRequiredView(source, R.id.tv_house_title, "field 'tvHouseTitle'");
    target.flagSale = (TextView) finder.findRequiredView(source, R.id.tv_flag_sale, "field 'tvFlagSale'");
    target.flagValid = (TextView) finder.findRequiredView(source, R.id.tv_flag_valid, "field 'tvFlagValid'");
    target.houseSpec = (TextView) finder.findRequiredView(source, R.id.tv_house_spec, "field 'tvHouseSpec'");
    target.price = (TextView) finder.findRequiredView(source, R.id.tv_house_sale_price, "field 'tvHouseSalePrice'");
    target.unit = (TextView) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.trendIcon = (ImageView) finder.findRequiredView(source, R.id.iv_updown, "field 'ivUpdown'");
    target.community = (TextView) finder.findRequiredView(source, R.id.tv_community, "field 'tvCommunity'");
    target.avgPrice = (TextView) finder.findRequiredView(source, R.id.tv_avg_price, "field 'tvAvgPrice'");
    // The five tag slots map in order to tag_a through tag_e; HouseListAdapter routes each tag
    // description to one fixed slot by this order.
    target.tagFirst = (TextView) finder.findRequiredView(source, R.id.tag_a, "field 'tagA'");
    target.tagSecond = (TextView) finder.findRequiredView(source, R.id.tag_b, "field 'tagB'");
    target.tagThird = (TextView) finder.findRequiredView(source, R.id.tag_c, "field 'tagC'");
    target.tagFourth = (TextView) finder.findRequiredView(source, R.id.tag_d, "field 'tagD'");
    target.tagFifth = (TextView) finder.findRequiredView(source, R.id.tag_e, "field 'tagE'");
    target.coverPhoto = (ImageView) finder.findRequiredView(source, R.id.iv_cover_photo, "field 'ivCoverPhoto'");
    target.houseType = (TextView) finder.findRequiredView(source, R.id.tv_housetype, "field 'tvHousetype'");
    target.imageFrame = (FrameLayout) finder.findRequiredView(source, R.id.fl_image, "field 'flImage'");
    target.container = (RelativeLayout) finder.findRequiredView(source, R.id.container, "field 'container'");
  }

  /**
   * Clearing the fields drops the holder's references to the row's views.
   */
  public static void reset(HouseListAdapter.ViewHolder target) {
    target.title = null;
    target.flagSale = null;
    target.flagValid = null;
    target.houseSpec = null;
    target.price = null;
    target.unit = null;
    target.trendIcon = null;
    target.community = null;
    target.avgPrice = null;
    target.tagFirst = null;
    target.tagSecond = null;
    target.tagThird = null;
    target.tagFourth = null;
    target.tagFifth = null;
    target.coverPhoto = null;
    target.houseType = null;
    target.imageFrame = null;
    target.container = null;
  }
}
