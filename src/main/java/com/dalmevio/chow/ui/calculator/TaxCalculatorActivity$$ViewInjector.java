/*
 * Connects TaxCalculatorActivity's fields to the views in its layout, and later releases them.
 * inject looks up each view id in source through the Butter Knife Finder and casts the result to
 * the field's type; reset sets the same 23 fields back to null. ButterKnife.inject(this) in the
 * activity's onCreate reaches this class through its name, which is the activity's name plus the
 * $$ViewInjector suffix.
 */
package com.dalmevio.chow.ui.calculator;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

/**
 * Has only static methods; it keeps no state of its own and works entirely on the target passed
 * in.
 */
public class TaxCalculatorActivity$$ViewInjector {
  /**
   * target receives the views and source is where they are searched. findRequiredView raises an
   * error naming the field description when an id is absent, so every id listed here must exist in
   * the layout.
   */
  public static void inject(ButterKnife.Finder finder, final TaxCalculatorActivity target, Object source) {
    View view;
    // Each cast must match the widget class actually declared in the layout; otherwise a
    // ClassCastException is thrown at that assignment.
    view = finder.findRequiredView(source, R.id.spinner_property_nature, "field 'spinnerPropertyNature'");
    target.spinnerPropertyNature = (Spinner) view;
    view = finder.findRequiredView(source, R.id.spinner_property_year, "field 'spinnerPropertyYear'");
    target.spinnerPropertyYear = (Spinner) view;
    view = finder.findRequiredView(source, R.id.spinner_only_house, "field 'spinnerOnlyHouse'");
    target.spinnerOnlyHouse = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_purchase_price_title, "field 'tvPurchasePriceTitle'");
    target.tvPurchasePriceTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_purchase_price, "field 'etPurchasePrice'");
    target.etPurchasePrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_purchase_price_unit, "field 'tvPurchasePriceUnit'");
    target.tvPurchasePriceUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_purchase_price, "field 'rlPurchasePrice'");
    target.rlPurchasePrice = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_plot_rate_title, "field 'tvPlotRateTitle'");
    target.tvPlotRateTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_plot_rate, "field 'etPlotRate'");
    target.etPlotRate = (EditText) view;
    view = finder.findRequiredView(source, R.id.rl_plot_rate, "field 'rlPlotRate'");
    target.rlPlotRate = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_building_area_title, "field 'tvBuildingAreaTitle'");
    target.tvBuildingAreaTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_building_area, "field 'etBuildingArea'");
    target.etBuildingArea = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_building_area_unit, "field 'tvBuildingAreaUnit'");
    target.tvBuildingAreaUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_building_area, "field 'rlBuildingArea'");
    target.rlBuildingArea = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.spinner_region, "field 'spinnerRegion'");
    target.spinnerRegion = (Spinner) view;
    view = finder.findRequiredView(source, R.id.tv_transaction_price_title, "field 'tvTransactionPriceTitle'");
    target.tvTransactionPriceTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_transaction_price, "field 'etTransactionPrice'");
    target.etTransactionPrice = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_transaction_price_unit, "field 'tvTransactionPriceUnit'");
    target.tvTransactionPriceUnit = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_transaction_price, "field 'rlTransactionPrice'");
    target.rlTransactionPrice = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.submit_calculator, "field 'submitCalculator'");
    // Stored in the submitButton field as a TextView, even though the id and description use
    // submit_calculator.
    target.submitButton = (TextView) view;
    view = finder.findRequiredView(source, R.id.spinner_first_time_purchase, "field 'spinnerFirstTimePurchase'");
    target.spinnerFirstTimePurchase = (Spinner) view;
    view = finder.findRequiredView(source, R.id.spinner_property_owner, "field 'spinnerPropertyOwner'");
    target.spinnerPropertyOwner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.sv_rootview, "field 'svRootview'");
    // The activity attaches a touch listener to this scroll container to hide the keyboard.
    target.svRootview = (ScrollView) view;
  }

  /**
   * After reset every one of these fields is null, so the activity must not touch them until
   * inject runs again.
   */
  public static void reset(TaxCalculatorActivity target) {
    target.spinnerPropertyNature = null;
    target.spinnerPropertyYear = null;
    target.spinnerOnlyHouse = null;
    target.tvPurchasePriceTitle = null;
    target.etPurchasePrice = null;
    target.tvPurchasePriceUnit = null;
    target.rlPurchasePrice = null;
    target.tvPlotRateTitle = null;
    target.etPlotRate = null;
    target.rlPlotRate = null;
    target.tvBuildingAreaTitle = null;
    target.etBuildingArea = null;
    target.tvBuildingAreaUnit = null;
    target.rlBuildingArea = null;
    target.spinnerRegion = null;
    target.tvTransactionPriceTitle = null;
    target.etTransactionPrice = null;
    target.tvTransactionPriceUnit = null;
    target.rlTransactionPrice = null;
    target.submitButton = null;
    target.spinnerFirstTimePurchase = null;
    target.spinnerPropertyOwner = null;
    target.svRootview = null;
  }
}
