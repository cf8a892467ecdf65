package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

/**
 * Binds the view with id reason to ReportAgentActivity.reasonInput. findRequiredView uses the
 * quoted field name in its error if that id is missing from the inflated layout.
 */
public class ReportAgentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.ReportAgentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reason, "field 'mReason'");
    target.reasonInput = (EditText) view;
  }

  /**
   * Clears the binding so the activity stops holding the view.
   */
  public static void reset(com.dalmevio.chow.ui.ReportAgentActivity target) {
    target.reasonInput = null;
  }
}
