package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.VisitDemandHouseEntity;
import com.dalmevio.chow.ui.adapter.VisitDemandHouseEntityAdapter;
import com.dalmevio.chow.ui.control.FilterControl;

/**
 * 带看单房源列表：经纪人带客户（extra "customer_id"）看过的房源，按带看记录分组。
 */
public class VisitDemandHouseActivity extends BasePullToRefreshListActivity<FilterControl, VisitDemandHouseEntity, VisitDemandHouseEntityAdapter> {

    private String customerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        adapter = new VisitDemandHouseEntityAdapter(this);
        super.onCreate(savedInstanceState);
        initActionBar(true, R.string.title_activity_visit_demand_house);
        customerId = getIntent().getStringExtra("customer_id");
        control.getVisitDemandHouseList(customerId);
    }

    @Override
    int getTitleNoData() {
        return R.string.no_data;
    }

    @Override
    public void onRefreshStarted(View view) {
        control.getVisitDemandHouseList(customerId);
    }

    /**
     * 接口只提供首页数据，滑到底即显示已全部加载
     */
    @Override
    void onScrollLast() {
        getMoreDataEmpty();
    }

    public void getDataCompleteAndScrollTop() {
        listView.setSelection(0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
