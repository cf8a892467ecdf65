package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.BaseControl;
import com.dalmevio.chow.ui.fragment.HouseSaleGridFragment;

/**
 * 我的出售：按交易状态展示我发布的出售房源（HouseSaleGridFragment）
 */
public class HouseSaleListActivity extends BaseActivity<BaseControl> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        initActionBar(true, R.string.my_sale_house);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, new HouseSaleGridFragment());
        transaction.commit();
    }
}
