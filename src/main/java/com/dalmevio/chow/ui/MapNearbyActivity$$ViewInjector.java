/*
 * Binds MapNearbyActivity's views by id and routes their taps to its handlers. inject finds each
 * view, stores it in the matching activity field, and for the back, list and five category buttons
 * sets a listener calling the activity method of the same purpose. reset clears those fields
 * again. The fields are written directly from here, so they must stay non-private in the activity,
 * and inject must run after the content view is set, as onCreate does.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.dalmevio.chow.R;

public class MapNearbyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MapNearbyActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the text names the field and method for
    // that error.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mapView = (MapView)view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'goBack'");
    target.backButton = (ImageView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.goBack();
        }
      });
    view = finder.findRequiredView(source, R.id.goto_list, "field 'mGotoList' and method 'gotoList'");
    target.gotoListButton = (ImageView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.gotoList();
        }
      });
    // Each category listener calls a go-to method that highlights its button and searches that
    // category around the centre.
    view = finder.findRequiredView(source, R.id.bus_icon, "field 'mBusIcon' and method 'goToBus'");
    target.busIcon = (RelativeLayout)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.goToBus();
        }
      });
    view = finder.findRequiredView(source, R.id.train_icon, "field 'mTrainIcon' and method 'goToTrain'");
    target.trainIcon = (RelativeLayout)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.goToTrain();
        }
      });
    view = finder.findRequiredView(source, R.id.school_icon, "field 'mSchoolIcon' and method 'goToSchool'");
    target.schoolIcon = (RelativeLayout)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.goToSchool();
        }
      });
    view = finder.findRequiredView(source, R.id.shop_icon, "field 'mShopIcon' and method 'goToShop'");
    target.shopIcon = (RelativeLayout)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.goToShop();
        }
      });
    view = finder.findRequiredView(source, R.id.hospital_icon, "field 'mHospitalIcon' and method 'goToHospital'");
    target.hospitalIcon = (RelativeLayout)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.goToHospital();
        }
      });
  }

  /**
   * Clears only the activity's references; listeners set in inject stay on the views.
   */
  public static void reset(MapNearbyActivity target) {
    target.mapView = null;
    target.backButton = null;
    target.gotoListButton = null;
    target.busIcon = null;
    target.trainIcon = null;
    target.schoolIcon = null;
    target.shopIcon = null;
    target.hospitalIcon = null;
  }
}
