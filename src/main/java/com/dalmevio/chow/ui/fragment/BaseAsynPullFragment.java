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
 * Adds an action-bar pull-to-refresh layout around the children of the list's parent (the frame
 * holding pull_refresh_list), which must therefore be in the view.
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
        // The layout goes into the list's own frame: moved out of a linear root into the layout's
        // frame, the root's children stacked and a 0dp weighted frame left the list 0 high.
        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.pull_refresh_list).getParent();
        pullToRefreshLayout = new PullToRefreshLayout(viewGroup.getContext());
        // Only these child ids respond to a pull; missing ids are passed.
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
