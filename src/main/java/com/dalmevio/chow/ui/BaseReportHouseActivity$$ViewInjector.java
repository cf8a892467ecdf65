/*
 * Assigns BaseReportHouseActivity's six view fields from views found by id in the source, and
 * clears them on reset. cbOthers is not among them, so the activity must assign it itself.
 * findRequiredView raises an error whose message includes the description string when an id is
 * missing.
 */
package com.dalmevio.chow.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class BaseReportHouseActivity$$ViewInjector {
    /**
     * The report house layout must contain every id listed here, or injection fails when the
     * activity is created.
     */
    public static void inject(ButterKnife.Finder finder, BaseReportHouseActivity target, Object source) {
        target.descriptionEdit = (EditText) finder.findRequiredView(source, R.id.et_description, "field 'mEtDescription'");
        target.countIndicator = (TextView) finder.findRequiredView(source, R.id.tv_text_count_indicator, "field 'mTvTextCountIndicator'");
        target.nameEdit = (EditText) finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.contactEdit = (EditText) finder.findRequiredView(source, R.id.et_contact, "field 'mEtContact'");
        target.bottomLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom, "field 'mLlBottom'");
        target.contentLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    }

    /**
     * Nulls the six injected fields and leaves cbOthers and the listeners attached to the views
     * untouched.
     */
    public static void reset(BaseReportHouseActivity target) {
        target.descriptionEdit = null;
        target.countIndicator = null;
        target.nameEdit = null;
        target.contactEdit = null;
        target.bottomLayout = null;
        target.contentLayout = null;
    }
}
