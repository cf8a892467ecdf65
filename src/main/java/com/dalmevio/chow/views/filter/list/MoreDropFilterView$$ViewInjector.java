/*
 * Binds a MoreDropFilterView's condition container, scroll view, action button and custom-panel
 * stub by id, and wires a click on the action button to onClickFilterAction; reset sets these four
 * fields back to null. Binding happens in the base class constructor's inflate step, before
 * MoreDropFilterView.setUpView inflates the stub.
 */
package com.dalmevio.chow.views.filter.list;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MoreDropFilterView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.views.filter.list.MoreDropFilterView target, Object source) {
    target.conditionContainer = (LinearLayout) finder.findRequiredView(source, R.id.ll_more_condition_container, "field 'mLlMoreConditionContainer'");
    target.scrollView = (ScrollView) finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
    View view = finder.findRequiredView(source, R.id.bt_action, "field 'mBtAction' and method 'onClickFilterAction'");
    target.actionButton = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClickFilterAction();
        }
      });
    // The stub is inflated later in setUpView, after which it leaves the view hierarchy, so this
    // field then refers to a detached stub.
    target.customStub = (ViewStub) finder.findRequiredView(source, R.id.stub_custom_container, "field 'mStubCustomContainer'");
  }

  public static void reset(com.dalmevio.chow.views.filter.list.MoreDropFilterView target) {
    target.conditionContainer = null;
    target.scrollView = null;
    target.actionButton = null;
    target.customStub = null;
  }
}
