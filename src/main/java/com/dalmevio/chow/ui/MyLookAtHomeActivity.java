/*
 * Shows the user's viewing-appointment records in a paged XListView with pull-to-refresh and
 * pull-to-load-more. A single visitList, created in onCreate, is handed to the adapter. The
 * callbacks change that list in place and then call notifyDataSetChanged. Pages are requested
 * through control.getMyVisit(pageNo, pageSize). getMyVisitOne clears the list before adding a
 * page, and getMyVisitBack appends one. Either callback turns load-more off once a page comes back
 * shorter than pageSize.
 */
package com.dalmevio.chow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.MyVisitEntity;
import com.dalmevio.chow.proxy.ModelMap;
import com.dalmevio.chow.ui.adapter.MyLookAtHomeAdapter;
import com.dalmevio.chow.ui.control.PageControl;
import com.dalmevio.chow.views.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyLookAtHomeActivity extends BaseActivity<PageControl> implements XListView.IXListViewListener{
    LinearLayout llBack;
    TextView tvTitle;
    TextView tvRight;
    TextView tvNodata;
    XListView lvMylookathome;
    List<MyVisitEntity> visitList;
    MyLookAtHomeAdapter adapter;
    /**
     * Starts at 1. Load-more adds one, while refresh and onResume set it back to 1.
     */
    private int pageNo = 1;
    /**
     * Also serves as the end-of-data threshold: a page with fewer than 5 records disables
     * load-more.
     */
    private int pageSize = 5;
    private Handler handler;

    /**
     * 停止刷新和加载并更新刷新时间
     */
    private void initBlackListManager() {
        // Called right after the next request is sent, so the header and footer stop spinning
        // without waiting for the response.
        lvMylookathome.stopRefresh();
        lvMylookathome.stopLoadMore();
        lvMylookathome.setRefreshTime(getFormattedTime());
    }

    /**
     * 获取系统时间
     */
    private String getFormattedTime() {
        // Builds a new formatter on every call, using the device's default locale and time zone.
        return new SimpleDateFormat("yyyy年MM月dd日  HH:mm:ss").format(new Date(System.currentTimeMillis()));
    }
    public void getMyVisitBack(){
        msgDialogDismiss();
        tvNodata.setVisibility(View.GONE);
        // With pageSize 5, a page of 5 keeps load-more on and a page of 3 turns it off. A null
        // result leaves load-more on and adds nothing.
        List<MyVisitEntity> moreList = modelMap.getList(new ModelMap.GInteger(1));
        if (moreList != null) {
            if (moreList.size() < pageSize) {
                lvMylookathome.setPullLoadEnable(false);
            } else {
                lvMylookathome.setPullLoadEnable(true);
            }
        } else {
            lvMylookathome.setPullLoadEnable(true);
        }
        if (moreList != null) {
            visitList.addAll(moreList);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Leaves the records already shown in place, hides the empty label and turns off load-more, so
     * paging past the end keeps the earlier pages on screen.
     */
    public void getMyVisitNoData() {
        tvNodata.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        lvMylookathome.setPullLoadEnable(false);

    }

    public void getMyVisitOne(){
        msgDialogDismiss();
        tvNodata.setVisibility(View.GONE);
        // The list is cleared before the new first page is fetched from modelMap. A refresh
        // therefore replaces the records instead of adding duplicates.
        visitList.clear();
        List<MyVisitEntity> moreList = modelMap.getList(new ModelMap.GInteger(1));
        if (moreList != null) {
            if (moreList.size() < pageSize) {
                lvMylookathome.setPullLoadEnable(false);
            } else {
                lvMylookathome.setPullLoadEnable(true);
            }
        } else {
            lvMylookathome.setPullLoadEnable(true);
        }
        if (moreList != null) {
            visitList.addAll(moreList);
        }
        adapter.notifyDataSetChanged();
    }
    /**
     * Shows the empty label and dismisses the dialog. It leaves visitList and the load-more state
     * as they are.
     */
    public void getMyVisitOneNoData(){
        msgDialogDismiss();
        tvNodata.setVisibility(View.VISIBLE);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features have to be requested before any content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mylookathome);
        ButterKnife.inject(this);
        initTitleBar(getResources().getString(R.string.my_appointment_record));
        // 标题栏右侧进入“我的看房”：待看与已看房源
        tvRight.setText(R.string.my_look_at_houses);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyLookAtHomeActivity.this, MyLookAtHousesActivity.class));
            }
        });
        lvMylookathome.setPullLoadEnable(true);
        lvMylookathome.setPullRefreshEnable(true);
        lvMylookathome.setXListViewListener(this);
        // Created on the main thread, so the delayed runnables posted to it run on the UI thread
        // and may touch the views.
        handler = new Handler();
        // The list must exist before the adapter is built on it. All later changes mutate this
        // same object, and it is never reassigned.
        visitList=new ArrayList<>();
        adapter = new MyLookAtHomeAdapter(this, visitList);
        lvMylookathome.setAdapter(adapter);
        // On first launch onResume runs right after onCreate and requests page 1 again, so two
        // first-page requests go out.
        control.getMyVisit(pageNo, pageSize);
        msgDialogShow(this);
    }
    @Override
    public void onLoadMore() {
        // Waits 2000 ms, then moves to the next page and requests it. For example, after page 1
        // has loaded, this asks for page 2 with size 5.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNo++;
                control.getMyVisit(pageNo, pageSize);
                initBlackListManager();
            }
        }, 2 * 1000);
    }

    @Override
    public void onRefresh() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Refresh restarts paging from page 1; its result is expected through the callback
                // that clears the list.
                pageNo = 1;
                control.getMyVisit(pageNo, pageSize);
                initBlackListManager();
            }
        }, 2 * 1000);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The literals 1 and 5 match the starting pageNo and pageSize. Every return to this screen
        // reloads the first page.
        pageNo = 1;
        control.getMyVisit(1,5);
    }
}
