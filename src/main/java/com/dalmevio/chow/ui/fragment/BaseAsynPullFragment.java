package com.dalmevio.chow.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.BaseControl;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * Adds an action-bar pull-to-refresh layout around the view, which must therefore be a ViewGroup.
 */
public abstract class BaseAsynPullFragment<T extends BaseControl> extends BaseAsynFragment<T>
        implements OnRefreshListener {

    protected PullToRefreshLayout pullToRefreshLayout;

    protected void stopRefresh() {
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.setRefreshComplete();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup viewGroup = (ViewGroup) view;
        pullToRefreshLayout = new PullToRefreshLayout(viewGroup.getContext());
        // Only these child ids respond to a pull; missing ids are passed but the list or grid must
        // be among them.
        ActionBarPullToRefresh.from(getActivity()).insertLayoutInto(viewGroup)
                .theseChildrenArePullable(R.id.load_failed, R.id.no_date, R.id.pull_refresh_list, R.id.pull_refresh_grid_view)
                .listener(this).setup(pullToRefreshLayout);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Whenever visibility changes, the refresh indicator is cleared so it does not stay stuck
        // on a page that is not shown.
        stopRefresh();
    }

}
