/*
 * List base whose rows carry swipe menus. It replaces the list setup with one that expects a
 * SwipeMenuListView in its own layout and uses a different divider. Subclasses supply the menu
 * creator, and menu clicks come back to this fragment.
 */
package com.dalmevio.chow.ui.fragment;

import android.view.View;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.adapter.BaseListAdapter;
import com.dalmevio.chow.ui.control.BaseControl;
import com.dalmevio.chow.widget.swipemenulistview.SwipeMenuCreator;
import com.dalmevio.chow.widget.swipemenulistview.SwipeMenuListView;

abstract public class BaseSwipeListFragment<T extends BaseControl,E,T2 extends BaseListAdapter> extends BaseAsynListPullFragment<T,E,T2>
        implements SwipeMenuListView.OnMenuItemClickListener {

    @Override
    protected void initListView(View v) {
        // The list is looked up through the root view from onCreateView, and the cast fails unless
        // pullrefresh_swipe_list_view holds a SwipeMenuListView.
        listView = (SwipeMenuListView) findViewById(R.id.pull_refresh_list);
        initFootView();
        attachFootView();
        // As in the base class, the footer is added here only when attachFootView has added none.
        if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(footView, null, false);
        }
        listView.setFooterDividersEnabled(false);
        listView.setAdapter(createListAdapter(adapter));
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        listView.setDivider(getResources().getDrawable(com.dalmevio.chow.msezhonghuan.R.color.bk));
        // getDimension returns pixels as a float, and the int cast truncates them to whole pixels.
        listView.setDividerHeight((int)getResources().getDimension(com.dalmevio.chow.msezhonghuan.R.dimen.dimen_dp_1));
        ((SwipeMenuListView)listView).setMenuCreator(makeSwipeMenuCreator());
        ((SwipeMenuListView)listView).setOnMenuItemClickListener(this);
    }

    @Override
    public int getPullLayout() {
        return R.layout.pullrefresh_swipe_list_view;
    }
    public abstract SwipeMenuCreator makeSwipeMenuCreator();
}
