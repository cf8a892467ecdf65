/*
 * Binds ConversationFragment's list, empty image, empty text and no-data layout to views found by
 * id in the given source. reset sets all four back to null. inject has to run on the inflated
 * layout before any of those fields is used.
 */
package com.dalmevio.chow.ui.fragment;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;

public class ConversationFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.dalmevio.chow.ui.fragment.ConversationFragment target, Object source) {
        // findRequiredView fails when the id is absent, and the quoted field description goes into
        // its error message.
        target.listView = (android.widget.ListView) finder.findRequiredView(source, R.id.listview_conversation, "field 'mListviewConversation'");
        target.emptyImage = (android.widget.ImageView) finder.findRequiredView(source, R.id.loading_nodate_img, "field 'mLoadingNodateImg'");
        target.emptyText = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_no_date, "field 'mTvNoDate'");
        target.noDataLayout = (android.widget.RelativeLayout) finder.findRequiredView(source, R.id.no_date, "field 'mNoDate'");
    }

    public static void reset(com.dalmevio.chow.ui.fragment.ConversationFragment target) {
        target.listView = null;
        target.emptyImage = null;
        target.emptyText = null;
        target.noDataLayout = null;
    }
}
