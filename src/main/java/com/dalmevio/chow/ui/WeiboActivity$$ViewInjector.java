/*
 * Binds the three WeiboActivity fields (text input, picture checkbox and counter) from the layout,
 * and reset nulls them.
 */
package com.dalmevio.chow.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class WeiboActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.WeiboActivity target, Object source) {
    View view;
    // The quoted names appear only in the error message for a missing view, so they do not have to
    // match the field names.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.etContent = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.cb_weibo_pic, "field 'mCbWeiboPic'");
    target.cbWeiboPic = (android.widget.CheckBox) view;
    view = finder.findRequiredView(source, R.id.tv_limit, "field 'mTvLimit'");
    target.tvLimit = (android.widget.TextView) view;
  }

  public static void reset(com.dalmevio.chow.ui.WeiboActivity target) {
    target.etContent = null;
    target.cbWeiboPic = null;
    target.tvLimit = null;
  }
}
