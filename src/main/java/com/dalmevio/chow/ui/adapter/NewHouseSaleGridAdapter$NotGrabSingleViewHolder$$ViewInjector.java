/*
 * Fills the four view fields of a NotGrabSingleViewHolder (title, price, status and content
 * container) and can clear them again. inject finds each by id in the source and casts it. reset
 * nulls the four fields.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class NewHouseSaleGridAdapter$NotGrabSingleViewHolder$$ViewInjector {
  /**
   * The waiting-for-grab row layout must include all four ids with these widget types. Otherwise
   * holder construction fails in the finder or the cast.
   */
  public static void inject(ButterKnife.Finder finder, final NewHouseSaleGridAdapter.NotGrabSingleViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_not_grab_house_title, "field 'tvNotGrabHouseTitle'");
    target.tvHouseTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_not_grab_house_price, "field 'tvNotGrabHousePrice'");
    target.tvHousePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_not_grab_house_deal_status, "field 'tvNotGrabHouseDealStatus'");
    target.tvDealStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_not_grab_hosue_content, "field 'llNotGrabHosueContent'");
    target.llHouseContent = (LinearLayout) view;
  }

  public static void reset(NewHouseSaleGridAdapter.NotGrabSingleViewHolder target) {
    target.tvHouseTitle = null;
    target.tvHousePrice = null;
    target.tvDealStatus = null;
    target.llHouseContent = null;
  }
}
