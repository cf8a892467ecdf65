/*
 * Binds AboutActivity's view fields to the views in its inflated layout and wires their clicks.
 * inject looks up each id as a required view, casts it to the field's type and stores it on the
 * target. Three views also get click listeners that call the target's close, turnOnSystemBrowse
 * and callServiceNumber methods, which read the fields set here. reset sets every field back to
 * null so the activity no longer points at the old views.
 */
package com.dalmevio.chow.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class AboutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.AboutActivity target, Object source) {
    View view;
    // The description string names the field and method tied to this id; the finder uses it when
    // it reports the view.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'close'");
    target.ivClose = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.close();
        }
      });
    // ivAboutApp is bound but gets no click handler.
    target.ivAboutApp = (ImageView) finder.findRequiredView(source, R.id.iv_about_app, "field 'mIvAboutApp'");
    view = finder.findRequiredView(source, R.id.tv_about_url, "field 'mTvAboutUrl' and method 'turnOnSystemBrowse'");
    target.tvAboutUrl = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.turnOnSystemBrowse();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_about_service, "field 'mTvAboutService' and method 'callServiceNumber'");
    target.tvAboutService = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.callServiceNumber();
        }
      });
    // The two views stored last are display-only and get no click listener.
    target.tvVersionNumber = (TextView) finder.findRequiredView(source, R.id.tv_about_version_number, "field 'mTvAboutVersionNumber'");
    target.tvAboutSpec = (TextView) finder.findRequiredView(source, R.id.tv_about_spec, "field 'tvAboutSpec'");
  }

  public static void reset(com.dalmevio.chow.ui.AboutActivity target) {
    target.ivClose = null;
    target.ivAboutApp = null;
    target.tvAboutUrl = null;
    target.tvAboutService = null;
    target.tvVersionNumber = null;
    target.tvAboutSpec = null;
  }
}
