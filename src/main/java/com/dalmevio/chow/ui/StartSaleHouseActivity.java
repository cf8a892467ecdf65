/*
 * Shows a single publish button whose click, wired by the injector, opens the add-sale-house
 * screen through NavigateManager with a false flag.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.widget.Button;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.ui.control.NavigateManager;

public class StartSaleHouseActivity extends BaseActivity {


    Button mBtPublic;

    public void clickPublic() {
        NavigateManager.gotoAddSaleHouse(this, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_sale_house);
        initActionBar(true, R.string.title_activity_start_sale_house);
        // Injection follows setContentView so bt_public exists to be bound.
        ButterKnife.inject(this);
    }
}
