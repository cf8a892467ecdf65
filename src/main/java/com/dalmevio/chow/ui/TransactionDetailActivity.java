package com.dalmevio.chow.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalmevio.chow.R;
import com.dalmevio.chow.entity.HouseContractInfo;
import com.dalmevio.chow.ui.control.SingleControl;
import com.dalmevio.chow.util.FormatUtil;
import com.dalmevio.chow.widget.TransactionFeeListItemView;
import com.dalmevio.chow.widget.TransactionUserItemView;

/**
 * 交易详情（extra house_id, isSale）：合同进度、费用明细与交易相关人员（经纪人、买方/租客），可直接拨打电话。
 */
public class TransactionDetailActivity extends BaseActivity<SingleControl> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);
        initActionBar(true, R.string.title_activity_transaction_detail);
        control.getHouseContractInfo(getIntent().getStringExtra("house_id"));
    }

    public void getHouseContractInfoCallBack() {
        HouseContractInfo info = (HouseContractInfo) modelMap.get(1);
        if (info == null) {
            return;
        }
        boolean isSale = getIntent().getBooleanExtra("isSale", true);
        ((TextView) findViewById(R.id.tv_title)).setText(info.getTitle());
        if (!TextUtils.isEmpty(info.getSale_price())) {
            ((TextView) findViewById(R.id.tv_price)).setText(getString(isSale ? R.string.transaction_sale_price
                    : R.string.transaction_rent_price, info.getSale_price()));
        }
        ((TextView) findViewById(R.id.tv_status)).setText(info.getStatus());

        LinearLayout scheduleLayout = (LinearLayout) findViewById(R.id.ll_schedule);
        scheduleLayout.removeAllViews();
        if (info.getContract_schedule() != null) {
            for (HouseContractInfo.ContractScheduleEntity step : info.getContract_schedule()) {
                TransactionFeeListItemView row = new TransactionFeeListItemView(this);
                row.fillView(step.getName(), step.getStatus(),
                        step.getComplete_time() > 0 ? FormatUtil.convertLongToString(step.getComplete_time()) : "");
                scheduleLayout.addView(row);
            }
        }

        LinearLayout feeLayout = (LinearLayout) findViewById(R.id.ll_fee);
        feeLayout.removeAllViews();
        if (info.getFee_list() != null) {
            for (HouseContractInfo.FeeListEntity fee : info.getFee_list()) {
                TransactionFeeListItemView row = new TransactionFeeListItemView(this);
                row.fillView(fee.getFee_name(), getString(R.string.transaction_fee_yuan, fee.getFee()),
                        fee.getCollection_date() > 0 ? getString(R.string.transaction_fee_received,
                                FormatUtil.convertLongToString(fee.getCollection_date()))
                                : getString(R.string.transaction_fee_not_received));
                feeLayout.addView(row);
            }
        }
        HouseContractInfo.FeeInfoEntity feeInfo = info.getFee_info();
        if (feeInfo != null) {
            ((TextView) findViewById(R.id.tv_fee_info)).setText(getString(R.string.transaction_fee_info,
                    feeInfo.getReceivable_fee(), feeInfo.getReceived_fee(), feeInfo.getNot_received_fee()));
        }

        LinearLayout userLayout = (LinearLayout) findViewById(R.id.ll_users);
        userLayout.removeAllViews();
        addUser(userLayout, info.getAgent_info(), getString(R.string.transaction_user_agent));
        addUser(userLayout, info.getCustomer_info(), getString(isSale ? R.string.transaction_user_buyer
                : R.string.transaction_user_tenant));
    }

    private void addUser(LinearLayout layout, final HouseContractInfo.UserInfo user, String type) {
        if (user == null) {
            return;
        }
        TransactionUserItemView item = new TransactionUserItemView(this);
        item.fillView("", user.getUser_name(), type, null);
        item.setListener(new TransactionUserItemView.IOnClickItem() {
            @Override
            public void onClickCall(View v) {
                if (TextUtils.isEmpty(user.getPhone())) {
                    Toast.makeText(TransactionDetailActivity.this, "没有留下联系方式", Toast.LENGTH_SHORT).show();
                } else {
                    startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + user.getPhone())));
                }
            }
        });
        layout.addView(item);
    }
}
