/*
 * Binds the list view of the recommended-house layout to the target's field, and clears that field
 * again on reset.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailRecommendHouseView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.DetailRecommendHouseView target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id, so the layout and this lookup must
    // stay in step.
    view = finder.findRequiredView(source, R.id.lv_recommend_house, "field 'lvRecommendHouse'");
    target.recommendHouseList = (ListView) view;
  }

  public static void reset(com.dalmevio.chow.views.DetailRecommendHouseView target) {
    target.recommendHouseList = null;
  }
}
