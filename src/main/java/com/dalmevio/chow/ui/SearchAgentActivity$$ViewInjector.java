/*
 * Sets the nine views of SearchAgentActivity from its layout by id: the search field, the name and
 * phone rows with their two labels each, the result container and the close area. findRequiredView
 * throws if an id is absent, so the layout must contain all of them.
 */
package com.dalmevio.chow.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class SearchAgentActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.SearchAgentActivity target, Object source) {
        // The quoted text is only the field description used in the error message; its spelling
        // 'etSearchagent' differs in case from the real field etSearchAgent.
        target.etSearchAgent = (EditText) finder.findRequiredView(source, R.id.et_searchagent, "field 'etSearchagent'");
        target.tvPhone01 = (TextView) finder.findRequiredView(source, R.id.tv_phone_01, "field 'tvPhone01'");
        target.tvPhone02 = (TextView) finder.findRequiredView(source, R.id.tv_phone_02, "field 'tvPhone02'");
        target.rlPhone = (RelativeLayout) finder.findRequiredView(source, R.id.rl_phone, "field 'rlPhone'");
        target.tvName01 = (TextView) finder.findRequiredView(source, R.id.tv_name_01, "field 'tvName01'");
        target.tvName02 = (TextView) finder.findRequiredView(source, R.id.tv_name_02, "field 'tvName02'");
        target.rlName = (RelativeLayout) finder.findRequiredView(source, R.id.rl_name, "field 'rlName'");
        target.llSearchText = (LinearLayout) finder.findRequiredView(source, R.id.ll_searchText, "field 'llSearchText'");
        target.llClose = (LinearLayout) finder.findRequiredView(source, R.id.ll_close, "field 'llClose'");
    }

    /**
     * Clears every bound view reference on the activity.
     */
    public static void reset(com.dalmevio.chow.ui.SearchAgentActivity target) {
        target.etSearchAgent = null;
        target.tvPhone01 = null;
        target.tvPhone02 = null;
        target.rlPhone = null;
        target.tvName01 = null;
        target.tvName02 = null;
        target.rlName = null;
        target.llSearchText = null;
        target.llClose = null;
    }
}
