package com.dalmevio.chow.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.ui.control.BaseControl;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.fragment.HouseBuyAgentListFragment;
import com.dalmevio.chow.util.SpUtil;

/**
 * 买房找经纪人：承载按城市、区域、商圈筛选的 HouseBuyAgentListFragment（extras "city"、"cityList"）。
 * 行内私信未登录时走本页的 launchLoginPop；搜索按钮打开本城市的经纪人搜索。
 */
public class HouseBuyListActivity extends BaseActivity<BaseControl> {
    private HouseBuyAgentListFragment listFragment;
    private City city;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_evaluate_list);
        initActionBar(true, R.string.title_house_buy_agent_list);
        city = (City) getIntent().getSerializableExtra("city");
        if (city == null) {
            city = SpUtil.getSelectedCity(this);
        }
        listFragment = HouseBuyAgentListFragment.getInstance(city);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_container, listFragment);
        transaction.commit();
    }

    /**
     * 区域选择页由列表头部以本 Activity 打开（请求码 600），结果转交给列表。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 600 && resultCode == Activity.RESULT_OK && data != null) {
            listFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem search = menu.add(Menu.NONE, R.id.action_search, Menu.NONE, R.string.title_search_agent);
        MenuItemCompat.setShowAsAction(search, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            NavigateManager.gotoSearchHouseBuyAgentActivity(this, city);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
