/*
 * Binds LaunchDiscussActivity's reason field to the view with id reason on inject and clears it on
 * reset; findRequiredView fails if that view is absent.
 */
package com.dalmevio.chow.ui;

import android.widget.EditText;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class LaunchDiscussActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.LaunchDiscussActivity target, Object source) {
        target.reasonInput = (EditText) finder.findRequiredView(source, R.id.reason, "field 'mReason'");
    }

    public static void reset(com.dalmevio.chow.ui.LaunchDiscussActivity target) {
        target.reasonInput = null;
    }
}
