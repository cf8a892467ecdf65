/*
 * Assigns the nine views of the home news row, namely title, arrow, price and count labels with
 * their units, and the tappable layout, and clears them on reset. ButterKnife.inject in
 * NewsViewHolder's constructor reaches inject, and each lookup fails with an error if its id is
 * missing from the row.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MainRecyclerAdapter$NewsViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRecyclerAdapter.NewsViewHolder target, Object source) {
    target.tvNewsTitle = (TextView) finder.findRequiredView(source, R.id.tv_news_title, "field 'tvNewsTitle'");
    target.ivNewsArrow = (ImageView) finder.findRequiredView(source, R.id.iv_news_arrow, "field 'ivNewsArrow'");
    target.tvCityAverage = (TextView) finder.findRequiredView(source, R.id.tv_cityaverage, "field 'tvCityAverage'");
    target.tvAveragePrice = (TextView) finder.findRequiredView(source, R.id.tv_averageprice, "field 'tvAveragePrice'");
    target.tvPriceUnits = (TextView) finder.findRequiredView(source, R.id.tv_price_units, "field 'tvPriceUnits'");
    target.tvNumTitle = (TextView) finder.findRequiredView(source, R.id.tv_num_title, "field 'tvNumTitle'");
    target.tvNums = (TextView) finder.findRequiredView(source, R.id.tv_nums, "field 'tvNums'");
    target.tvNumUnits = (TextView) finder.findRequiredView(source, R.id.tv_num_units, "field 'tvNumUnits'");
    // rl_hangqing is the click target that onBindViewHolder wires to gotoHangQingActivity.
    target.rlHangqing = (RelativeLayout) finder.findRequiredView(source, R.id.rl_hangqing, "field 'rlHangqing'");
  }

  /**
   * Clears each of the nine fields so the holder drops its references to the row's views.
   */
  public static void reset(MainRecyclerAdapter.NewsViewHolder target) {
    target.tvNewsTitle = null;
    target.ivNewsArrow = null;
    target.tvCityAverage = null;
    target.tvAveragePrice = null;
    target.tvPriceUnits = null;
    target.tvNumTitle = null;
    target.tvNums = null;
    target.tvNumUnits = null;
    target.rlHangqing = null;
  }
}
