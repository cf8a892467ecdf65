/*
 * Binds each view of a deal-house list row to its DealListAdapter.ViewHolder field by resource id
 * when a holder is built, and reset clears those fields to null. Every lookup uses
 * findRequiredView, so a row layout missing any of these ids fails at binding time instead of
 * leaving a field null.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DealListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DealListAdapter.ViewHolder target, Object source) {
    // Each quoted string is only the description findRequiredView reports for a missing id; the
    // field that receives the view is the one on the left of the assignment.
    target.houseInfo = (TextView) finder.findRequiredView(source, R.id.tv_house_info, "field 'tvHouseInfo'");
    target.floorInfo = (TextView) finder.findRequiredView(source, R.id.tv_floor_info, "field 'tvFloorInfo'");
    target.priceTitle = (TextView) finder.findRequiredView(source, R.id.tv_price_title, "field 'tvPriceTitle'");
    target.completePrice = (TextView) finder.findRequiredView(source, R.id.tv_complete_price, "field 'tvCompletePrice'");
    target.dateTitle = (TextView) finder.findRequiredView(source, R.id.tv_date_title, "field 'tvDateTitle'");
    target.completeDate = (TextView) finder.findRequiredView(source, R.id.tv_complete_date, "field 'tvCompleteDate'");
    // getView hides this ImageView, or fills it from the entity's cover image URL.
    target.coverPhoto = (ImageView) finder.findRequiredView(source, R.id.iv_cover_photo, "field 'ivCoverPhoto'");
    target.housetype = (TextView) finder.findRequiredView(source, R.id.tv_housetype, "field 'tvHousetype'");
    target.imageFrame = (FrameLayout) finder.findRequiredView(source, R.id.fl_image, "field 'flImage'");
  }

  /**
   * Counterpart of inject for one holder. It clears only the holder's references and leaves the
   * views themselves as they are.
   */
  public static void reset(DealListAdapter.ViewHolder target) {
    target.houseInfo = null;
    target.floorInfo = null;
    target.priceTitle = null;
    target.completePrice = null;
    target.dateTitle = null;
    target.completeDate = null;
    target.coverPhoto = null;
    target.housetype = null;
    target.imageFrame = null;
  }
}
