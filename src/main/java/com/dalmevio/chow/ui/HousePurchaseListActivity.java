package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.BaseControl;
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

}
