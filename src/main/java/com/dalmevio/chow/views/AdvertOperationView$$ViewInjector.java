/*
 * Generated ButterKnife binder for AdvertOperationView. inject finds the three buttons in the
 * given source and stores them in the target's package-private fields. reset sets those fields
 * back to null.
 */
package com.dalmevio.chow.views;

import android.widget.Button;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class AdvertOperationView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AdvertOperationView target, Object source) {
    // findRequiredView throws if the id is missing from the source, and names the field in the
    // message.
    target.mBtnRefresh = (Button) finder.findRequiredView(source, R.id.btn_refresh, "field 'mBtnRefresh'");
    target.mBtnCopy = (Button) finder.findRequiredView(source, R.id.btn_copy, "field 'mBtnCopy'");
    target.mBtnTrurnOn = (Button) finder.findRequiredView(source, R.id.btn_trurn_on, "field 'mBtnTrurnOn'");
  }

  public static void reset(AdvertOperationView target) {
    target.mBtnRefresh = null;
    target.mBtnCopy = null;
    target.mBtnTrurnOn = null;
  }
}
