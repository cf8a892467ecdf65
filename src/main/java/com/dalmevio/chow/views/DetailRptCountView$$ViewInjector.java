/*
 * Binds eight text views of the report-count layout to the target's fields by id, and sets each of
 * them back to null on reset.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailRptCountView$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids stops injection at that point.
   * Fields assigned before that stay set.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.DetailRptCountView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_in_sale, "field 'tvInSale'");
    target.inSaleCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_deal, "field 'tvDeal'");
    target.dealCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_rise, "field 'tvPriceRise'");
    target.priceRiseCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_fall, "field 'tvPriceFall'");
    target.priceFallCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_visit, "field 'tvVisit'");
    target.visitCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_visit_diff, "field 'tvVisitDiff'");
    target.visitDiff = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_buying, "field 'tvBuying'");
    target.buyingCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_buying_diff, "field 'tvBuyingDiff'");
    target.buyingDiff = (TextView) view;
  }

  /**
   * reset clears the same eight fields that inject sets, so the target keeps no views from the old
   * layout.
   */
  public static void reset(com.dalmevio.chow.views.DetailRptCountView target) {
    target.inSaleCount = null;
    target.dealCount = null;
    target.priceRiseCount = null;
    target.priceFallCount = null;
    target.visitCount = null;
    target.visitDiff = null;
    target.buyingCount = null;
    target.buyingDiff = null;
  }
}
