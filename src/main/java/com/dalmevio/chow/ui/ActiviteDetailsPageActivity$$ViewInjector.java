/*
 * Binds ActiviteDetailsPageActivity's progress bar, load-failure layout and web view fields to
 * views in its inflated layout. Each view is looked up as required by id and cast to the field's
 * type. The failure layout also gets a click listener that calls onFailingRefresh, which is how a
 * tap retries a failed load. reset clears all three fields.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.webview.CustomWebView;

public class ActiviteDetailsPageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.ActiviteDetailsPageActivity target, Object source) {
    View view;
    target.progressBar = (ProgressBar) finder.findRequiredView(source, R.id.progressbar, "field 'mProgressbar'");
    // This is the only view here with a click handler; the progress bar and web view are
    // display-only.
    view = finder.findRequiredView(source, R.id.rl_loading_fail, "field 'mRlLoadingFail' and method 'onFailingRefresh'");
    target.loadingFailLayout = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onFailingRefresh();
        }
      });
    target.webView = (CustomWebView) finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
  }

  public static void reset(com.dalmevio.chow.ui.ActiviteDetailsPageActivity target) {
    target.progressBar = null;
    target.loadingFailLayout = null;
    target.webView = null;
  }
}
