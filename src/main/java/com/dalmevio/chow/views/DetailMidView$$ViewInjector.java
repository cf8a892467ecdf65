/*
 * Binds the middle section's views to DetailMidView fields and attaches three click handlers that
 * forward the clicked view to the target's onVisitTime, onAppointmentClick and onVisitCountClick.
 * inject must run after the layout is inside the source view; reset nulls the fields but leaves
 * the listeners on the views.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.widget.DashedLine;
import com.dalmevio.chow.widget.FocusInfoTextView;

public class DetailMidView$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it; each listener calls back on this
   * same DetailMidView instance.
   */
  public static void inject(ButterKnife.Finder finder, final DetailMidView target, Object source) {
    View view;
    // Every lookup is required: a missing id fails with the quoted description, which names the
    // field and any bound method for the error text only.
    view = finder.findRequiredView(source, R.id.tv_expect_price, "field 'mTvExpectPrice'");
    target.expectPriceText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_unit_price, "field 'mTvUnitPrice'");
    target.unitPriceText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hight_low, "field 'mTvHightLow'");
    target.hightLowText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_avg_diff, "field 'mTvAvgDiff'");
    target.avgDiffText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tpf_send_count, "field 'mTvSendCount'");
    target.sendCountText = (FocusInfoTextView) view;
    // The clicked view is handed on unchanged, so onVisitTime reads the uid tag that bindContent
    // stores on this same text view.
    view = finder.findRequiredView(source, R.id.tv_visit_time, "field 'mTvVisitTime' and method 'onVisitTime'");
    target.visitTimeText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onVisitTime(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_appointment_count, "field 'mTvAppointmentCount'");
    target.appointmentCountText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_visit_count, "field 'mTvVisitCount'");
    target.visitCountText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_bouns_hold, "field 'mTvBounsHold'");
    target.bounsHoldText = (TextView) view;
    // The layout itself takes the click, and bindContent tags it with the uid that
    // onAppointmentClick reads back.
    view = finder.findRequiredView(source, R.id.ll_appointment_count, "field 'mLlAppointmentCount' and method 'onAppointmentClick'");
    target.appointmentLayout = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onAppointmentClick(p0);
        }
      });
    // Same pattern for the visit count row; onVisitCountClick reads the uid tag from the layout
    // passed here.
    view = finder.findRequiredView(source, R.id.ll_visit_count, "field 'mLlVisitCount' and method 'onVisitCountClick'");
    target.visitCountLayout = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onVisitCountClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dl_line, "field 'mDlLine'");
    target.dashedLine = (DashedLine) view;
    view = finder.findRequiredView(source, R.id.tpf_view_count, "field 'mTvViewCount'");
    target.viewCountText = (FocusInfoTextView) view;
    view = finder.findRequiredView(source, R.id.ll_avg_diff, "field 'mLlAvgDiff'");
    target.avgDiffLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.valuation_this_house, "field 'mTvValuationHouse'");
    target.valuationHouseText = (TextView) view;
  }

  /**
   * Only the field references are cleared; the listeners set above stay attached to the views.
   */
  public static void reset(DetailMidView target) {
    target.expectPriceText = null;
    target.unitPriceText = null;
    target.hightLowText = null;
    target.avgDiffText = null;
    target.sendCountText = null;
    target.visitTimeText = null;
    target.appointmentCountText = null;
    target.visitCountText = null;
    target.bounsHoldText = null;
    target.appointmentLayout = null;
    target.visitCountLayout = null;
    target.dashedLine = null;
    target.viewCountText = null;
    target.avgDiffLayout = null;
    target.valuationHouseText = null;
  }
}
