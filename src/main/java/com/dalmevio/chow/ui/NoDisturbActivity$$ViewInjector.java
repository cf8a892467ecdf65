/*
 * Binds the views of NoDisturbActivity's layout to its fields by id, and attaches click listeners
 * that forward to the activity's time-picker, cancel, confirm and close methods. reset clears the
 * same nine fields back to null. inject has to run after the content view is set, because every
 * lookup is required and fails when its id is absent.
 */
package com.dalmevio.chow.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class NoDisturbActivity$$ViewInjector {
  /**
   * Each description string is used only in the error raised when that id is missing. Each cast
   * fails at run time if the layout declares another widget type for the id.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.NoDisturbActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tb_no_disturb, "field 'mTbNoDisturb'");
    target.toggleNoDisturb = (com.zcw.togglebutton.ToggleButton) view;
    view = finder.findRequiredView(source, R.id.no_disturb_time, "field 'mNoDisturbTime'");
    target.timeText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.no_disturb_rl, "field 'mNoDisturbRl' and method 'showTimePicker'");
    target.noDisturbRl = (android.widget.RelativeLayout) view;
    // The row view is both stored in noDisturbRl and given a listener that opens the time picker
    // on tap.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.showTimePicker();
        }
      });
    // Cancel and confirm pass the clicked view p0 on to the activity, while the row and back
    // listeners call methods that take no arguments.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClickCancleTimePick'");
    target.cancelButton = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onClickCancleTimePick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClickConfirmTimePick'");
    target.confirmButton = (android.widget.Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.onClickConfirmTimePick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wv_start, "field 'mWvStart'");
    target.startWheel = (com.solok.datetime.WheelView) view;
    view = finder.findRequiredView(source, R.id.wv_end, "field 'mWvEnd'");
    target.endWheel = (com.solok.datetime.WheelView) view;
    view = finder.findRequiredView(source, R.id.ll_panel, "field 'mLlPanel'");
    target.panel = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'close'");
    target.backButton = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
          target.close();
        }
      });
  }

  /**
   * Nulls exactly the fields inject filled. The listeners stay attached to the views themselves.
   */
  public static void reset(com.dalmevio.chow.ui.NoDisturbActivity target) {
    target.toggleNoDisturb = null;
    target.timeText = null;
    target.noDisturbRl = null;
    target.cancelButton = null;
    target.confirmButton = null;
    target.startWheel = null;
    target.endWheel = null;
    target.panel = null;
    target.backButton = null;
  }
}
