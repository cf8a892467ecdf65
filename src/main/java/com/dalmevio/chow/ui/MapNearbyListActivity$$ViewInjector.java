/*
 * Binds MapNearbyListActivity's views by id into its fields. The back and map buttons get
 * listeners calling goBack and gotoMap, while the section container, loading and load-failed views
 * are stored for the activity to use. reset clears the same fields. inject must run after
 * setContentView so the ids can be found.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MapNearbyListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MapNearbyListActivity target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.goto_map, "field 'mGotoMap' and method 'gotoMap'");
    target.gotoMapButton = (ImageView)view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View v
        ) {
          target.gotoMap();
        }
      });
    // The views from here on get no click handler; sectionContainer receives the category sections
    // and loadingLayout is hidden after the last one.
    view = finder.findRequiredView(source, R.id.section_container, "field 'mSectionContainer'");
    target.sectionContainer = (LinearLayout)view;
    view = finder.findRequiredView(source, R.id.loading_failed_img, "field 'mLoadingFailedImg'");
    target.loadingFailedImg = (ImageView)view;
    view = finder.findRequiredView(source, R.id.load_failed, "field 'mLoadFailed'");
    target.loadFailedLayout = (RelativeLayout)view;
    view = finder.findRequiredView(source, R.id.loading_img, "field 'mLoadingImg'");
    target.loadingImg = (ImageView)view;
    view = finder.findRequiredView(source, R.id.loading_rl, "field 'mLoadingRl'");
    target.loadingLayout = (RelativeLayout)view;
  }

  /**
   * Only the activity's references are cleared; listeners set in inject remain on the views.
   */
  public static void reset(MapNearbyListActivity target) {
    target.backButton = null;
    target.gotoMapButton = null;
    target.sectionContainer = null;
    target.loadingFailedImg = null;
    target.loadFailedLayout = null;
    target.loadingImg = null;
    target.loadingLayout = null;
  }
}
