/*
 * Hosts PurchaseRecommendHouseListFragment in a container. The fragment is built from the intent's
 * "type" extra, which defaults to 1, and its serializable "data" house detail, while the "title"
 * extra sets the action bar. replace runs on every create, so the container ends up holding just
 * the newest fragment.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.NewDemandHouseDetailEntity;
import com.dalmevio.chow.ui.adapter.PurchaseRecommendHouseListFragment;
import com.dalmevio.chow.ui.control.BaseControl;

public class PurchaseRecommendHouseListContainer extends BaseActivity<BaseControl> {
    private PurchaseRecommendHouseListFragment listFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_evaluate_list);
        int type = getIntent().getIntExtra("type", 1);
        NewDemandHouseDetailEntity newDemandDetailEntity2=(NewDemandHouseDetailEntity) getIntent().getSerializableExtra("data");
        initActionBar(true, getIntent().getStringExtra("title"));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        listFragment = PurchaseRecommendHouseListFragment.getInstance(type, newDemandDetailEntity2);
        transaction.replace(R.id.fl_container, listFragment);
        // commit, unlike commitAllowingStateLoss, throws once state has been saved. It runs here
        // inside onCreate, before any save can happen.
        transaction.commit();
    }

}
