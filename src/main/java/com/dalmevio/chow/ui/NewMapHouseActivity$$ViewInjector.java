/*
 * Binds the views of NewMapHouseActivity's layout to the activity's fields by id, casting each one
 * to the field's widget type. It also wires the search and nearby icons to the activity's
 * mapSearch and nearbyClick. ButterKnife.inject(this) in the activity's onCreate runs inject.
 * reset sets back to null every field that inject assigns.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.dalmevio.chow.R;
import com.dalmevio.chow.views.MyListView;

public class NewMapHouseActivity$$ViewInjector {
  /**
   * Each lookup goes through finder.findRequiredView. When the id is absent, ButterKnife reports
   * the quoted description in its error, so a layout that lacks any of these ids fails here. Each
   * cast must also match the view type that the layout declares for that id.
   */
  public static void inject(ButterKnife.Finder finder, final NewMapHouseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.backLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.radio_0, "field 'radio0'");
    target.radioSale = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.radio_1, "field 'radio1'");
    target.radioRent = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rg_title, "field 'rgTitle'");
    target.titleRadioGroup = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.layout_newmaphouse, "field 'layoutNewmaphouse'");
    target.rootLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.community_name, "field 'mCommunityName'");
    target.communityNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.community_price, "field 'communityPrice'");
    target.communityPriceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.fl_container, "field 'flContainer'");
    target.containerLayout = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.community_list, "field 'mCommunityList'");
    target.communityListLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.search, "field 'search' and method 'mapSearch'");
    target.searchButton = (ImageView) view;
    // The listener captures the final target, so a click on this view calls mapSearch on the same
    // activity instance that was injected.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.mapSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.nearby, "field 'nearby' and method 'nearbyClick'");
    target.nearbyButton = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.nearbyClick();
        }
      });
    view = finder.findRequiredView(source, R.id.lv_house, "field 'lvHouse'");
    target.houseListView = (MyListView) view;
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.fl_list_containernew, "field 'flListContainer'");
    target.listContainer = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.filter_layoutmap, "field 'filterLayoutMap'");
    target.filterLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_listcontainer, "field 'llListcontainer'");
    target.listLayout = (LinearLayout) view;
  }

  /**
   * Only the field references are cleared. The click listeners set on the search and nearby views
   * stay attached to those views.
   */
  public static void reset(NewMapHouseActivity target) {
    target.backLayout = null;
    target.radioSale = null;
    target.radioRent = null;
    target.titleRadioGroup = null;
    target.mapView = null;
    target.rootLayout = null;
    target.communityNameView = null;
    target.communityPriceView = null;
    target.containerLayout = null;
    target.communityListLayout = null;
    target.searchButton = null;
    target.nearbyButton = null;
    target.houseListView = null;
    target.pullRefreshListView = null;
    target.listContainer = null;
    target.filterLayout = null;
    target.listLayout = null;
  }
}
