/*
 * Abstract base screen for a house entry that shows a fixed layout, binds its views through
 * ButterKnife, and reads a HouseSaleEntity from the launching intent under the key "entity". It
 * then calls initHouse and after that the subclass's initView. Only the cancel button is wired
 * here, and it closes the screen.
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseSaleEntity;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.widget.FlagCircleImageView;

public abstract class BaseHouseHasAddActivity extends BaseActivity<SingleControl> {

    Button btnCancel;
    Button btnSure;
    LinearLayout llPanel;
    FlagCircleImageView ivAgentHead;
    TextView tvAgentUserName;
    TextView tvAgentName;
    RatingBar rbAgentStar;
    RelativeLayout rlAgentInfo;
    TextView tvTopPoint;
    TextView tvBottomPoint;

    HouseSaleEntity houseEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_house_has_sale);
        // Injection has to follow setContentView because every view the injector requires is
        // looked up in the layout inflated just above.
        ButterKnife.inject(this);
        initActionBar(true, R.string.title_activity_house_has_sale);
        houseEntity = (HouseSaleEntity) getIntent().getSerializableExtra("entity");

        // initHouse runs before initView and is empty by default, so a subclass can prepare
        // houseEntity data before it fills the views.
        initHouse();
        initView();
    }

    public abstract void initView();

    public void initHouse() {

    }

    public void onClickBtnCancel() {
        finish();
    }

    /**
     * Click entry point bound by the injector, which hands over the tapped view; it ignores the
     * view and closes the screen.
     */
    public void onClickBtnCancel(View view) {
        onClickBtnCancel();
    }

}
