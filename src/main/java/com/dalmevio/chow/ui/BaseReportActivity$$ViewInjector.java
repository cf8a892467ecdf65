/*
 * Assigns BaseReportActivity's three fields from views found by id in the source, and clears them
 * on reset. findRequiredView raises an error whose message includes the description string when an
 * id is missing.
 */
package com.dalmevio.chow.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class BaseReportActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, BaseReportActivity target, Object source) {
        target.contentEdit = (EditText) finder.findRequiredView(source, R.id.et_report_content, "field 'mEtReportContent'");
        target.countText = (TextView) finder.findRequiredView(source, R.id.tv_count, "field 'mTvCount'");
        target.reportAgentLayout = (LinearLayout) finder.findRequiredView(source, R.id.ll_report_agent, "field 'mLlReportAgent'");
    }

    /**
     * Nulls the fields so the activity stops holding its views; no listeners are touched here.
     */
    public static void reset(BaseReportActivity target) {
        target.contentEdit = null;
        target.countText = null;
        target.reportAgentLayout = null;
    }
}
