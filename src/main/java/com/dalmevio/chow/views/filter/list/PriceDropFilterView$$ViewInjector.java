/*
 * Binds PriceDropFilterView's grid, custom-title text, range bar and action button from an
 * inflated layout source, and wires two clicks. A grid item click passes its position to
 * selectPosition, and an action-button click calls onClickPriceAction. reset nulls the same four
 * fields.
 */
package com.dalmevio.chow.views.filter.list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.RangeBar.RangeTextBar;

public class PriceDropFilterView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PriceDropFilterView target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source; the description string names the
    // field and method for that error.
    view = finder.findRequiredView(source, R.id.gv_price, "field 'mGvPrice' and method 'onItemSelected'");
    target.priceGridView = (GridView) view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.selectPosition(position);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_custom_title, "field 'mTvCustomTitle'");
    target.customTitleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.rtb_rangeTextBar, "field 'mRangeTextBar'");
    target.rangeTextBar = (RangeTextBar) view;
    view = finder.findRequiredView(source, R.id.btn_price_action, "field 'mBtnPrice' and method 'onClickPriceAction'");
    target.priceActionButton = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View clickedView
        ) {
          target.onClickPriceAction();
        }
      });
  }

  /**
   * Only the field references are cleared; listeners already set on the views stay attached.
   */
  public static void reset(PriceDropFilterView target) {
    target.priceGridView = null;
    target.customTitleView = null;
    target.rangeTextBar = null;
    target.priceActionButton = null;
  }
}
