/*
 * Binds SetActivity's eight view fields by id and nulls them in reset; the ll_back view is stored
 * in mTvBack as a LinearLayout.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class SetActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field description when an id is missing from source,
   * and each cast must match the view's real type or a ClassCastException is thrown. tv_blacklist
   * is not bound here; SetActivity looks it up itself.
   */
  public static void inject(ButterKnife.Finder finder, final SetActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_no_disturb, "field 'mTvNoDisturb'");
    target.mTvNoDisturb = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_evaluate, "field 'mTvEvaluate'");
    target.mTvEvaluate = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_share_app, "field 'mTvShareApp'");
    target.mTvShareApp = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_feedback, "field 'mTvFeedback'");
    target.mTvFeedback = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_about, "field 'mTvAbout'");
    target.mTvAbout = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mTvBack'");
    target.mTvBack = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    target.mTvRight = (TextView) view;
  }

  /**
   * Clears the references only; listeners set on those views stay attached to them.
   */
  public static void reset(SetActivity target) {
    target.mTvNoDisturb = null;
    target.mTvEvaluate = null;
    target.mTvShareApp = null;
    target.mTvFeedback = null;
    target.mTvAbout = null;
    target.mTvBack = null;
    target.mTvTitle = null;
    target.mTvRight = null;
  }
}
