/*
 * Finds tv_telephone on the source and assigns it to telephoneView, throwing through
 * findRequiredView when it is missing. reset sets the field back to null.
 */
package com.dalmevio.chow.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class ModifyAccountCompleteActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.ModifyAccountCompleteActivity target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_telephone, "field 'mTvTelephone'");
      target.telephoneView = (android.widget.TextView) view;
    }

    public static void reset(com.dalmevio.chow.ui.ModifyAccountCompleteActivity target) {
      target.telephoneView = null;
    }
}
