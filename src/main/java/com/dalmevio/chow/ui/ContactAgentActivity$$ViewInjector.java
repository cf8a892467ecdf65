/*
 * Binds the close image and the agent grid of ContactAgentActivity by id, failing with the quoted
 * description if either is missing. reset nulls both fields.
 */
package com.dalmevio.chow.ui;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.views.SlidingDrawerGridView;

public class ContactAgentActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ContactAgentActivity target, Object source) {
        target.closeImage = (ImageView) finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.agentGrid = (SlidingDrawerGridView) finder.findRequiredView(source, R.id.gv_agents, "field 'gvAgents'");
    }

    public static void reset(ContactAgentActivity target) {
        target.closeImage = null;
        target.agentGrid = null;
    }
}
