package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.DemandHouseDetailEntity;
import com.dalmevio.chow.ui.control.BaseControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.fragment.HousePurchaseListFragment;

/**
 * 房源交易列表
 */
public class HousePurchaseListActivity extends BaseActivity<BaseControl> {
    /**
     * A new fragment is added each time onCreate runs.
     */
    private HousePurchaseListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_evaluate_list);
        initActionBar(true, R.string.title_purchase_house_list);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        listFragment = new HousePurchaseListFragment();
        // replace removes any fragment already in fl_container, so only one list is shown.
        transaction.replace(R.id.fl_container, listFragment);
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem add = menu.add(Menu.NONE, R.id.menu_edit_house, Menu.NONE, R.string.title_activity_purchase_demand);
        MenuItemCompat.setShowAsAction(add, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_edit_house) {
            NavigateManager.goToPurchaseRemandActivity(this, (DemandHouseDetailEntity) null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
