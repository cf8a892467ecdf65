package com.dalmevio.chow.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dalmevio.chow.R;
import com.dalmevio.chow.api.UrlManager;
import com.dalmevio.chow.entity.AccountVerifyCode;
import com.dalmevio.chow.entity.City;
import com.dalmevio.chow.entity.Community;
import com.dalmevio.chow.entity.HouseSaleEntity;
import com.dalmevio.chow.ui.control.NavigateManager;
import com.dalmevio.chow.util.SpUtil;
import com.dalmevio.chow.util.TelephoneNumUtil;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.util.TipTool;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 业主发布出售房源：选小区、填户型和期望售价；未登录时用手机号+短信验证码（必要时图片验证码）登录后再提交。
 * 提交后：房源已存在 → HouseHasAuthActivity；新房源 → 设置看房时间（UpdateVisitTimeActivity）。
 */
public class AddSaleHouseActivity extends BaseSaleFormActivity {

    private static final int REQUEST_COMMUNITY = 1;

    private City city;
    private DisplayImageOptions codeOptions;

    @Override
    public void initView() {
        super.initView();
        initActionBar(true, R.string.title_activity_start_sale_house);
        city = (City) getIntent().getSerializableExtra("city");
        if (city == null) {
            city = SpUtil.getSelectedCity(this);
        }
        // 已发布过房源时提示可去“我的房源”查看
        if (getIntent().getBooleanExtra("hasHouse", false)) {
            committedHouseLabel.setVisibility(View.VISIBLE);
            committedHouseLabel.setText(R.string.add_sale_house_has_house);
            committedHouseLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigateManager.gotoMyHouseActivity(AddSaleHouseActivity.this);
                }
            });
        } else {
            committedHouseLabel.setVisibility(View.GONE);
        }
        View.OnClickListener selectCommunity = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigateManager.gotoSelectBuildingArea(AddSaleHouseActivity.this, city, REQUEST_COMMUNITY);
            }
        };
        communityNameLabel.setOnClickListener(selectCommunity);
        buildingAreaInputLayout.setOnClickListener(selectCommunity);
        communityNameLabel.setText(R.string.add_sale_house_select_community);

        if (UrlManager.checkToken()) {
            hidePhoneViews();
        } else {
            codeOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisc(false)
                    .showImageOnLoading(R.drawable.default_img).showImageForEmptyUri(R.drawable.default_img)
                    .showImageOnFail(R.drawable.default_img).build();
            verifyCodeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String phone = phoneEditHelper.getText().toString().trim();
                    if (TelephoneNumUtil.isValideMobile(AddSaleHouseActivity.this, phone).isValide()) {
                        control.sendVerifyCode(phone, imageCodeEditText.getText().toString().trim());
                    } else {
                        TipTool.onCreateToastDialog(AddSaleHouseActivity.this, getString(R.string.new_login_correct_phone));
                    }
                }
            });
            imageCodeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    control.sendImageVerify();
                }
            });
            control.sendImageVerify();
        }
    }

    private void hidePhoneViews() {
        View[] views = {salePhoneLabel, phoneEditHelper, phoneInputLayout, phoneCodeLabel, phoneCodeEditHelper,
                phoneCodeInputLayout, verifyCodeButton, imageCodeEditText, imageCodeView, imageCodeInputLayout};
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SelectBuildingAreaActivity 以 101 返回所选小区
        if (requestCode == REQUEST_COMMUNITY && resultCode == 101 && data != null) {
            community = (Community) data.getSerializableExtra("community");
            if (community != null) {
                communityNameLabel.setText(community.getCommunity());
            }
        }
    }

    @Override
    public void back() {
        if (community != null || !TextUtils.isEmpty(expectedPriceHelper.getText().toString().trim())) {
            TipDialog.onWarningDialog(this, getString(R.string.add_sale_house_give_up), new GiveUpListener());
        } else {
            finish();
        }
    }

    @Override
    public void submit() {
        // volidateForm 返回 false 表示表单有效
        if (volidateForm(community == null ? null : community.getCommunity())) {
            return;
        }
        if (UrlManager.checkToken()) {
            control.addSaleHouse(getDetailFromForm(null));
            return;
        }
        String phone = phoneEditHelper.getText().toString().trim();
        String code = phoneCodeEditHelper.getText().toString().trim();
        if (!TelephoneNumUtil.isValideMobile(this, phone).isValide()) {
            phoneEditHelper.requestFocusInput();
            TipTool.onCreateToastDialog(this, getString(R.string.new_login_correct_phone));
        } else if (TextUtils.isEmpty(code)) {
            phoneCodeEditHelper.requestFocusInput();
            TipTool.onCreateToastDialog(this, getString(R.string.add_sale_house_input_code));
        } else {
            control.newLogin(phone, code);
        }
    }

    /**
     * 登录成功后以新账号提交房源
     */
    public void newLoginSuccessCallBack() {
        hidePhoneViews();
        control.addSaleHouse(getDetailFromForm(null));
    }

    public void sendImageVerifyCallBack() {
        ImageLoader.getInstance().displayImage((String) modelMap.get(1), imageCodeView, codeOptions);
    }

    /**
     * 返回 null 表示短信已发送；否则需要重新输入图片验证码
     */
    public void getVerifyCodeCallBack() {
        AccountVerifyCode verifyCode = (AccountVerifyCode) modelMap.get(1);
        if (verifyCode == null) {
            TipTool.onCreateToastDialog(this, getString(R.string.new_login_send_very_code_success));
        } else {
            imageCodeEditText.setText("");
            control.sendImageVerify();
        }
    }

    public void addSaleHouseFinish() {
        Integer alreadyAdded = (Integer) modelMap.get(2);
        if (alreadyAdded != null && alreadyAdded == 1) {
            NavigateManager.gotoHouseHasAuth(this, (HouseSaleEntity) modelMap.get(3), null, true);
        } else {
            NavigateManager.gotoAddSaleFinish(this, (String) modelMap.get(1));
        }
    }
}
