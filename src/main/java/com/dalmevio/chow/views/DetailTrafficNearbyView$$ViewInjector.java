/*
 * Binds the subway, bus and nearby icons of the traffic layout to the target's fields. Each icon's
 * clicks go to its own handler on the target. On reset, the three fields are set to null.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailTrafficNearbyView$$ViewInjector {
  /**
   * Every lookup is required, and each listener is attached right after its field is set. A
   * missing id therefore leaves that icon and the icons after it with no field and no listener.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.DetailTrafficNearbyView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_subway, "field 'ivSubway' and method 'onClickSubway'");
    target.subwayIcon = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClickSubway(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_bus, "field 'ivBus' and method 'onClickBus'");
    target.busIcon = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClickBus(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_nearby, "field 'ivNearby' and method 'onClickNearby'");
    target.nearbyIcon = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClickNearby(p0);
        }
      });
  }

  public static void reset(com.dalmevio.chow.views.DetailTrafficNearbyView target) {
    target.subwayIcon = null;
    target.busIcon = null;
    target.nearbyIcon = null;
  }
}
