/*
 * Binds ImagePickActivity's back layout, title and right text view by id when ButterKnife.inject
 * runs, and reset clears those fields again. findRequiredView fails with the quoted field
 * description if a view is absent from the layout.
 */
package com.dalmevio.chow.ui;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class ImagePickActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.ImagePickActivity target, Object source) {
        target.titleBackLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_back, "field 'llBack'");
        target.titleView8 = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.rightTextView = (TextView) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    }

    public static void reset(com.dalmevio.chow.ui.ImagePickActivity target) {
        target.titleBackLayout = null;
        target.titleView8 = null;
        target.rightTextView = null;
    }
}
