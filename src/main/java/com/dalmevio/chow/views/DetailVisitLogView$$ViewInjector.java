/*
 * Assigns DetailVisitLogView's title, visit time, agent name and look-more fields from the views
 * found under source, and routes clicks on the look-more view to lookMoreDetail. reset clears
 * those four fields again.
 */
package com.dalmevio.chow.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class DetailVisitLogView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DetailVisitLogView target, Object source) {
    // Each lookup is required; the quoted text names the field in the error raised when the id is
    // missing under source.
    target.titleLayout = (RelativeLayout) finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.visitTimeView = (TextView) finder.findRequiredView(source, R.id.tv_visit_time, "field 'tvVisitTime'");
    target.agentNameView = (TextView) finder.findRequiredView(source, R.id.tv_visit_agent_name, "field 'tvVisitAgentName'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_look_more_detail, "field 'tvLookMoreDetail' and method 'lookMoreDetail'");
    target.lookMoreView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view
        ) {
          target.lookMoreDetail();
        }
      });
  }

  public static void reset(DetailVisitLogView target) {
    target.titleLayout = null;
    target.visitTimeView = null;
    target.agentNameView = null;
    target.lookMoreView = null;
  }
}
