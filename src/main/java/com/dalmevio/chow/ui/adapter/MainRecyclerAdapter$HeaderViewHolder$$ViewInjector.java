/*
 * Assigns the city header's eight views, among them the city and calculator grids and the
 * horizontal scroll view that the city toggle shows and hides; reset clears them.
 * HeaderViewHolder's constructor calls ButterKnife.inject, which reaches inject here, and each
 * missing id fails with an error quoting the field.
 */
package com.dalmevio.chow.ui.adapter;

import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MainRecyclerAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainRecyclerAdapter.HeaderViewHolder target, Object source) {
    target.mCurrentLayout = (LinearLayout) finder.findRequiredView(source, R.id.current_layout, "field 'mCurrentLayout'");
    target.mChooseCity = (LinearLayout) finder.findRequiredView(source, R.id.choose_city, "field 'mChooseCity'");
    target.mCurrentCityView = (TextView) finder.findRequiredView(source, R.id.current_city, "field 'mCurrentCityView'");
    // Both grids must be GridView, since setupCityGrid and setupCalculatorGrid set their adapters,
    // columns and layout params.
    target.mCityGridView = (GridView) finder.findRequiredView(source, R.id.city_gridview, "field 'mCityGridView'");
    target.mCalculateGridView = (GridView) finder.findRequiredView(source, R.id.calculate_gridview, "field 'mCalculateGridView'");
    target.mCalculate = (ImageView) finder.findRequiredView(source, R.id.main_calculate, "field 'mCalculate'");
    target.mCalculateLayout = (LinearLayout) finder.findRequiredView(source, R.id.calculate_layout, "field 'mCalculateLayout'");
    target.mWrapCity = (HorizontalScrollView) finder.findRequiredView(source, R.id.city_wrap, "field 'mWrapCity'");
  }

  /**
   * Leaves the holder with no view references; inject must run again before the holder is bound.
   */
  public static void reset(MainRecyclerAdapter.HeaderViewHolder target) {
    target.mCurrentLayout = null;
    target.mChooseCity = null;
    target.mCurrentCityView = null;
    target.mCityGridView = null;
    target.mCalculateGridView = null;
    target.mCalculate = null;
    target.mCalculateLayout = null;
    target.mWrapCity = null;
  }
}
