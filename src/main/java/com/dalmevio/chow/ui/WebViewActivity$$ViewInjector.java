/*
 * Binds the four title-bar fields and the WebView of WebViewActivity from a layout source, and
 * reset nulls all five fields.
 */
package com.dalmevio.chow.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class WebViewActivity$$ViewInjector {
  /**
   * Each lookup throws if the id is missing from the source, naming the quoted field in the
   * message.
   */
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.WebViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
    target.llBack = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cal_webView, "field 'calWebView'");
    // The layout must use a WebView for this id or the cast fails.
    target.calWebView = (android.webkit.WebView) view;
  }

  public static void reset(com.dalmevio.chow.ui.WebViewActivity target) {
    target.llBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.llTop = null;
    target.calWebView = null;
  }
}
