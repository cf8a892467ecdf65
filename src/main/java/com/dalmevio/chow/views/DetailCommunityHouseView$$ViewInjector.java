/*
 * Generated ButterKnife binder for DetailCommunityHouseView. It fills tvCommunityHouse and
 * viewDivider1 and sends taps on tvCommunityHouse to the target's onCommunityHouse.
 */
package com.dalmevio.chow.views;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailCommunityHouseView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailCommunityHouseView target, Object source) {
    android.view.View view;
    // A single lookup both sets the field and installs the forwarding click listener.
    view = finder.findRequiredView(source, R.id.tv_community_house, "field 'tvCommunityHouse' and method 'onCommunityHouse'");
    target.tvCommunityHouse = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onCommunityHouse(p0);
        }
      });
    target.viewDivider1 = finder.findRequiredView(source, R.id.view_divider1, "field 'viewDivider1'");
  }

  /**
   * reset only sets the fields to null; the listener stays on the view.
   */
  public static void reset(DetailCommunityHouseView target) {
    target.tvCommunityHouse = null;
    target.viewDivider1 = null;
  }
}
