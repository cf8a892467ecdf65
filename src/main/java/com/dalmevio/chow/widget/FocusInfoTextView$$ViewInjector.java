/*
 * ButterKnife view binding for FocusInfoTextView: inject looks up the three text views by id in
 * source and assigns them to the target's package-private fields, and reset clears those fields.
 */
package com.dalmevio.chow.widget;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class FocusInfoTextView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.widget.FocusInfoTextView target, Object source) {
        // findRequiredView fails when the id is absent.
        target.leftTextView = (TextView) finder.findRequiredView(source, R.id.tv_left, "field 'mTvLeft'");
        target.countTextView = (TextView) finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
        target.rightTextView = (TextView) finder.findRequiredView(source, R.id.tv_right, "field 'mTvRight'");
    }

    public static void reset(com.dalmevio.chow.widget.FocusInfoTextView target) {
        target.leftTextView = null;
        target.countTextView = null;
        target.rightTextView = null;
    }
}
