/*
 * Fills the map screen's 29 view fields from its layout and clears them again. inject looks up
 * each id through the ButterKnife Finder on the given source, casts the view to the field's type
 * and stores it in the activity. reset nulls exactly the same fields. The two methods must
 * therefore change together whenever a field is added to or removed from BaiduMapActivity.
 */
package com.dalmevio.chow.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.dalmevio.chow.R;

/**
 * ButterKnife.inject(this) in the activity's onCreate finds this class at run time because its
 * name is the target class name plus $$ViewInjector. Renaming it breaks that lookup.
 */
public class BaiduMapActivity$$ViewInjector {
  /**
   * findRequiredView throws when an id is absent under source, so a layout missing any of these
   * ids fails here rather than later through a null field. The quoted text only labels the field
   * in that error message. Each cast throws if the view's class differs from the field's type; for
   * example, bmapView must be a MapView.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.BaiduMapActivity target, Object source) {
    target.backLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.titleText = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.rightText = (TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.topLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    // The MapView stored here is the one whose onResume, onPause and onDestroy the activity
    // forwards.
    target.mapView = (MapView) finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.busIcon = (ImageView) finder.findRequiredView(source, R.id.iv_bus, "field 'ivBus'");
    target.busText = (TextView) finder.findRequiredView(source, R.id.tv_bus, "field 'tvBus'");
    target.busLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bus, "field 'rlBus'");
    target.subwayIcon = (ImageView) finder.findRequiredView(source, R.id.iv_subway, "field 'ivSubway'");
    target.subwayText = (TextView) finder.findRequiredView(source, R.id.tv_subway, "field 'tvSubway'");
    target.subwayLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_subway, "field 'rlSubway'");
    target.shoppingIcon = (ImageView) finder.findRequiredView(source, R.id.iv_shopping, "field 'ivShopping'");
    target.shoppingText = (TextView) finder.findRequiredView(source, R.id.tv_shopping, "field 'tvShopping'");
    target.shoppingLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_shopping, "field 'rlShopping'");
    target.supermarketIcon = (ImageView) finder.findRequiredView(source, R.id.iv_supermaket, "field 'ivSupermaket'");
    target.supermarketText = (TextView) finder.findRequiredView(source, R.id.tv_supermaket, "field 'tvSupermaket'");
    target.supermarketLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_supermaket, "field 'rlSupermaket'");
    target.canyinIcon = (ImageView) finder.findRequiredView(source, R.id.iv_canyin, "field 'ivCanyin'");
    target.canyinText = (TextView) finder.findRequiredView(source, R.id.tv_canyin, "field 'tvCanyin'");
    target.canyinLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_canyin, "field 'rlCanyin'");
    target.bankIcon = (ImageView) finder.findRequiredView(source, R.id.iv_bank, "field 'ivBank'");
    target.bankText = (TextView) finder.findRequiredView(source, R.id.tv_bank, "field 'tvBank'");
    target.bankLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bank, "field 'rlBank'");
    target.hospitalIcon = (ImageView) finder.findRequiredView(source, R.id.iv_hospital, "field 'ivHospital'");
    target.hospitalText = (TextView) finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
    target.hospitalLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_hospital, "field 'rlHospital'");
    target.happyIcon = (ImageView) finder.findRequiredView(source, R.id.iv_happy, "field 'ivHappy'");
    target.happyText = (TextView) finder.findRequiredView(source, R.id.tv_happy, "field 'tvHappy'");
    target.happyLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_happy, "field 'rlHappy'");
  }

  /**
   * Sets back to null every field that inject assigned, so the activity no longer refers to the
   * views. Any code that reads these fields must run before this call or check them for null.
   */
  public static void reset(com.dalmevio.chow.ui.BaiduMapActivity target) {
    target.backLayout = null;
    target.titleText = null;
    target.rightText = null;
    target.topLayout = null;
    target.mapView = null;
    target.busIcon = null;
    target.busText = null;
    target.busLayout = null;
    target.subwayIcon = null;
    target.subwayText = null;
    target.subwayLayout = null;
    target.shoppingIcon = null;
    target.shoppingText = null;
    target.shoppingLayout = null;
    target.supermarketIcon = null;
    target.supermarketText = null;
    target.supermarketLayout = null;
    target.canyinIcon = null;
    target.canyinText = null;
    target.canyinLayout = null;
    target.bankIcon = null;
    target.bankText = null;
    target.bankLayout = null;
    target.hospitalIcon = null;
    target.hospitalText = null;
    target.hospitalLayout = null;
    target.happyIcon = null;
    target.happyText = null;
    target.happyLayout = null;
  }
}
