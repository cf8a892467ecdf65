/*
 * Shows the user's buy-house demand for the selected city as a vertical RecyclerView and offers an
 * edit menu item. onCreate configures the list and requests the demand through the inherited
 * control. getEntityCallBack, not called in this class, takes the result from modelMap and builds
 * a new adapter from it.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.NewDemandHouseDetailEntity;
import com.dalmevio.chow.ui.adapter.DemandHouseDetailAdapter;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.SpUtil;

import java.util.HashMap;
import java.util.Map;

public class NewDemandHouseDetailActivity extends BaseActivity<SingleControl> {

    RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    private NewDemandHouseDetailEntity detailEntity;
    /**
     * Adapter input: getEntityCallBack puts the same entity under keys 0, 1 and 2, so the adapter
     * sees three entries backed by one record.
     */
    Map<Integer, Object> entityMap = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_demand_house_detail);
        ButterKnife.inject(this);
        initActionBar(true, R.string.title_demand_house);
        layoutManager = new LinearLayoutManager(this);
        // set LayoutManager to RecyclerView
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        initBlackListManager();
    }

    private void setupAdapter(Map<Integer, Object> entityMap) {
        // Each callback builds a new adapter instead of updating an existing one.
        DemandHouseDetailAdapter adapter = new DemandHouseDetailAdapter(entityMap, recyclerView.getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
    }

    private void initBlackListManager() {
        // The request is limited to the city stored through SpUtil.
        control.getBuyHouseDemand(SpUtil.getSelectedCity(this).getId());
    }

    public void getEntityCallBack() {
        this.detailEntity = (NewDemandHouseDetailEntity) modelMap.get(1);
        entityMap.put(0, detailEntity);
        entityMap.put(1, detailEntity);
        entityMap.put(2, detailEntity);
        setupAdapter(entityMap);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.menu_edit_demand_house, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_edit_house:
                // Passes detailEntity, which stays null until getEntityCallBack has run, together
                // with the value 20.
                NavigateManager.goToNewPurchaseRemandActivity(this, detailEntity, 20);
                return true;
            default:
                break;
        }
        // Other items fall through to the inherited handling.
        return super.onOptionsItemSelected(item);
    }

}
