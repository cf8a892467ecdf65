/*
 * Binds thirteen views of MyLookAtHousesActivity from its layout and wires the back icon to the
 * activity's backOperation. reset nulls the same thirteen fields. inject must run after the
 * activity's layout exists, because each view is looked up by resource id in source. A missing id
 * makes findRequiredView fail. Each view is cast to the widget type its field declares.
 */
package com.dalmevio.chow.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class MyLookAtHousesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.MyLookAtHousesActivity target, Object source) {
    View view;
    // The quoted descriptions only go into the failure message. The fields actually assigned are
    // the ones named on the left-hand side.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'backOperation'");
    target.ivBack = (android.widget.ImageView) view;
    // The listener captures the final target, so tapping the back icon calls backOperation on the
    // activity this inject call received.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.backOperation();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_house_title, "field 'mTvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.rl_title_bar, "field 'mRlTitleBar'");
    target.rlTitleBar = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rb_left, "field 'mRbLeft'");
    target.rbLeft = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_right, "field 'mRbRight'");
    target.rbRight = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.rg_container, "field 'mRgContainer'");
    target.rgContainer = (android.widget.RadioGroup) view;
    // Two list surfaces come from this layout: lv_with_look is bound here, while the
    // already-viewed list belongs to the base class and is not bound by this injector.
    view = finder.findRequiredView(source, R.id.lv_with_look, "field 'mLvWithLook'");
    target.lvWithLook = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.rl_with_look_fail, "field 'mRlWithLookFail'");
    target.rlWithLookFail = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_with_look_container, "field 'mRlWithLookContainer'");
    target.rlWithLookContainer = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.fl_rootview, "field 'mFlRootview'");
    target.flRootview = (android.widget.FrameLayout) view;
    view = finder.findRequiredView(source, R.id.ll_content_type, "field 'mLlContentType'");
    target.llContentType = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_with_look_hint, "field 'mTvWithLookHint'");
    target.tvWithLookHint = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_with_look_hint, "field 'mIvWithLookHint'");
    target.ivWithLookHint = (android.widget.ImageView) view;
  }

  /**
   * Only the field references are cleared. The click listener set on the back icon stays attached
   * to that view.
   */
  public static void reset(com.dalmevio.chow.ui.MyLookAtHousesActivity target) {
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitleBar = null;
    target.rbLeft = null;
    target.rbRight = null;
    target.rgContainer = null;
    target.lvWithLook = null;
    target.rlWithLookFail = null;
    target.rlWithLookContainer = null;
    target.flRootview = null;
    target.llContentType = null;
    target.tvWithLookHint = null;
    target.ivWithLookHint = null;
  }
}
