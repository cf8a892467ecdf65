/*
 * Binds LockActivity's two package-visible text fields to the lock_text and lock_name views, and
 * reset sets both to null again.
 */
package com.dalmevio.chow.im.ui.activity;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class LockActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.im.ui.activity.LockActivity target, Object source) {
        // The quoted field name is used in the error findRequiredView raises when the view is
        // missing.
        target.messageText = (android.widget.TextView) finder.findRequiredView(source, R.id.lock_text, "field 'mLockText'");
        target.nameText = (android.widget.TextView) finder.findRequiredView(source, R.id.lock_name, "field 'mLockName'");
    }

    public static void reset(com.dalmevio.chow.im.ui.activity.LockActivity target) {
        target.messageText = null;
        target.nameText = null;
    }
}
