package com.dalmevio.chow.ui;

import android.view.View;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.Community;
import com.dalmevio.chow.entity.SaleHouseEntityV27;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.util.TipTool;

/**
 * 编辑已发布的出售房源（户型、期望售价），小区不可修改。
 */
public class UpdateSaleHouseActivity extends BaseSaleFormActivity {

    private SaleHouseEntityV27 saleHouse;

    @Override
    public void initView() {
        super.initView();
        initActionBar(true, R.string.title_activity_update_sale_house);
        saleHouse = (SaleHouseEntityV27) getIntent().getSerializableExtra("houseSaleAddDetail");
        View[] hidden = {committedHouseLabel, salePhoneLabel, phoneEditHelper, phoneInputLayout, phoneCodeLabel,
                phoneCodeEditHelper, phoneCodeInputLayout, verifyCodeButton, imageCodeEditText, imageCodeView,
                imageCodeInputLayout};
        for (View view : hidden) {
            view.setVisibility(View.GONE);
        }
        if (saleHouse != null) {
            // 小区已确定，作为表单的小区参与校验
            community = new Community();
            community.setCommunity_id(saleHouse.getCommunity_id());
            community.setCommunity(saleHouse.getCommunity());
            communityNameLabel.setText(saleHouse.getCommunity());
            roomAmountHelper.setText(saleHouse.getRoom_count());
            hallAmountHelper.setText(saleHouse.getHall_count());
            washroomAmountHelper.setText(saleHouse.getWashroom_count());
            expectedPriceHelper.setText(saleHouse.getExpect_price());
        }
    }

    @Override
    public void back() {
        TipDialog.onWarningDialog(this, getString(R.string.update_sale_house_give_up), new GiveUpListener());
    }

    @Override
    public void submit() {
        // volidateForm 返回 false 表示表单有效
        if (saleHouse == null || volidateForm(null)) {
            return;
        }
        control.updateSaleHouse(getDetailFromForm(saleHouse.getId()), null);
    }

    public void updateSaleHouseFinish() {
        TipTool.onCreateTip(this, getString(R.string.msg_add_sale_house_suc), TipTool.Status.RIGHT);
        finish();
    }
}
