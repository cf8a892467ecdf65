/*
 * Pull-to-refresh list base that shows one of four states: the loading spinner, the failure panel,
 * the no-data panel, or the list with a footer. When the view is created, the loading animation
 * starts, the list, footer and no-data views are found, and onLoadingReady runs. The getData*
 * callbacks replace the adapter's rows with the list modelMap returns for GInteger(1), while the
 * getMoreData* callbacks append the list for GInteger(2). The footer's rl_foot_loading row doubles
 * as the flag for further pages: reaching the end while it is visible calls onScrollLast, and the
 * *Inadequate callbacks and getMoreDataEmpty hide it so paging stops.
 */
package com.dalmevio.chow.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.adapter.BaseListAdapter;
import com.dalmevio.chow.ui.control.BaseControl;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.ScaleInAnimationAdapter;

import java.util.List;

public abstract class BaseAsynListPullFragment<T extends BaseControl, E, T2 extends BaseListAdapter> extends BaseAsynPullFragment<T> implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {


    private View rootView;
    /**
     * Set by onScroll, and read by onScrollStateChanged to decide whether the end of the list is
     * on screen.
     */
    private boolean lastItemVisible;
    private RelativeLayout loadFailedLayout;
    private RelativeLayout loadingLayout;
    public ListView listView;
    private RelativeLayout noDataLayout;
    protected T2 adapter;
    private AnimationDrawable loadingAnimation;
    protected View footView;
    protected View footDivider;

    /**
     * Final element of the most recently loaded page, exposed through getLastEntity.
     */
    private E lastEntity;

    private void initLoadingViews(View v) {
        loadFailedLayout = (RelativeLayout) v.findViewById(R.id.load_failed);
        loadingLayout = (RelativeLayout) v.findViewById(R.id.loading_rl);
        ImageView loadingImage = (ImageView) v.findViewById(R.id.loading_img);
        loadingImage.clearAnimation();
        // The AnimationDrawable started here keeps running until getDataComplete stops it.
        loadingAnimation = (AnimationDrawable) getResources().getDrawable(
                R.drawable.loading);
        loadingImage.setImageDrawable(loadingAnimation);
        loadingAnimation.start();
        initListView(v);
        initNoDataView(v);
        // onLoadingReady runs last, so a subclass override can rely on the list, footer and
        // no-data views being in place.
        onLoadingReady();
    }

    private void initNoDataView(View v) {
        v.findViewById(R.id.stub_nodate_1).setVisibility(View.VISIBLE);
        noDataLayout = (RelativeLayout) v.findViewById(R.id.no_date);
        TextView textView=(TextView) noDataLayout
                .findViewById(R.id.tv_no_date);
        textView.setText(getNoDataTextRes());
    }

    protected abstract int getNoDataTextRes();

    /**
     * 返回列表使用的Adapter 默认包装为动画Adapter 子类可重写
     */
    protected ListAdapter createListAdapter(T2 adapter) {
        return createScaleInAdapter(adapter);
    }

    protected void initListView(View v) {
        listView = (ListView) v.findViewById(R.id.pull_refresh_list);
        initFootView();
        attachFootView();
        // This adds the footer only when attachFootView has added none; a subclass that overrides
        // attachFootView still gets the footer here.
        if (listView.getFooterViewsCount() == 0) {
            listView.addFooterView(footView, null, false);
        }
        listView.setFooterDividersEnabled(false);
        // Footers are added before setAdapter, which older ListView versions require.
        listView.setAdapter(createListAdapter(adapter));
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        listView.setDivider(getResources().getDrawable(com.dalmevio.chow.msezhonghuan.R.color.divider_1));
        listView.setDividerHeight(1);
    }

    /**
     * 这里创建动画的Adapter
     */
    protected final ListAdapter createScaleInAdapter(T2 adapter) {
        AnimationAdapter scaleAdapter = new ScaleInAnimationAdapter(adapter);
        // The wrapper reads the list view field, so listView must be assigned before
        // createListAdapter is called, as initListView does.
        scaleAdapter.setAbsListView(listView);
        return scaleAdapter;
    }

    protected void initFootView() {
        footView = getLayoutInflater(null).inflate(
                R.layout.foot_load_more_2, null);
        footDivider = footView.findViewById(R.id.last_divider);
    }

    protected void attachFootView() {
        listView.addFooterView(footView, null, false);
    }

    protected void onLoadingReady() {

    }

    public View findViewById(int id) {
        // Only valid after onCreateView has set rootView.
        return rootView.findViewById(id);
    }

    /**
     * A first page with more to follow: the rows are replaced, the loading row stays visible so
     * scrolling to the end asks for more, and the divider is hidden.
     */
    public void getDataAdequate() {
        loadFailedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        footView.setVisibility(View.VISIBLE);
        footDivider.setVisibility(View.GONE);
        footView.findViewById(R.id.rl_foot_loading).setVisibility(View.VISIBLE);
        footView.findViewById(R.id.tv_load_more_err).setVisibility(View.GONE);

        List<E> list = modelMap.getList(new ModelMap.GInteger(1));
        adapter.clearAll();
        adapter.addALL(list);
        adapter.notifyDataSetChanged();
        // With 20 rows loaded, lastEntity becomes the 20th.
        this.lastEntity = list.get(list.size() - 1);
    }

    public void getDataComplete() {
        // Ends both kinds of loading indicator: the first-load spinner and, through stopRefresh,
        // the pull indicator.
        loadingAnimation.stop();
        loadingLayout.setVisibility(View.GONE);
        stopRefresh();
    }

    /**
     * Clears the rows and shows the no-data panel with the default text, hiding the whole footer.
     */
    public void getDataEmpty() {
        adapter.clearAll();
        adapter.notifyDataSetChanged();
        loadFailedLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        updateNoData(getNoDataTextRes());
        footView.setVisibility(View.GONE);
    }

    public void getDataFail() {
        // The failure panel appears only when no row is listed, so after a failed refresh the
        // existing rows stay on screen.
        if (adapter == null || adapter.getCount() <= 0) {
            footView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.GONE);
            loadFailedLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A first page that is also the last: the loading row is hidden and the divider shown, so
     * onScrollStateChanged will not call onScrollLast.
     */
    public void getDataInadequate() {
        noDataLayout.setVisibility(View.GONE);
        loadFailedLayout.setVisibility(View.GONE);
        footView.setVisibility(View.VISIBLE);
        footDivider.setVisibility(View.VISIBLE);
        footView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
        footView.findViewById(R.id.tv_load_more_err).setVisibility(View.GONE);

        List<E> list = modelMap.getList(new ModelMap.GInteger(1));
        adapter.clearAll();
        adapter.addALL(list);
        adapter.notifyDataSetChanged();
        this.lastEntity = list.get(list.size() - 1);
        list.clear();
    }

    public E getLastEntity() {
        return lastEntity;
    }

    /**
     * Appends the next page after the existing rows and keeps the loading row visible for further
     * pages.
     */
    public void getMoreDataAdequate() {
        List<E> list = modelMap.getList(new ModelMap.GInteger(2));
        adapter.addALL(list);
        adapter.notifyDataSetChanged();
        this.lastEntity = list.get(list.size() - 1);
        footView.setVisibility(View.VISIBLE);
        footDivider.setVisibility(View.GONE);
        footView.findViewById(R.id.rl_foot_loading).setVisibility(View.VISIBLE);
        footView.findViewById(R.id.tv_load_more_err).setVisibility(View.GONE);
        list.clear();
    }

    /**
     * No further page: the loading row gives way to tv_load_more_err, which also stops
     * onScrollLast from firing.
     */
    public void getMoreDataEmpty() {
        footView.setVisibility(View.VISIBLE);
        footDivider.setVisibility(View.GONE);
        footView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
        footView.findViewById(R.id.tv_load_more_err).setVisibility(View.VISIBLE);
    }

    public void getMoreDataFail() {
    }

    /**
     * Appends a final page, then swaps the loading row for tv_load_more_err, as getMoreDataEmpty
     * does.
     */
    public void getMoreDataInadequate() {
        List<E> list = modelMap.getList(new ModelMap.GInteger(2));
        adapter.addALL(list);
        adapter.notifyDataSetChanged();
        this.lastEntity = list.get(list.size() - 1);
        list.clear();
        footView.setVisibility(View.VISIBLE);
        footDivider.setVisibility(View.GONE);
        footView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
        footView.findViewById(R.id.tv_load_more_err).setVisibility(View.VISIBLE);
    }

    public int getPullLayout() {
        return R.layout.pullrefresh_listview_base_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(getPullLayout(), null);
        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        boolean show = false;
        if (footView != null) {
            // Only the loading row's visibility is saved, under "footshow"; onViewStateRestored
            // reads it back.
            show = footView.findViewById(R.id.rl_foot_loading).getVisibility() == View.VISIBLE;
            outState.putBoolean("footshow", show);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // Example: firstVisibleItem 8 and visibleItemCount 5 with totalItemCount 13 give 13 >= 13,
        // so the end is visible. A total of 0 never counts.
        lastItemVisible = (firstVisibleItem + visibleItemCount) >= totalItemCount
                && totalItemCount > 0;
    }

    protected abstract void onScrollLast();

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // The next page is requested only once scrolling has stopped at the end and the loading
        // row is visible, so loading waits until the user stops scrolling.
        if (lastItemVisible && scrollState == SCROLL_STATE_IDLE
                && footView.findViewById(R.id.rl_foot_loading).getVisibility() == View.VISIBLE) {
            onScrollLast();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass has set up the pull-to-refresh layout around the view.
        initLoadingViews(view);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // This also runs on first creation with a null bundle, which hides the loading row until a
        // data callback shows it.
        if (savedInstanceState != null && savedInstanceState.getBoolean("footshow")) {
            footView.findViewById(R.id.rl_foot_loading).setVisibility(
                    View.VISIBLE);
        } else {
            footView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
        }
        super.onViewStateRestored(savedInstanceState);
    }

    public void setFootDividerVisibility(int visibility) {
        footDivider.setVisibility(visibility);
    }

    public void setFootViewVisibility(int visibility) {
        // The null check allows this call before initFootView has created the footer.
        if (footView != null) {
            footView.setVisibility(visibility);
        }
    }

    public void updateNoData(int stringRes) {
        TextView textView=(TextView) noDataLayout
                .findViewById(R.id.tv_no_date);
        textView.setText(getString(stringRes));
    }
}
