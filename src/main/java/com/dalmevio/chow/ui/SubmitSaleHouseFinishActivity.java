package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.ui.control.SingleControl;

/**
 * 出售房源发布完毕（房源 uid 在 extra "uid"）：提示等待经纪人联系，可去“我的房源”查看。
 */
public class SubmitSaleHouseFinishActivity extends BaseActivity<SingleControl> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_sale_house_finish);
        initActionBar(false, R.string.title_activity_submit_sale_house_finish);
        findViewById(R.id.btn_my_house).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.gotoMyHouseActivity(SubmitSaleHouseFinishActivity.this);
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.add_sale_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_finish) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
