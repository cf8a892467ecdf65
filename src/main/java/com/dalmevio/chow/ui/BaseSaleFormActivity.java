/*
 * Provides the shared form logic for entering a house for sale; subclasses supply submit and back.
 * onCreate inflates the sale layout, binds its views and sets up the action bar. volidateForm
 * checks the fields in a fixed order, toasts the first problem and focuses that input, using
 * checkPriceFormat and validateInputNum for the expected price. getDetailFromForm copies the form
 * values into a HouseSaleAddDetail, with either the given uid or the community, account and city.
 * The back key and the home button both go to back().
 */
package com.dalmevio.chow.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.Community;
import com.dalmevio.chow.entity.HouseSaleAddDetail;
import com.dalmevio.chow.shareprefrence.AccountSharePreference;
import com.dalmevio.chow.ui.control.UploadControl;
import com.dalmevio.chow.util.SpUtil;
import com.dalmevio.chow.util.TipDialog;
import com.dalmevio.chow.util.TipTool;
import com.dalmevio.chow.widget.EditViewHelper;

/**
 *
 * 添加出售房源界面
 *
 */

public abstract  class BaseSaleFormActivity extends BaseActivity<UploadControl> {


    /**
     * Filled by the view injector in onCreate; these fields are null before ButterKnife.inject
     * runs and after a reset.
     */
    TextView buildingAreaTitle;
    TextView communityNameLabel;
    RelativeLayout buildingAreaInputLayout;
    EditViewHelper roomAmountHelper;
    EditViewHelper hallAmountHelper;
    EditViewHelper washroomAmountHelper;
    TextView expectedPriceLabel;
    EditViewHelper expectedPriceHelper;
    LinearLayout expectedPriceInputLayout;
    TextView salePhoneLabel;
    EditViewHelper phoneEditHelper;
    LinearLayout phoneInputLayout;
    TextView phoneCodeLabel;
    EditViewHelper phoneCodeEditHelper;
    LinearLayout phoneCodeInputLayout;
    Button priceActionButton;
    TextView committedHouseLabel;
    ///////////////验证码
    Button verifyCodeButton;
    ///////////////图片验证码
    EditText imageCodeEditText;
    ImageView imageCodeView;
    LinearLayout imageCodeInputLayout;
    /**
     * Chosen community, which may be null. When it is set, volidateForm accepts a missing building
     * area and getDetailFromForm copies its id and name into a new listing.
     */
    protected Community community;


    /**
     * Empty hook that initView runs first; subclasses override it.
     */
    protected void initBlackListManager() {
    }

    /**
     * A non-empty uid marks an existing listing, so only the uid is set. Otherwise the community
     * (when present) and the selected city are filled in. The account is also set after the
     * branch, so the detail carries it in both cases. Room, hall and washroom counts are trimmed
     * text, and the expected price is the trimmed amount read at the start.
     */
    public HouseSaleAddDetail getDetailFromForm(String uid) {
        String amount = expectedPriceHelper.getText().toString().trim();
        HouseSaleAddDetail data = new HouseSaleAddDetail();

        if (!TextUtils.isEmpty(uid)) {
            data.setUid(uid);
        } else {
            if (community != null) {
                data.setCommunity_id(community.getCommunity_id());
                data.setCommunity(community.getCommunity());
            }
            AccountSharePreference accountSharePreference = getSharePrefence(AccountSharePreference.class);
            data.setAccount(accountSharePreference.account());
            // SpUtil.getSelectedCity must return a city here, since its id is read directly.
            data.setCity_id(SpUtil.getSelectedCity(this).getId());
        }
        AccountSharePreference accountSharePreference = getSharePrefence(AccountSharePreference.class);
        data.setAccount(accountSharePreference.account());
        data.setRoom_count(roomAmountHelper.getText().toString().trim());
        data.setHall_count(hallAmountHelper.getText().toString().trim());
        data.setWashroom_count(washroomAmountHelper.getText().toString().trim());
        data.setExpect_price(amount);


        return data;
    }


    /**
     * Runs from onCreate after the views are bound, so initBlackListManager overrides may use the
     * injected fields.
     */
    public void initView() {
        initBlackListManager();

        initActionBar(true);
    }

    /**
     * Dialog confirm handler that closes the activity and discards the form.
     */
    public class GiveUpListener implements TipDialog.SureListener {

        @Override
        public void onClick(View view) {

            finish();
        }
    }


    public void onClickSublit() {
        submit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, because inject looks up the form views
        // by id in it and fails on any missing one.
        setContentView(R.layout.activity_add_sale_house);
        ButterKnife.inject(this);
        initView();
    }

    /**
     * 当返回操作发生的时候调用该方法
     */
    public @Override
    boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled by back(), and false is returned without calling super, so the default
        // back behaviour does not close the activity; whether it closes is up to the subclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public abstract void back();

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The action bar home button takes the same path as the hardware back key.
            case android.R.id.home:
                result = true;
                back();
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


    /**
     * Rejects values that parse to zero or less. For inputNum "0.00" the float is 0, so msg is
     * toasted, the helper (if any) gets focus and false is returned; "12.5" returns true. Text
     * that Float.parseFloat cannot read, such as "abc", throws NumberFormatException out of this
     * method.
     */
    public boolean validateInputNum(EditViewHelper editViewHelper,
                                    String inputNum, String msg) {

        if (Float.parseFloat(inputNum) <= 0) {
            TipTool.onCreateToastDialog(this, msg);
            if (editViewHelper != null)
                editViewHelper.requestFocusInput();
            return false;
        } else {
            return true;
        }
    }

    public abstract void submit();


    /**
     * 判断表单
     *
     * @return
     */
    public boolean volidateForm(String buildingArea) {


        // Returns true when a problem was found and toasted, and false only when every check
        // passes, including the price check. Checks run in order and stop at the first failure: no
        // area and no community, then empty room, hall or washroom count, empty price, empty area
        // string without a community, and finally the price format. Room, hall and washroom text
        // is not trimmed here.
        String inputRoom = roomAmountHelper.getText().toString();
        String inputHall = hallAmountHelper.getText().toString();
        String inputWashroom = washroomAmountHelper.getText().toString();
        String amount = expectedPriceHelper.getText().toString().trim();

        // A null buildingArea is caught here. An empty string passes this test and is caught by
        // the later TextUtils.isEmpty check, after the count and price fields.
        if (buildingArea == null && community == null) {
            TipTool.onCreateToastDialog(this,
                    getString(R.string.point_building_area_empty));
            return true;
        } else if (TextUtils.isEmpty(inputRoom)) {
            roomAmountHelper.requestFocusInput();
            TipTool.onCreateToastDialog(this,
                    getString(R.string.point_hall_more_empty_room));
            return true;
        } else if (TextUtils.isEmpty(inputHall)) {
            hallAmountHelper.requestFocusInput();
            TipTool.onCreateToastDialog(this,
                    getString(R.string.point_hall_more_empty_hall));
            return true;
        } else if (TextUtils.isEmpty(inputWashroom)) {
            washroomAmountHelper.requestFocusInput();
            TipTool.onCreateToastDialog(this,
                    getString(R.string.point_hall_more_empty_washroom));
            return true;
        } else if (TextUtils.isEmpty(amount)) {
            expectedPriceHelper.requestFocusInput();
            TipTool.onCreateToastDialog(this,
                    getString(R.string.point_expected_price));
            return true;
        } else if (community == null && TextUtils.isEmpty(buildingArea)) {
            TipTool.onCreateToastDialog(this,
                    getString(R.string.point_building_area_empty));
            return true;

        }else if (checkPriceFormat(expectedPriceHelper, amount)) {
            return false;
        }

        return true;
    }

    /**
     * A price beginning with a dot, such as ".5", is rejected before parsing with the format
     * message. Anything else goes to validateInputNum with the zero-price message. Returns true
     * only for a valid price.
     */
    private boolean checkPriceFormat(EditViewHelper editViewHelper, String price) {
        if (price.startsWith(".")) {
            TipTool.onCreateToastDialog(this,
                    getString(R.string.error_price_format));
            if (editViewHelper != null) {
                editViewHelper.requestFocusInput();
            }
            return false;

        }
        return validateInputNum(editViewHelper, price,
                getString(R.string.error_price_zero));

    }


}
