/*
 * Binds the four views of a filter condition row into a PickConditionAdapter.ViewHolder by ID,
 * casting each one to its field's widget type. reset nulls them again.
 */
package com.dalmevio.chow.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class PickConditionAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PickConditionAdapter.ViewHolder target, Object source) {
    View view;
    // A missing ID stops binding with an error that names the field. The holder's constructor
    // reads titleText right after binding, so that view must bind.
    view = finder.findRequiredView(source, R.id.iv_up, "field 'mIvUp'");
    target.upIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_down, "field 'mTvDown'");
    target.downText = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_condition_title, "field 'mTvTitle'");
    target.titleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.normal_condition_container, "field 'mLlConditionContainer'");
    target.conditionContainer = (LinearLayout) view;
  }

  public static void reset(PickConditionAdapter.ViewHolder target) {
    target.upIcon = null;
    target.downText = null;
    target.titleText = null;
    target.conditionContainer = null;
  }
}
