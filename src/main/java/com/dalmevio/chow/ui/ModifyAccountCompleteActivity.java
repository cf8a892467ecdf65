/*
 * Final confirmation screen that shows the account passed in the "account" extra and closes when
 * the finish menu item is tapped. It has no back arrow in the action bar and an empty title.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.LoginControl;

public class ModifyAccountCompleteActivity extends
        BaseActivity<LoginControl> {

    @InjectView(R.id.tv_telephone)
    TextView telephoneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_account_complete);
        initActionBar(false, "");
        // Must come after setContentView so tv_telephone exists to bind.
        ButterKnife.inject(this);
        // getStringExtra gives null when the caller sent no "account" extra.
        telephoneView.setText(getIntent().getStringExtra("account"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu resource comes from com.dalmevio.chow.msezhonghuan.R, while the item id below is
        // matched through com.dalmevio.chow.R.
        getMenuInflater().inflate(com.dalmevio.chow.msezhonghuan.R.menu.regist_step_finish, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Only this activity is finished; every other item falls through to the base class.
            case R.id.menu_regist_step_finish:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
