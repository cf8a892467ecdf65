/*
 * Fills the four view fields of a HasReportViewHolder: title, price, agent name and content
 * container. inject finds each by id in the source view and casts it. reset sets them back to
 * null.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class NewHouseSaleGridAdapter$HasReportViewHolder$$ViewInjector {
  /**
   * A missing id or a view of another class fails here, while the holder is being constructed. It
   * does not fail later at bind time.
   */
  public static void inject(ButterKnife.Finder finder, final NewHouseSaleGridAdapter.HasReportViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_has_report_house_title, "field 'tvHasReportHouseTitle'");
    target.tvHouseTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_has_report_house_price, "field 'tvHasReportHousePrice'");
    target.tvHousePrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_has_report_house_agent_name, "field 'tvHasReportHouseAgentName'");
    target.tvAgentName = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_has_report_house_content, "field 'llHasReportHouseContent'");
    target.llHouseContent = (LinearLayout) view;
  }

  public static void reset(NewHouseSaleGridAdapter.HasReportViewHolder target) {
    target.tvHouseTitle = null;
    target.tvHousePrice = null;
    target.tvAgentName = null;
    target.llHouseContent = null;
  }
}
