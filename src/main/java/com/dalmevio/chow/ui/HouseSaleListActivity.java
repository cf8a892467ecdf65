package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.BaseControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.fragment.HouseSaleGridFragment;

/**
 * 我的出售：按交易状态展示我发布的出售房源（HouseSaleGridFragment）
 */
public class HouseSaleListActivity extends BaseActivity<BaseControl> {

    static final int MENU_PUBLISH = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        initActionBar(true, R.string.my_sale_house);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, new HouseSaleGridFragment());
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 我要卖房：发布新的出售房源
        MenuItem publish = menu.add(Menu.NONE, MENU_PUBLISH, Menu.NONE,
                R.string.title_activity_start_sale_house);
        MenuItemCompat.setShowAsAction(publish, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_PUBLISH) {
            NavigateManager.gotoStartSaleHouse(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
