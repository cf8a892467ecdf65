/*
 * Binds nine views of the title layout to the target's fields. It also attaches a click listener
 * to the calculator icon that calls the target's onClick. On reset, all nine fields are set to
 * null.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailTitleView$$ViewInjector {
  /**
   * Every lookup is required, so each id must exist in the layout. A missing id stops injection at
   * that point.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.DetailTitleView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_house_community, "field 'tvHouseCommunity'");
    target.communityView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_house_price, "field 'tvHousePrice'");
    target.priceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_average, "field 'tvAverage'");
    target.averageView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_average_status, "field 'tvAverageStatus'");
    target.averageStatusView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_average_explain, "field 'tvAverageExplain'");
    target.averageExplainView = (TextView) view;
    // This view gets both the field and a listener. The listener captures the final target, so
    // clicks reach onClick on this same title view.
    view = finder.findRequiredView(source, R.id.iv_calculate, "field 'ivCalculate' and method 'onClick'");
    target.calculateButton = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_price_info, "field 'llPriceInfo'");
    target.priceInfoLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount'");
    target.discountView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_average, "field 'tvTitleAverage'");
    target.titleAverageView = (TextView) view;
  }

  /**
   * reset clears only the fields. The click listener set on the calculator view stays attached to
   * that view.
   */
  public static void reset(com.dalmevio.chow.views.DetailTitleView target) {
    target.communityView = null;
    target.priceView = null;
    target.averageView = null;
    target.averageStatusView = null;
    target.averageExplainView = null;
    target.calculateButton = null;
    target.priceInfoLayout = null;
    target.discountView = null;
    target.titleAverageView = null;
  }
}
