/*
 * Binds each view of the location block's layout to a DetailLocationView field, then clears them
 * on reset. ButterKnife.inject(target, view) routes here: each id is looked up under the source
 * view, cast to the field's type and stored, so bindContent can use the fields right after
 * injecting.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.LocationImageView;

public class DetailLocationView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailLocationView target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain all nine ids; a view of another type fails on the cast instead.
    view = finder.findRequiredView(source, R.id.tv_community, "field 'tvCommunity'");
    target.tvCommunity = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_community_detail, "field 'tvCommunityDetail'");
    target.tvCommunityDetail = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_community, "field 'rlCommunity'");
    target.communityLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_house_address, "field 'tvHouseAddress'");
    target.houseAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.addressLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_map_layout, "field 'ivMapLayout'");
    target.mapImage = (LocationImageView) view;
    view = finder.findRequiredView(source, R.id.iv_marker, "field 'ivMarker'");
    target.markerImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.map_click, "field 'mapClick'");
    target.mapClick = view;
    view = finder.findRequiredView(source, R.id.ll_map, "field 'llMap'");
    target.mapContainer = (LinearLayout) view;
  }

  /**
   * Drops every reference set by inject so the detached views can be released; all nine fields are
   * null afterwards.
   */
  public static void reset(DetailLocationView target) {
    target.tvCommunity = null;
    target.tvCommunityDetail = null;
    target.communityLayout = null;
    target.houseAddress = null;
    target.addressLayout = null;
    target.mapImage = null;
    target.markerImage = null;
    target.mapClick = null;
    target.mapContainer = null;
  }
}
