package com.dalmevio.chow.ui;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galmerel.baseui.ChowTitleBar;
import com.dalmevio.chow.R;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.adapter.BaseListAdapter;
import com.dalmevio.chow.ui.control.BaseControl;
import com.nhaarman.listviewanimations.appearance.AnimationAdapter;
import com.nhaarman.listviewanimations.appearance.simple.ScaleInAnimationAdapter;

import java.util.List;

import uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshLayout;
import uk.co.senab.actionbarpulltorefresh.library.ActionBarPullToRefresh;
import uk.co.senab.actionbarpulltorefresh.library.Options;
import uk.co.senab.actionbarpulltorefresh.library.listeners.OnRefreshListener;

/**
 * T is the controller type, E is the item type of the lists read from modelMap, and T2 is the
 * adapter that receives them. The OnRefreshListener callback is not implemented here, so a
 * concrete subclass supplies it.
 */
public abstract class BasePullToRefreshListActivity<T extends BaseControl, E, T2 extends BaseListAdapter> extends
        BaseActivity<T>
        implements OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener {

    public ListView listView;

    protected View footerView;

    protected PullToRefreshLayout pullToRefreshLayout;

    protected T2 adapter;

    protected ChowTitleBar titleBar;

    /**
     * Optional listener that receives every scroll event after this class has handled it.
     */
    private WrapperScroll wrapperScroll;

    private RelativeLayout loadFailedView;

    private RelativeLayout loadingView;

    private AnimationDrawable loadingAnimation;

    private RelativeLayout noDataView;

    public interface WrapperScroll {
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                int totalItemCount);

        public void onScrollStateChanged(AbsListView view, int scrollState);
    }

    public void setWrapperScroll(WrapperScroll wrapperScroll) {
        this.wrapperScroll = wrapperScroll;
    }

    /**
     * Set on every onScroll call and read in onScrollStateChanged, so a load-more request depends
     * on the most recent scroll position.
     */
    private boolean scrolledToBottom;

    /**
     * String resource id shown in the no-data view; it is read once, while the views are being set
     * up.
     */
    abstract int getTitleNoData();

    /**
     * Despite the name, this only links the title bar to this activity, and only when the layout
     * contains one.
     */
    private void requestDemandData() {
        if (titleBar != null) {
            titleBar.setParentActivity(this);
        }
    }

    /**
     * Order matters here. The title bar, failure view and loading view must exist before the list
     * is set up, and the no-data view is inflated last from its stub.
     */
    private void initViews() {

        findTitleBar();
        findLoadFailedView();
        initLoadingView();
        initListView();
        initNoDataView();

    }

    private void findTitleBar() {
        titleBar = (ChowTitleBar) findViewById(R.id.title_bar);

    }

    private void findLoadFailedView() {
        loadFailedView = (RelativeLayout) findViewById(R.id.load_failed);
    }

    private void initLoadingView() {
        loadingView = (RelativeLayout) findViewById(R.id.loading_rl);
        ImageView img = (ImageView) findViewById(R.id.loading_img);
        // The loading image must hold an AnimationDrawable or this cast fails. The animation
        // starts at once and keeps running until getDataComplete stops it.
        loadingAnimation = (AnimationDrawable) img.getDrawable();
        loadingAnimation.start();

    }

    private void initNoDataView() {
        View stub = findViewById(R.id.stub_nodate_1);
        // Making the stub visible inflates it, so the no_date layout can be found only after this
        // line.
        stub.setVisibility(View.VISIBLE);
        noDataView = (RelativeLayout) findViewById(R.id.no_date);

        TextView tv = (TextView) noDataView.findViewById(R.id.tv_no_date);
        tv.setText(getTitleNoData());

    }

    /**
     * Hook for the adapter actually given to the list; by default it adds the scale-in animation,
     * and a subclass can override it to change the wrapping.
     */
    protected ListAdapter wrapAdapter(T2 adapter) {
        return wrapWithAnimation(adapter);
    }

    protected void addFooter(ListView listView) {
        // Passing false makes the footer unselectable, so taps on it never reach onItemClick.
        listView.addFooterView(footerView, null, false);
        listView.setFooterDividersEnabled(false);
    }

    protected void setTitleText(String text) {
        if (titleBar != null) {
            titleBar.setTitle(text);
        }
    }

    protected final ListAdapter wrapWithAnimation(T2 adapter) {
        AnimationAdapter animationAdapter = new ScaleInAnimationAdapter(adapter);
        // The animation adapter needs the list it animates, so listView must already be assigned
        // when this is called.
        animationAdapter.setAbsListView(listView);
        return animationAdapter;
    }

    protected void configureListView(ListView listView) {
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        // A colour resource is used as the divider drawable, and the height is set to 1 pixel
        // afterwards so the divider is visible.
        listView.setDivider(this.getResources().getDrawable(com.dalmevio.chow.msezhonghuan.R.color.divider_1));
        listView.setDividerHeight(1);
    }

    /**
     * 在设置Adapter之前做一些事情 若不需要 则为空实现 可通过Override调用
     */
    public void beforeSetAdapter() {

    }

    /* 下拉 */
    protected void initBlackListManager() {
        // The pullable views must already be non-null, which is why onCreate calls this only after
        // initViews. Pulling any of the three views, including the failure and no-data views,
        // starts a refresh through this activity's listener.
        pullToRefreshLayout = new PullToRefreshLayout(this);
        ActionBarPullToRefresh.from(this)
                .insertLayoutInto((ViewGroup) getWindow().getDecorView())
                .options(Options.create()
                        .headerLayout(R.layout.pull_header)
                        .build())
                .theseChildrenArePullable(new View[] { loadFailedView, noDataView, listView })
                .listener(this)
                .setup(pullToRefreshLayout);

    }

    protected void initListView() {
        listView = (ListView) findViewById(R.id.pull_refresh_list);
        // The footer is inflated and added before setAdapter; ListView on older Android releases
        // accepts footers only before an adapter is set.
        initFooterView();
        addFooter(listView);
        // adapter is read on the next line, so this hook is the last point where a subclass can
        // create or replace it before it is wrapped.
        beforeSetAdapter();
        listView.setAdapter(wrapAdapter(adapter));
        configureListView(listView);

    }

    protected void initFooterView() {
        footerView = getLayoutInflater().inflate(R.layout.foot_load_more_2, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPullLayout must supply every id used below (title_bar, load_failed, loading_rl,
        // loading_img, stub_nodate_1, pull_refresh_list), or the lookups return null and the setup
        // fails.
        setContentView(getPullLayout());
        initViews();
        initBlackListManager();
        requestDemandData();

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so footerView already exists. The saved flag restores whether
        // the footer's loading row was showing, which decides whether scrolling can still trigger
        // load-more.
        if (savedInstanceState != null && savedInstanceState.getBoolean("footshow")) {
            footerView.findViewById(R.id.rl_foot_loading).setVisibility(View.VISIBLE);
        } else {
            footerView.findViewById(R.id.rl_foot_loading).setVisibility(View.GONE);
        }
    }

    /**
     * Called when the user stops scrolling at the bottom while more data may exist; the subclass
     * starts the next page request here.
     */
    abstract void onScrollLast();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The guard covers a save that happens before the footer is inflated; in that case no flag
        // is stored and the restore path hides the loading row.
        if (footerView != null) {
            boolean visible = (footerView.findViewById(R.id.rl_foot_loading)
                    .getVisibility() == View.VISIBLE);
            outState.putBoolean("footshow", visible);
        }
    }

    /****************************** AbsListView.OnScrollListener *************************************/
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // Example: first visible row 10, 5 visible rows and 15 in total gives 10 + 5 >= 15, so
        // true. An empty list (total 0) is never treated as the bottom.
        scrolledToBottom = firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount > 0;
        if (wrapperScroll != null) {
            wrapperScroll.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Load-more fires only when the list comes to rest at the bottom and both the footer and its
     * loading row are visible. getMoreDataEmpty and getMoreDataInadequate hide the loading row,
     * which stops further requests until a refresh shows it again.
     */
    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {

        /** 加载更多 **/
        if (scrolledToBottom && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && footerView.findViewById(R.id.rl_foot_loading)
                .getVisibility() == View.VISIBLE
                && footerView.getVisibility() == View.VISIBLE) {
            onScrollLast();
        }
        if (wrapperScroll != null) {
            wrapperScroll.onScrollStateChanged(absListView, scrollState);
        }
    }

    /********************************************** 下拉/刷新/无数据/加载失败回调 ********************************/

    /**
     * 结束下拉刷新
     */
    protected void completeRefresh() {
        // Null check covers calls made before initBlackListManager has created the layout.
        if (pullToRefreshLayout != null) {
            pullToRefreshLayout.setRefreshComplete();
        }
    }

    public int getPullLayout() {
        return R.layout.pullrefresh_listview_base_layout;
    }

    /* 加载数据成功，可继续加载更多 */
    public void getDataAdequate() {
        // First page loaded and more may follow. Both state views are hidden, the footer's loading
        // row is shown so load-more can fire, and the adapter contents are replaced with the key-1
        // list.
        loadFailedView.setVisibility(View.GONE);
        noDataView.setVisibility(View.GONE);

        footerView.setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.rl_foot_loading)
                .setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.tv_load_more_err)
                .setVisibility(View.GONE);
        List<E> oldList = modelMap.getList(new ModelMap.GInteger(1));
        adapter.clearAll();
        adapter.addALL(oldList);
        adapter.notifyDataSetChanged();

    }

    /* 数据加载完毕 */
    public void getDataComplete() {
        // Ends the loading and refresh indicators whatever the outcome. It is separate from the
        // success and failure callbacks, so the caller invokes it alongside them.
        loadingAnimation.stop();
        loadingView.setVisibility(View.GONE);
        completeRefresh();
    }

    /* 数据为空 */
    public void getDataEmpty() {

        // The old rows are cleared so no stale rows show behind the no-data view. Hiding the
        // footer also prevents load-more, because onScrollStateChanged requires a visible footer.
        adapter.clearAll();
        adapter.notifyDataSetChanged();

        loadFailedView.setVisibility(View.GONE);
        noDataView.setVisibility(View.VISIBLE);
        footerView.setVisibility(View.GONE);

    }

    /* 数据加载失败 */
    public void getDataFail() {
        // The failure view replaces the list only when nothing is shown yet. If rows are already
        // loaded, for example a failed refresh, they stay on screen unchanged.
        if (adapter == null || adapter.getCount() <= 0) {
            footerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.GONE);
            loadFailedView.setVisibility(View.VISIBLE);
        }

    }

    /* 加载数据成功，不再加载更多 */
    public void getDataInadequate() {
        // Last page on the first load: the footer is hidden entirely, so scrolling to the bottom
        // never calls onScrollLast.
        noDataView.setVisibility(View.GONE);
        loadFailedView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        List<E> oldList = modelMap.getList(new ModelMap.GInteger(1));
        adapter.clearAll();
        adapter.addALL(oldList);
        adapter.notifyDataSetChanged();
    }

    /* 加载更多成功，可继续加载更多 */
    public void getMoreDataAdequate() {

        // Appends the key-2 list to the existing rows and keeps the loading row visible, so the
        // next idle scroll at the bottom requests another page.
        List<E> oldList = modelMap.getList(new ModelMap.GInteger(2));
        adapter.addALL(oldList);
        adapter.notifyDataSetChanged();
        footerView.setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.rl_foot_loading)
                .setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.tv_load_more_err)
                .setVisibility(View.GONE);
    }

    /* 加载更多成功，数据为空，显示已经加载完毕 */
    public void getMoreDataEmpty() {
        // Shows the footer's end message instead of the loading row, which also stops further
        // load-more triggers.
        footerView.setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.rl_foot_loading)
                .setVisibility(View.GONE);
        footerView.findViewById(R.id.tv_load_more_err)
                .setVisibility(View.VISIBLE);
    }

    /* 加载更多失败 */
    public void getMoreDataFail() {

    }

    /* 加载更多成功 */
    public void getMoreDataInadequate() {

        // Appends the final page, then shows the end message instead of the loading row. From
        // here, scrolling no longer calls onScrollLast until a full reload shows the loading row
        // again.
        List<E> oldList = modelMap.getList(new ModelMap.GInteger(2));
        adapter.addALL(oldList);

        oldList.clear();
        adapter.notifyDataSetChanged();
        footerView.setVisibility(View.VISIBLE);
        footerView.findViewById(R.id.rl_foot_loading)
                .setVisibility(View.GONE);
        footerView.findViewById(R.id.tv_load_more_err)
                .setVisibility(View.VISIBLE);

    }
}
