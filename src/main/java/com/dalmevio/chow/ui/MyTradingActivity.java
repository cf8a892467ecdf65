/*
 * Lists the user's transactions in a pull-to-refresh list and opens the detail screen for a tapped
 * entry.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.TradingEntity;
import com.dalmevio.chow.ui.adapter.TradingEntityAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.PageControl;

/**
 * 我的交易
 */
public class MyTradingActivity extends BasePullToRefreshListActivity<PageControl, TradingEntity, TradingEntityAdapter> {


    @Override
    public int getPullLayout() {
        return R.layout.pullrefresh_list_view;
    }

    @Override
    int getTitleNoData() {
        return R.string.no_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Created before super.onCreate, so the adapter field is already set when the inherited
        // setup runs.
        adapter = new TradingEntityAdapter(this);
        super.onCreate(savedInstanceState);
        control.getContractHouseList();
        setTitleText("我的交易");
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        TradingEntity  entity = adapter.getItem(position);
        // The detail screen receives the house id and a flag that is true only when the type is
        // exactly 出售.
        NavigateManager.goToTransactionDetailActivity(this,entity.getHouse_id(),entity.getType().equals("出售"));
    }

    @Override
    public void onRefreshStarted(View view) {
        // Pulling to refresh reloads the list from the start.
        control.getContractHouseList();
    }

    @Override
    void onScrollLast() {
        // Reaching the last item requests the next part of the list.
        control.getContractHouseListMore();
    }
}
