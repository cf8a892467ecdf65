/*
 * Binds the eighteen views of a house list row to the fields of MapHouseListAdapter.ViewHolder,
 * and clears them again in reset.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MapHouseListAdapter$ViewHolder$$ViewInjector
{
  /**
   * Each view is looked up by id in source, cast to its widget type and stored on target.
   * findRequiredView throws when an id is absent and puts the quoted field text in its message, so
   * the row layout must contain every id listed here.
   */
  public static void inject(ButterKnife.Finder finder, final MapHouseListAdapter.ViewHolder target, Object source)
  {
    target.titleView = ((TextView)finder.findRequiredView(source, R.id.tv_house_title, "field \'tvHouseTitle\'"));
    target.saleFlagView = ((TextView)finder.findRequiredView(source, R.id.tv_flag_sale, "field \'tvFlagSale\'"));
    target.validFlagView = ((TextView)finder.findRequiredView(source, R.id.tv_flag_valid, "field \'tvFlagValid\'"));
    target.specView = ((TextView)finder.findRequiredView(source, R.id.tv_house_spec, "field \'tvHouseSpec\'"));
    target.salePriceView = ((TextView)finder.findRequiredView(source, R.id.tv_house_sale_price, "field \'tvHouseSalePrice\'"));
    target.unitView = ((TextView)finder.findRequiredView(source, R.id.tv_unit, "field \'tvUnit\'"));
    // The arrow icon is bound here, although the adapter's getView only ever hides it.
    target.upDownIcon = ((ImageView)finder.findRequiredView(source, R.id.iv_updown, "field \'ivUpdown\'"));
    target.communityView = ((TextView)finder.findRequiredView(source, R.id.tv_community, "field \'tvCommunity\'"));
    target.avgPriceView = ((TextView)finder.findRequiredView(source, R.id.tv_avg_price, "field \'tvAvgPrice\'"));
    // getView fills the five tag slots in this order, each slot for one fixed tag text.
    target.firstTagView = ((TextView)finder.findRequiredView(source, R.id.tag_a, "field \'tagA\'"));
    target.secondTagView = ((TextView)finder.findRequiredView(source, R.id.tag_b, "field \'tagB\'"));
    target.thirdTagView = ((TextView)finder.findRequiredView(source, R.id.tag_c, "field \'tagC\'"));
    target.fourthTagView = ((TextView)finder.findRequiredView(source, R.id.tag_d, "field \'tagD\'"));
    target.fifthTagView = ((TextView)finder.findRequiredView(source, R.id.tag_e, "field \'tagE\'"));
    target.coverPhotoView = ((ImageView)finder.findRequiredView(source, R.id.iv_cover_photo, "field \'ivCoverPhoto\'"));
    target.houseTypeView = ((TextView)finder.findRequiredView(source, R.id.tv_housetype, "field \'tvHousetype\'"));
    // Like the two flag views, the image frame and the outer container are bound here but never
    // touched by the adapter's getView.
    target.imageContainer = ((FrameLayout)finder.findRequiredView(source, R.id.fl_image, "field \'flImage\'"));
    target.container = ((RelativeLayout)finder.findRequiredView(source, R.id.container, "field \'container\'"));
  }

  /**
   * Sets all eighteen fields to null, so the holder no longer refers to any view of the row.
   */
  public static void reset(MapHouseListAdapter.ViewHolder target)
  {
    target.titleView = null;
    target.saleFlagView = null;
    target.validFlagView = null;
    target.specView = null;
    target.salePriceView = null;
    target.unitView = null;
    target.upDownIcon = null;
    target.communityView = null;
    target.avgPriceView = null;
    target.firstTagView = null;
    target.secondTagView = null;
    target.thirdTagView = null;
    target.fourthTagView = null;
    target.fifthTagView = null;
    target.coverPhotoView = null;
    target.houseTypeView = null;
    target.imageContainer = null;
    target.container = null;
  }
}
