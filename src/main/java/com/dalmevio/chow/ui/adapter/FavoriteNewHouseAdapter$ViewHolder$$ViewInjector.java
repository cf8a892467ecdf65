/*
 * Binds each view field of FavoriteNewHouseAdapter.ViewHolder to its view in an inflated row, and
 * clears those fields again. The ViewHolder constructor calls ButterKnife.inject, which reaches
 * inject here with the row as source. inject looks each id up with findRequiredView and casts the
 * result to the field's type. reset sets the same nine fields back to null.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class FavoriteNewHouseAdapter$ViewHolder$$ViewInjector {
  /**
   * Each id must exist in the row layout because findRequiredView is the required variant. Each
   * view must also have the type of its field, or the cast throws ClassCastException. The quoted
   * text only names the binding in ButterKnife's error message.
   */
  public static void inject(ButterKnife.Finder finder, final FavoriteNewHouseAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover_photo, "field 'ivCoverPhoto'");
    target.coverImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_house_sale_price, "field 'tvHouseSalePrice'");
    target.salePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.layout_sale_price, "field 'layoutSalePrice'");
    target.salePriceLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_house_name, "field 'tvHouseName'");
    target.houseName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_flag_favorite, "field 'ivFlagFavorite'");
    target.favoriteFlag = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_house_address, "field 'tvHouseAddress'");
    target.addressView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tag_purpose, "field 'tagPurpose'");
    target.purposeTag = (TextView) view;
    view = finder.findRequiredView(source, R.id.tag_decoration, "field 'tagDecoration'");
    target.decorationTag = (TextView) view;
    view = finder.findRequiredView(source, R.id.wrap_layout, "field 'wrapLayout'");
    target.wrapLayout = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject assigns, so the holder stops referring to the row's views.
   */
  public static void reset(FavoriteNewHouseAdapter.ViewHolder target) {
    target.coverImage = null;
    target.salePrice = null;
    target.salePriceLayout = null;
    target.houseName = null;
    target.favoriteFlag = null;
    target.addressView = null;
    target.purposeTag = null;
    target.decorationTag = null;
    target.wrapLayout = null;
  }
}
