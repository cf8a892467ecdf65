/*
 * Binds the visit-time screen's views to fields of a BaseVisitTimeActivity and wires three click
 * handlers: the full-screen mask, the cancel button and the confirm button. Each handler forwards
 * the clicked view to the matching activity method. Every lookup is required, so the layout must
 * contain all eleven ids. reset clears those eleven fields but leaves the listeners on the views.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.solok.datetime.WheelView;

public class BaseVisitTimeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.BaseVisitTimeActivity target, Object source) {
    target.visitTimeGroup = (RadioGroup) finder.findRequiredView(source, R.id.rg_visit_time, "field 'mRgVisitTime'");
    target.appointButton = (RadioButton) finder.findRequiredView(source, R.id.rb_appoint, "field 'mRbAppoint'");
    target.unappointButton = (RadioButton) finder.findRequiredView(source, R.id.rb_unappoint, "field 'mRbUnappoint'");
    target.visitTimeList = (ListView) finder.findRequiredView(source, R.id.lv_vist_time, "field 'mLvVistTime'");
    // One View variable is reused for the three views that get listeners; each is cast into its
    // field before its listener is attached.
    View view;
    // Tapping the mask calls onClickFullMask, which hides the time-pick panel.
    view = finder.findRequiredView(source, R.id.full_mask, "field 'mFullMask' and method 'onClickFullMask'");
    target.fullMaskView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickFullMask(p0);
        }
      });
    target.panelView = (LinearLayout) finder.findRequiredView(source, R.id.ll_panel, "field 'mLlPanel'");
    // Cancel and confirm go to the time-pick handlers. Confirm keeps the panel open when the
    // chosen times are rejected.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClickCancleTimePick'");
    target.cancelButton = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickCancleTimePick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClickConfirmTimePick'");
    target.confirmButton = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickConfirmTimePick(p0);
        }
      });
    target.dayLabel = (TextView) finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay'");
    // The start and end hour wheels are only bound here; showSelectTime sets their adapters and
    // change listeners later.
    target.startWheel = (WheelView) finder.findRequiredView(source, R.id.wv_start, "field 'mWvStart'");
    target.endWheel = (WheelView) finder.findRequiredView(source, R.id.wv_end, "field 'mWvEnd'");
  }

  public static void reset(com.dalmevio.chow.ui.BaseVisitTimeActivity target) {
    target.visitTimeGroup = null;
    target.appointButton = null;
    target.unappointButton = null;
    target.visitTimeList = null;
    target.fullMaskView = null;
    target.panelView = null;
    target.cancelButton = null;
    target.confirmButton = null;
    target.dayLabel = null;
    target.startWheel = null;
    target.endWheel = null;
  }
}
